/*
 * Holds one six-by-six block of the city map. It builds its tiles from rows of sprite names, gives
 * each building tile a price tag, and updates and draws them each frame. While locked, update
 * watches touches on an unlock button, whose rectangle inButtonArea computes with the same formula
 * render uses to place the sprite. A completed tap with enough wealth asks the game to buy the
 * area. Once unlocked, update drives the price tags and this area's Economy instead, while the
 * unlock animation advances every frame in either state.
 */
package city;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import economy.Economy;

import game.Game;

import images.AtlasRenderer;

import java.util.ArrayList;
import java.util.Random;

import screen.Screen;

import tile.Building;
import tile.Tile;
import tile.TileFactory;

import ui.NumberDrawer;
import ui.PriceTag;

public class Area {

    public float screenWidth;
    public float screenHeight;
    /**
     * Factor from Screen that scales raw Gdx input coordinates in update into the screen space
     * used for the button hit test.
     */
    public float modify;

    /**
     * Grid offset of this area in tile units, added to each tile's column and row in addRow and
     * used to place the unlock button two tiles in.
     */
    public int xpos;
    public int ypos;

    public int width;
    public int height;

    public AtlasRenderer atlas;

    /**
     * Tiles in the order addRow appended them, row by row; checkLastTwo relies on index numTiles -
     * 1 being the previous tile and numTiles - 6 the tile one row back.
     */
    ArrayList<Tile> tiles;
    public ArrayList<PriceTag> priceTags;

    /**
     * Taken from the roadblank sprite, so every tile, tag and button position assumes that
     * sprite's size.
     */
    public float tileHeight;
    public float tileWidth;

    public float buttonWidth;
    public float buttonHeight;
    /**
     * inButtonArea is the hover flag render uses for the button's alpha; clickOnButtonArea records
     * that the current touch began on the button.
     */
    public boolean inButtonArea;
    public boolean clickOnButtonArea;

    public TileFactory tileFactory;
    public Random random;
    /**
     * numTiles counts tiles added by addRow and also gives the row (numTiles / 6); numPriceTags is
     * bumped in makePriceTag and bounds every loop over priceTags.
     */
    public int numTiles;
    public int numPriceTags;
    /**
     * Starts false, so a new area is unlocked until setLocked is called.
     */
    public boolean isLocked;
    public Economy economy;

    public AreaUnlockAnimation unlockAnimation;

    public Area(AtlasRenderer _atlas, int _xpos, int _ypos, int _width, int _height) {
        screenWidth = Screen.getInstance().getWidth();
        screenHeight = Screen.getInstance().getHeight();
        modify = Screen.getInstance().getModify();

        xpos = _xpos;
        ypos = _ypos;

        width = _width;
        height = _height;

        atlas = _atlas;
        tiles = new ArrayList<Tile>();
        priceTags = new ArrayList<PriceTag>();

        tileHeight = atlas.getSprite("roadblank").getHeight();
        tileWidth = atlas.getSprite("roadblank").getWidth();

        buttonWidth = atlas.getSprite("unlockarea").getWidth();
        buttonHeight = atlas.getSprite("unlockarea").getHeight();
        inButtonArea = false;
        clickOnButtonArea = false;

        tileFactory = new TileFactory();
        random = new Random();
        numTiles = 0;
        numPriceTags = 0;
        isLocked = false;
        economy = new Economy();

        unlockAnimation = new AreaUnlockAnimation();
    }

    /**
     * Always uses the random reveal order.
     */
    public void startUnlockAnimation()
    {
        unlockAnimation.start(this, AreaUnlockAnimation.UnlockType.random);
    }

    public void update(Game game, float delta, float cenx, float ceny) {

        // Advanced before the lock check so the reveal runs whether or not the area is locked.
        unlockAnimation.update(delta);

        // for regular use
        if (!isLocked) {
            for (int i = 0; i < numPriceTags; i++) {
                priceTags.get(i).update(game, delta, cenx, ceny);
            }
            economy.update(game.atlas, game.numberDrawer, delta, priceTags, numPriceTags);
            return;
        }

        // when area is locked
        if (game.menuUp()) {
            return;
        }

        // Gdx reports y from the top of the window, so y is flipped to count from the bottom after
        // scaling; with screenHeight 800, raw y 100 and modify 1, y becomes 700.
        float x = Gdx.input.getX() * modify;
        float y = screenHeight - Gdx.input.getY() * modify;

        // A purchase needs a full tap: the touch must begin on the button, and on the first frame
        // with no touch the pointer must still be on it with at least 10000 in the wealth bar.
        if (Gdx.input.justTouched()) {
            if (inButtonArea(x, y, cenx, ceny)) {
                clickOnButtonArea = true;
            }
        } else if (Gdx.input.isTouched()) {
            if (inButtonArea(x, y, cenx, ceny)) {
                inButtonArea = true;
            } else {
                inButtonArea = false;
            }
        } else {
            if (inButtonArea(x, y, cenx, ceny) && clickOnButtonArea && game.wealthBar.currentWealth >= 10000) {
                game.activateBuyArea(this);
            }
            inButtonArea = false;
            clickOnButtonArea = false;
        }
    }

