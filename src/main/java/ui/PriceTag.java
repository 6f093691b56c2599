/*
 * A clickable price label for one building on a tile. It is drawn at a world position shifted by
 * the camera, and it has a drop-down panel that holds a buy or sell button. Each frame, update
 * reads the pointer and fades the drop-down in or out through alphaProgress. On release it toggles
 * the drop-down if the press was armed on the tag, or buys or sells through Game if it was armed
 * on the button. render draws the drop-down and button only while the tag is open or fading out,
 * then the trend arrow, the bar, the star burst and the centred price. priceString and priceWidth
 * are set only by updatePrice, so updatePrice must run before render.
 */
package ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Game;

import images.AtlasRenderer;

import screen.Screen;

import tile.Building;
import tile.Tile;

public class PriceTag {
	
	/**
	 * x and y are the tag's centre in world coordinates, and every hit test and draw subtracts the
	 * camera offset from them.
	 */
	public float x, y;
	public float width, height;
	public float dropDownWidth, dropDownHeight;
	public float buttonWidth, buttonHeight;
	public float arrowHeight, arrowWidth;
	public String type;
	public String fonttype;
	public boolean isDown;
	public boolean mouseDownInTagArea;
	public boolean mouseDownInButtonArea;
	public boolean hoverOverButton;
	public float screenWidth, screenHeight;
	public float screenModify;
	public boolean appearing, disappearing;
	public float alphaProgress;
	public Building building;
	public boolean isBought;
	public Tile tile;
	public String downtype;
	public int initialPrice;
	public int price;
	public String priceString;
	public float priceWidth;
	public boolean priceGoingDown, priceGoingUp;
	public int priceIteration;
	public float yBuffer;
	public PriceTagAnimation animation;
	
	public enum ColorType {
		orange, yellow, blue
	}
	
	public PriceTag(AtlasRenderer atlas, Building b, float x1, float y1, Tile newTile) {
		
		x = x1;
		y = y1;
		
		building = b;
		
		tile = newTile;
		
		screenHeight = Screen.getInstance().getHeight();
		screenModify = Screen.getInstance().getModify();
		
		// Layout sizes are read from the orange and buy sprites only, and are then used for every
		// bar colour and for the sell button as well.
		width = atlas.getSprite("orangebar").getWidth();
		height = atlas.getSprite("orangebar").getHeight();
		
		dropDownWidth = atlas.getSprite("orangedown").getWidth();
		dropDownHeight = atlas.getSprite("orangedown").getHeight();
		
		buttonWidth = atlas.getSprite("buyup").getWidth();
		buttonHeight = atlas.getSprite("buyup").getHeight();
		
		arrowHeight = atlas.getSprite("pricedown").getHeight();
		arrowWidth = atlas.getSprite("priceup").getWidth();
		atlas.getSprite("orangebar").setAlpha(0.8f);
		
		
		// A new tag starts unbought with the yellow bar and drop-down. Buying switches both to
		// orange, and selling switches them back to yellow.
		type = "yellowbar";
		downtype = "yellowdown";
		fonttype = "small";
		
		isDown = false;
		mouseDownInTagArea = false;
		mouseDownInButtonArea = false;
		hoverOverButton = true;
		appearing = false;
		disappearing = false;
		alphaProgress = 0.0f;
		
		// Zero marks the initial price as unset, so the first updatePrice records its price here
		// unless setPrice ran first.
		initialPrice = 0;
		
		priceGoingDown = false;
		priceGoingUp = false;
		priceIteration = 0;
		
		// Widens the tag's vertical hit area by 15 units above and below the bar; the horizontal
		// extent is not widened.
		yBuffer = 15.0f;
		
		// The star burst is centred on the tag, and the button width sets how far apart the stars
		// start.
		animation = new PriceTagAnimation(x1, y1, buttonWidth);
		
	}
	
	public void setPrice(int initial) {
		initialPrice = initial;
	}
	
