/*
 * Represents one isometric ground tile that may carry a building. render projects the grid
 * position to screen space, draws the base sprite, darkens it while locked, then draws the
 * building sitting on it. A Building is always created, but it is drawn only once isBuilding is
 * set.
 */
package tile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import images.AtlasRenderer;

import ui.NumberDrawer;
import ui.PriceTag;

public class Tile {
    public String base;
    public float modifier = 0.32755f;
    public float buildingModifier = 0.6f;
    public int xpos;
    public int ypos;
    public float height;
    public boolean isBuilding;
    public Building building;
    public boolean animationLock;

    public boolean hasPriceTag = false;

    public PriceTag priceTag;

    public Tile(int xpos, int ypos){
        this.xpos = xpos;
        this.ypos = ypos;
        isBuilding = false;
        building = new Building(this);
        animationLock = true;
        hasPriceTag = false;
    }

    public void render(AtlasRenderer atlasRenderer, SpriteBatch batch, NumberDrawer numberDrawer, float offsetx, float offsety, float blockWidth, float blockHeight, boolean locked){
        //renders the tile then if there is a building it renders the building on top of the tile
        float base_x = (xpos * blockWidth)/2 - (ypos * blockWidth)/2 - offsetx;
        // With blockWidth and blockHeight of 100, tile (2, 1) lands at x = 100 - 50 = 50 and y = 3
        // * 100 * 0.32755 ≈ 98.3 before offsets. Raising x moves a tile up and right; raising y
        // moves it up and left.
        float base_y = (ypos * blockHeight * modifier) + (xpos * blockHeight * modifier) - offsety;

        atlasRenderer.getSprite(base).setPosition(base_x, base_y);
        atlasRenderer.render(batch, base);

        if(locked || animationLock){
            atlasRenderer.getSprite(base).setColor(0, 0, 0, 0.6f);
            atlasRenderer.render(batch, base);
        }

        if(locked || animationLock) {
            atlasRenderer.revertColor(base);
        }

        if(isBuilding){
            // Floors are centred on their x, so adding half the base width puts the building over
            // the tile's middle. Its bottom is lifted to 0.6 of the base sprite's height.
            base_x += atlasRenderer.getSprite(base).getWidth()/2;
            base_y += atlasRenderer.getSprite(base).getHeight() * buildingModifier;
            building.render(atlasRenderer, batch, base_x, base_y, locked || animationLock);
        }
    }

    public void setBuildingType(Building.BuildingType type){
        building.setType(type);
    }

    public void addFloor(AtlasRenderer atlasRenderer, String name, int side,  boolean office){
        building.addFloor(atlasRenderer, name, side, office);
    }

    public void setRoof(AtlasRenderer atlasRenderer, String name, int side, boolean office){
        building.setRoof(atlasRenderer, name, side, office);
    }

    public void unlock(boolean animation){
        // animationLock starts true in the constructor, so a tile renders darkened until this is
        // called.
        animationLock = false;

        if(animation && hasPriceTag){
            priceTag.animation.start(PriceTag.ColorType.yellow);
        }
    }

    public void setPriceTag(PriceTag priceTag){
        this.priceTag = priceTag;
        hasPriceTag = true;
    }
}