    /**
     * Picks any of the Shade values.
     */
    public TileFactory.Shade randomShade() {
        return TileFactory.Shade.values()[random.nextInt(TileFactory.Shade.values().length)];
    }

    /**
     * Column is i % 6 and row is numTiles / 6, so positions assume rows of six. The six building
     * keys choose type small, medium or large, floor style 1 or 2, and a random size range (0-1,
     * 2-3 or 5-6) passed through checkLastTwo; any other name becomes a plain tile whose base is
     * that name.
     */
    public void addRow(NumberDrawer drawer, String[] row, int size) {
        for (int i = 0; i < size; i++) {
            Tile t;
            if (row[i] == "buildingsmall1") {
                // checkLastTwo runs before this tile is added, so it sees only the neighbours
                // already in tiles.
                t = tileFactory.makeBuildingTile(atlas, i % 6 + xpos, numTiles / 6 + ypos, this.randomShade(), 1,
                        checkLastTwo(i, random.nextInt(2)));
                tiles.add(t);
                t.setBuildingType(Building.BuildingType.small);

                // make pricetag
                PriceTag p = makePriceTag(t, drawer);
                t.setPriceTag(p);
                priceTags.add(p);
            } else if (row[i] == "buildingmedium1") {
                t = tileFactory.makeBuildingTile(atlas, i % 6 + xpos, numTiles / 6 + ypos, this.randomShade(), 1,
                        checkLastTwo(i, random.nextInt(2) + 2));
                tiles.add(t);
                t.setBuildingType(Building.BuildingType.medium);

                // make pricetag
                PriceTag p = makePriceTag(t, drawer);
                t.setPriceTag(p);
                priceTags.add(p);
            } else if (row[i] == "buildinglarge1") {
                t = tileFactory.makeBuildingTile(atlas, i % 6 + xpos, numTiles / 6 + ypos, this.randomShade(), 1,
                        checkLastTwo(i, random.nextInt(2) + 5));
                tiles.add(t);
                t.setBuildingType(Building.BuildingType.large);

                // make pricetag
                PriceTag p = makePriceTag(t, drawer);
                t.setPriceTag(p);
                priceTags.add(p);
            } else if (row[i] == "buildingsmall2") {
                t = tileFactory.makeBuildingTile(atlas, i % 6 + xpos, numTiles / 6 + ypos, this.randomShade(), 2,
                        checkLastTwo(i, random.nextInt(2)));
                tiles.add(t);
                t.setBuildingType(Building.BuildingType.small);

                // make pricetag
                PriceTag p = makePriceTag(t, drawer);
                t.setPriceTag(p);
                priceTags.add(p);
            } else if (row[i] == "buildingmedium2") {
                t = tileFactory.makeBuildingTile(atlas, i % 6 + xpos, numTiles / 6 + ypos, this.randomShade(), 2,
                        checkLastTwo(i, random.nextInt(2) + 2));
                tiles.add(t);
                t.setBuildingType(Building.BuildingType.medium);

                // make pricetag
                PriceTag p = makePriceTag(t, drawer);
                t.setPriceTag(p);
                priceTags.add(p);
            } else if (row[i] == "buildinglarge2") {
                t = tileFactory.makeBuildingTile(atlas, i % 6 + xpos, numTiles / 6 + ypos, this.randomShade(), 2,
                        checkLastTwo(i, random.nextInt(2) + 5));
                tiles.add(t);
                t.setBuildingType(Building.BuildingType.large);

                // make pricetag
                PriceTag p = makePriceTag(t, drawer);
                t.setPriceTag(p);
                priceTags.add(p);
            } else {
                t = new Tile(i % 6 + xpos, numTiles / 6 + ypos);
                t.base = row[i];
                tiles.add(t);
            }
            numTiles++;
        }
    }

