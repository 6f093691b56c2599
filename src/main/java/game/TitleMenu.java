/*
 * Draws a title screen with two stacked buttons, New Game below and Continue above, and turns taps
 * on them into calls on Game. Each update reads the pointer: a fresh touch records which button it
 * began on, a held touch marks the button under the finger to be drawn pressed, and a frame
 * without a touch fires a button only if the press began and ended inside it. render draws each
 * button up or down from those flags.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import images.AtlasRenderer;

import screen.Screen;

public class TitleMenu {

	public float screenWidth;
	public float screenHeight;
	public float inputModify;
	public float buttonHeight;
	public float buttonWidth;
	public float textHeight;
	public float continueWidth;
	public float newGameWidth;
	public boolean newgameDown;
	public boolean continueDown;
	public boolean continueActive;
	/**
	 * Set only on the frame a touch starts inside a button; a release counts as a click only while
	 * it is still set.
	 */
	public boolean continueDownInArea;
	public boolean newgameDownInArea;
	
	public TitleMenu(Game game, AtlasRenderer renderer, float screenWidth, float screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		inputModify = Screen.getInstance().getModify();
		buttonHeight = renderer.getSprite("mainbuttonup").getHeight();
		buttonWidth = renderer.getSprite("mainbuttonup").getWidth();
		textHeight = renderer.getSprite("continuetext").getHeight();
		continueWidth = renderer.getSprite("continuetext").getWidth();
		newGameWidth = renderer.getSprite("newgametext").getWidth();
		
		newgameDown = false;
		continueDown = false;
		continueActive = true;
		continueDownInArea = false;
		newgameDownInArea = false;
		
		// A profile whose data is marked new leaves Continue disabled: it ignores presses and its
		// label draws at 0.6 alpha.
		if (game.service.retrieveProfile().data.isNew) {
			continueActive = false;
		}
	}
	
	public boolean inNewGameArea(float x, float y) {
		// Button bottoms sit at fixed fractions of the screen height; with a height of 480, New
		// Game starts at about 184.6 and Continue at 300, so the two areas stay apart while
		// buttonHeight is under about 0.24 of the screen height.
		return x >= screenWidth / 2.0f - buttonWidth / 2.0f &&
				x <= screenWidth / 2.0f + buttonWidth / 2.0f &&
				y >= screenHeight / 2.6f &&
				y <= screenHeight / 2.6f + buttonHeight;
	}
	
	public boolean inContinueArea(float x, float y) {
		return x >= screenWidth / 2.0f - buttonWidth / 2.0f &&
				x <= screenWidth / 2.0f + buttonWidth / 2.0f &&
				y >= screenHeight / 1.6f &&
				y <= screenHeight / 1.6f + buttonHeight;
	}
	
	public void update(Game game, float delta) {
		float x = Gdx.input.getX() * inputModify;
		// libGDX reports pointer y from the top, so it is flipped to the bottom-up coordinates
		// used for drawing.
		float y = screenHeight - Gdx.input.getY() * inputModify;
		if (Gdx.input.justTouched()) {
			if (inNewGameArea(x, y)) {
				newgameDownInArea = true;
			}
			if (inContinueArea(x, y) && continueActive) {
				continueDownInArea = true;
			}
		} else if (Gdx.input.isTouched()) {
			// Cleared before rechecking so that dragging off a button while still held draws it up
			// again.
			newgameDown = false;
			continueDown = false;
			if (inNewGameArea(x, y)) {
				newgameDown = true;
			}
			if (inContinueArea(x, y) && continueActive) {
				continueDown = true;
			}
		} else { // !Gdx.input.isTouched()
			if (inNewGameArea(x, y) && newgameDownInArea) {
				game.newGame();
				// Continue is enabled after a new game so it responds when this screen shows
				// again.
				continueActive = true;
			}
			if (inContinueArea(x, y) && continueDownInArea && continueActive) {
				game.continueGame();
			}
			// Cleared on every frame without a touch, so a later release cannot fire a press that
			// began elsewhere, and neither button is drawn pressed when the title shows again.
			newgameDownInArea = false;
			continueDownInArea = false;
			newgameDown = false;
			continueDown = false;
		}
	}
	
	public void render(AtlasRenderer renderer, SpriteBatch batch) {
		if (newgameDown) {
			renderer.getSprite("mainbuttondown").setPosition(screenWidth / 2.0f - buttonWidth / 2.0f, screenHeight / 2.6f);
			renderer.getSprite("mainbuttondown").draw(batch);
		} else {
			renderer.getSprite("mainbuttonup").setPosition(screenWidth / 2.0f - buttonWidth / 2.0f, screenHeight / 2.6f);
			renderer.getSprite("mainbuttonup").draw(batch);
		}
		if (continueDown) {
			renderer.getSprite("mainbuttondown").setPosition(screenWidth / 2.0f - buttonWidth / 2.0f, screenHeight / 1.6f);
			renderer.getSprite("mainbuttondown").draw(batch);
		} else {
			renderer.getSprite("mainbuttonup").setPosition(screenWidth / 2.0f - buttonWidth / 2.0f, screenHeight / 1.6f);
			renderer.getSprite("mainbuttonup").draw(batch);
		}
		if (continueActive) {
			renderer.getSprite("continuetext").setAlpha(1.0f);
		} else {
			renderer.getSprite("continuetext").setAlpha(0.6f);
		}
		// Labels are centered on their buttons: x by half their own width, y at the button's
		// middle less half the text height.
		renderer.getSprite("continuetext").setPosition(screenWidth / 2.0f - continueWidth / 2.0f, screenHeight / 1.6f + buttonHeight / 2.0f - textHeight / 2.0f);
		renderer.getSprite("continuetext").draw(batch);
		renderer.getSprite("newgametext").setPosition(screenWidth / 2.0f - newGameWidth / 2.0f, screenHeight / 2.6f + buttonHeight / 2.0f - textHeight / 2.0f);
		renderer.getSprite("newgametext").draw(batch);
	}
}