	/**
	 * Caches the price string and its measured width so render does not measure every frame; for
	 * example, 250 becomes "250".
	 */
	public void updatePrice(AtlasRenderer atlas, NumberDrawer numberDrawer, int newPrice) {
		price = newPrice;
		if (initialPrice == 0) {
			initialPrice = price;
		}
		priceString = String.valueOf(newPrice);
		priceWidth = numberDrawer.calcWidth(atlas, priceString, fonttype);
	}
	
	/**
	 * The button is centred on x and on y - dropDownHeight / 2, the middle of the drop-down, which
	 * is drawn from y - dropDownHeight up to y. With y = 500, dropDownHeight = 100, buttonHeight =
	 * 40 and cameraY = 0, the hit band runs from 430 to 470, with both ends included.
	 */
	public boolean inButtonArea(float x1, float y1, float cameraX, float cameraY) {
		if (x1 >= (x - buttonWidth / 2 - cameraX) &&
			x1 <= (x + buttonWidth / 2 - cameraX) &&
			y1 >= (y - dropDownHeight / 2 - buttonHeight / 2 - cameraY) &&
			y1 <= (y - dropDownHeight / 2 + buttonHeight / 2 - cameraY)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean inTagArea(float x1, float y1, float cameraX, float cameraY) {
		if (x1 >= (x - width / 2 - cameraX) &&
			x1 <= (x + width / 2 - cameraX) &&
			y1 >= (y - cameraY - height / 2 - yBuffer) &&
			y1 <= (y - cameraY + height / 2 + yBuffer)) {
			return true;
		} else {
			return false;
		}
	}
	
	public void update(Game game, float deltaTime, float cameraX, float cameraY) {
		// Raw pointer coordinates are scaled by screenModify, and y is flipped against
		// screenHeight because input y grows downward while drawing y grows upward.
		float mouseX = Gdx.input.getX() * screenModify;
		float mouseY = screenHeight - Gdx.input.getY() * screenModify;
		
		// The fade moves at 3 per second, so a full fade takes about a third of a second; a 0.05 s
		// frame adds 0.15. The value is clamped to exactly 1 or 0 when the fade ends.
		if (appearing) {
			alphaProgress += deltaTime * 3;
			if (alphaProgress >= 1.0f) {
				appearing = false;
				alphaProgress = 1.0f;
			}
		} else if (disappearing) {
			alphaProgress -= deltaTime * 3;
			if (alphaProgress <= 0.0f) {
				disappearing = false;
				alphaProgress = 0.0f;
			}
		}
		
		animation.update(deltaTime);
		
		// While a menu is up no input is handled, but the fades and the star burst still advance.
		if (!game.menuUp()) {
			if (Gdx.input.justTouched()) {
				// The button is armed only while the drop-down is open, so a hidden button cannot
				// start a press.
				if (inButtonArea(mouseX, mouseY, cameraX, cameraY) && isDown) {
					mouseDownInButtonArea = true;
				}
			} else if (Gdx.input.isTouched()) {
				if (inButtonArea(mouseX, mouseY, cameraX, cameraY)) {
					hoverOverButton = true;
				} else {
					hoverOverButton = false;
				}
				
				// The tag is armed only on held frames, not on the first press frame, and it is
				// also armed by dragging into it.
				if (inTagArea(mouseX, mouseY, cameraX, cameraY)) {
					mouseDownInTagArea = true;
				}
			} else {
				hoverOverButton = false;
				
				// The tag is tested before the button, so if their areas overlap, a release over
				// both toggles the drop-down.
				if (inTagArea(mouseX, mouseY, cameraX, cameraY) && mouseDownInTagArea) {
					mouseDownInTagArea = false;
					if (isDown) {
						isDown = false;
						disappearing = true;
						appearing = false;
						alphaProgress = 1.0f;
					} else {
						// isDown is set after this call, so the tag ends up open whatever
						// setPriceTagsUp does to it.
						game.setPriceTagsUp();
						isDown = true;
						disappearing = false;
						alphaProgress = 0.0f;
						appearing = true;
					}
				} else if (inButtonArea(mouseX, mouseY, cameraX, cameraY) && mouseDownInButtonArea) {
					mouseDownInButtonArea = false;
					// A sale is carried out unconditionally. A purchase goes ahead only when
					// buyBuilding returns true; otherwise nothing changes and the drop-down stays
					// open.
					if (isBought) {
						game.setPriceTagsUp();
						game.sellBuilding(price, building);
						downtype = "yellowdown";
						type = "yellowbar";
						isDown = false;
						isBought = false;
						disappearing = true;
						alphaProgress = 1.0f;
						appearing = false;
						animation.start(ColorType.yellow);
					} else {
						if (game.buyBuilding(price, building)) {
							game.setPriceTagsUp();
							isBought = true;
							downtype = "orangedown";
							type = "orangebar";
							disappearing = true;
							isDown = false;
							alphaProgress = 1.0f;
							appearing = false;
							animation.start(ColorType.orange);
						}
						
					}
				}
				// Every release clears the press state, so a press that ended elsewhere cannot fire
				// later when the pointer only hovers over the tag or its button.
				mouseDownInTagArea = false;
				mouseDownInButtonArea = false;
			}
		}
	}
	
	public void render(AtlasRenderer atlas, SpriteBatch batch, NumberDrawer numberDrawer, float cameraX, float cameraY) {
		
		// The drop-down keeps being drawn while disappearing, so it can fade out after isDown has
		// been cleared.
		if (isDown || disappearing) {
			atlas.getSprite(downtype).setAlpha(alphaProgress);
			atlas.getSprite(downtype).setPosition(x - dropDownWidth / 2 - cameraX, y - dropDownHeight - cameraY);
			atlas.getSprite(downtype).draw(batch);
			
			float bX = x - buttonWidth / 2 - cameraX;
			float bY = y - dropDownHeight / 2 - buttonHeight / 2 - cameraY;
			
			if (isBought) {
				if (hoverOverButton) {
					atlas.getSprite("selldown").setAlpha(alphaProgress);
					atlas.getSprite("selldown").setPosition(bX, bY);
					atlas.getSprite("selldown").draw(batch);
				} else {
					atlas.getSprite("sellup").setAlpha(alphaProgress);
					atlas.getSprite("sellup").setPosition(bX, bY);
					atlas.getSprite("sellup").draw(batch);
				}
			} else {
				if (hoverOverButton) {
					atlas.getSprite("buydown").setAlpha(alphaProgress);
					atlas.getSprite("buydown").setPosition(bX, bY);
					atlas.getSprite("buydown").draw(batch);
				} else {
					atlas.getSprite("buyup").setAlpha(alphaProgress);
					atlas.getSprite("buyup").setPosition(bX, bY);
					atlas.getSprite("buyup").draw(batch);
				}
			}
		}
		
		// At most one arrow is drawn, and up takes precedence. It sits just right of the bar's
		// right edge, centred on y.
		if (priceGoingUp) {
			atlas.getSprite("priceup").setPosition(x + width / 2 - cameraX, y - cameraY - arrowHeight / 2);
			atlas.getSprite("priceup").draw(batch);
		} else if (priceGoingDown) {
			atlas.getSprite("pricedown").setPosition(x + width / 2 - cameraX, y - cameraY - arrowHeight / 2);
			atlas.getSprite("pricedown").draw(batch);
		}
		
		// The bar is drawn after the drop-down and arrow, and the burst and price are drawn after
		// the bar, so each layer covers the one before it.
		atlas.getSprite(type).setPosition(x - width / 2 - cameraX, y - cameraY - height / 2);
		atlas.getSprite(type).draw(batch);
		
		animation.render(atlas, batch, cameraX, cameraY);
		
		numberDrawer.drawNumberAtCenter(atlas, batch, x - cameraX, y - cameraY, priceWidth, priceString, fonttype);
		
	}
	
	/**
	 * Closes the drop-down at once without starting a fade-out.
	 */
	public void setUp() {
		isDown = false;
	}
}