    // checks whether top and left buildings are same size
    // and adjusts to fix
    private int checkLastTwo(int x, int floors) {
        // checks top
        if (x > 0) {
            if (tiles.get(numTiles - 1).isBuilding) {
                int level = tiles.get(numTiles - 1).building.buildingSize;
                if (level == floors + 1) {
                    // need to fix building size
                    if (floors > 3) {
                        floors--;
                    } else {
                        floors++;
                    }
                    return floors;
                }
            }
        }
        // checks left
        if (numTiles > 5) {
            if (tiles.get(numTiles - 6).isBuilding) {
                int level = tiles.get(numTiles - 6).building.buildingSize;
                if (level == floors + 1) {
                    // need to fix building size
                    if (floors > 3) {
                        floors--;
                    } else {
                        floors++;
                    }
                }
            }
        }
        return floors;
    }

    /**
     * Isometric placement: x shifts half a tile per column minus row, and y rises by tileHeight
     * times the tile's modifier for both, plus the building height and base sprite height. The
     * starting price is size * 250 + 2000, so size 2 gives 2500.
     */
    private PriceTag makePriceTag(Tile t, NumberDrawer drawer) {
        // creates pricetag

        float x = t.xpos * tileWidth / 2 - t.ypos * tileWidth / 2 + tileWidth / 2;
        float y = t.ypos * tileHeight * t.modifier + t.xpos * tileHeight * t.modifier
                + t.building.height + atlas.getSprite(t.base).getHeight();
        numPriceTags++;

        PriceTag p = new PriceTag(atlas, t.building, x, y, t);
        p.updatePrice(atlas, drawer, t.building.size * 250 + 2000);
        return p;
    }

    /**
     * Rectangle buttonWidth by buttonHeight whose lower-left corner matches where render draws the
     * unlockarea sprite, offset by the cenx and ceny camera values; the two formulas must change
     * together.
     */
    public boolean inButtonArea(float x, float y, float cenx, float ceny) {
        return ((x >= (xpos + 2) * tileWidth / 2 - cenx - (ypos + 2) * tileWidth / 2)
                && (x <= ((xpos + 2) * tileWidth / 2 - cenx - (ypos + 2) * tileWidth / 2) + buttonWidth)
                && (y >= (ypos + 2) * tileHeight / 2 - ceny + (xpos + 2) * tileHeight / 2.5f)
                && (y <= ((ypos + 2) * tileHeight / 2 - ceny + (xpos + 2) * tileHeight / 2.5f) + buttonHeight));
    }

    public void render(AtlasRenderer atlas, SpriteBatch batch, NumberDrawer drawer, final float cenx, final float ceny,
            final boolean isTitleActive) {

        // Drawn from last to first, so the batch draws earlier tiles over later ones.
        for (int i = numTiles - 1; i >= 0; i--) {
            tiles.get(i).render(atlas, batch, drawer, cenx, ceny, tileWidth, tileHeight, isLocked);
        }

        // With the title active, only the tiles are drawn; otherwise a locked area shows the
        // button and an unlocked one its price tags.
        if (isLocked || isTitleActive) {
            if (!isTitleActive) {
                // draw button
                if (inButtonArea) {
                    // Full opacity while a held touch is over the button, 0.7 otherwise.
                    atlas.getSprite("unlockarea").setAlpha(1f);
                } else {
                    atlas.getSprite("unlockarea").setAlpha(.7f);
                }
                atlas.getSprite("unlockarea").setPosition(
                        (xpos + 2) * tileWidth / 2 - cenx - (ypos + 2) * tileWidth / 2,
                        (ypos + 2) * tileHeight / 2 - ceny + (xpos + 2) * tileHeight / 2.5f);
                atlas.getSprite("unlockarea").draw(batch);
            }
        } else {
            for (int i = 0; i < numPriceTags; i++) {
                // Tags whose tile still has animationLock set are skipped.
                if (!priceTags.get(i).tile.animationLock) {
                    priceTags.get(i).render(atlas, batch, drawer, cenx, ceny);
                }
            }
        }
    }

    public void setPriceTagsUp() {
        for (PriceTag tag : priceTags) {
            tag.setUp();
        }
    }

    public void setLocked() {
        isLocked = true;
    }

    public void buyArea() {
        // Only clears the flag; it does not start the unlock animation.
        isLocked = false;
    }

    /**
     * Clears animationLock on every tile, so all price tags can show in render.
     */
    public void removeAnimation() {
        for (int i = numTiles - 1; i >= 0; i--) {
            tiles.get(i).animationLock = false;
        }
    }

}
