/*
 * Draws and drives a sliding stats panel: a fixed 640 by 480 frame centred on the screen, tiled
 * from edge and corner sprites over a light grey fill, showing building counts, assets and wealth
 * from GameStats beside an embedded AchievementMenu. update moves currentY, the vertical offset
 * added to every draw in render, from normHeight down to targetY and later up past the screen top.
 * It handles the done and exit buttons only while the panel is at rest. A button counts as pressed
 * only when the touch both starts and ends inside it. The achievement bar is updated and drawn on
 * every update and render call, even while the panel is hidden.
 */
package menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import game.GameStats;

import images.AtlasRenderer;

import screen.Screen;

import ui.NumberDrawer;

public class Menu {
	/**
	 * normWidth and normHeight are the panel's fixed size in screen units. currentY is added to
	 * every drawn y: normHeight puts the panel one panel height above its resting place, and 0
	 * puts it at rest.
	 */
	public float normWidth, normHeight, currentY, targetY, screenWidth, screenHeight, modify, xBuffer, yBuffer,
			targetX, doneButtonWidth, doneButtonHeight, promptExitWidth, textHeight, largeTextWidth, smallTextWidth;
	public int numAcross, numDown, numFillerAcross, numFillerDown;
	// number of tiles across and tiles filling in down menu
	public boolean isShowing, goingDown, goingUp, doneButtonDown, doneButtonDownInArea, promptExitDownInArea;
	/**
	 * Half the done button's height, used as inner padding for the done button, the text rows and
	 * the achievement area.
	 */
	public float margin;
	
	public ShapeRenderer shapeRenderer;
	
	public AchievementMenu achievementMenu;
	

	public Menu(AtlasRenderer renderer, NumberDrawer numberDrawer, int width, int height) {
		normWidth = 640;
		normHeight = 480;
		screenWidth = width;
		screenHeight = height;
		modify = Screen.getModify();
		// The cast applies before the division, so the 640 by 480 panel gets 576 / 100 = 5 edge
		// tiles across and 432 / 100 = 4 down. The filler counts below come out as 2 and 1.
		numAcross = (int) (.9f * normWidth) / 100;
		numDown = (int) (.9f * normHeight) / 100;
		// The buffers centre the panel, so on an 800 by 600 screen xBuffer is 80 and yBuffer is
		// 60.
		xBuffer = screenWidth / 2f - normWidth / 2f;
		yBuffer = screenHeight / 2f - normHeight / 2f;
		numFillerAcross = (int) (.9f * normWidth) / 256;
		numFillerDown = (int) (.9f * normHeight) / 256;
		// Starts hidden one panel height above rest, so the first show slides the panel down to
		// targetY.
		currentY = normHeight;
		targetY = 0;
		isShowing = false;
		goingDown = false;
		goingUp = false;

		doneButtonWidth = renderer.getSprite("donebuttonup").getWidth();
		doneButtonHeight = renderer.getSprite("donebuttonup").getHeight();
		promptExitWidth = renderer.getSprite("promptexit").getWidth();
		textHeight = renderer.getSprite("asseststext").getHeight();
		smallTextWidth = renderer.getSprite("asseststext").getWidth();
		largeTextWidth = renderer.getSprite("mediumbuildingstext").getWidth();

		doneButtonDown = false;
		doneButtonDownInArea = false;
		promptExitDownInArea = false;

		margin = doneButtonHeight / 2.0f;
		
		shapeRenderer = new ShapeRenderer();

		// The achievement area starts just right of the screen centre and one margin below the
		// panel's top edge.
		achievementMenu = new AchievementMenu(renderer, numberDrawer, screenWidth/2f + margin/1.5f, screenHeight - yBuffer - margin);
	}

	public void render(AtlasRenderer renderer, SpriteBatch batch, NumberDrawer numberDrawer, GameStats gameStats, OrthographicCamera camera) {
		if (isShowing) {
			
			// draw background
			batch.end();
			// The SpriteBatch was ended just above because it and ShapeRenderer must not draw at
			// once, and it is begun again after the fill. The fill is inset 20 units inside the
			// frame.
			shapeRenderer.setProjectionMatrix(camera.combined);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0.93333334f, 0.93333334f, 0.93333334f, 1);
			shapeRenderer.rect(xBuffer + 20, yBuffer + 20 + currentY, screenWidth - xBuffer * 2f - 40,
					screenHeight - yBuffer * 2f - 40);
			shapeRenderer.end();
			batch.begin();

			int index = 0;

			// top and bottom edges
			for (index = 0; index < numAcross; index++) {
				// top
				renderer.getSprite("menuside").setPosition(100 * index + xBuffer + 50f,
						screenHeight - yBuffer - 100f + currentY);
				renderer.getSprite("menuside").draw(batch);
				// bottom
				renderer.getSprite("menuside").rotate(180);
				// The sprite is turned 180 degrees for the bottom edge and turned back after
				// drawing. This keeps the shared sprite's rotation unchanged for the next tile and
				// for any other use.
				renderer.getSprite("menuside").setPosition(100 * index + xBuffer + 50f, yBuffer + 100f + currentY);
				renderer.getSprite("menuside").draw(batch);
				renderer.getSprite("menuside").rotate(-180);
			}
			// left and right edges
			renderer.getSprite("menuside").rotate(90);
			// The sprite stays turned 90 degrees for the side edges. These take numDown - 1 tiles
			// starting 100 units above the bottom, leaving room for the corners, and the -90 after
			// the loop restores it.
			for (index = 0; index < numDown - 1; index++) {
				// left
				renderer.getSprite("menuside").setPosition(xBuffer + 50f, yBuffer + 100f * index + 100f + currentY);
				renderer.getSprite("menuside").draw(batch);
				// right
				renderer.getSprite("menuside").rotate(180);
				renderer.getSprite("menuside").setPosition(screenWidth - xBuffer - 100f - 50f,
						yBuffer + 100f * index + 100f + currentY);
				renderer.getSprite("menuside").draw(batch);
				renderer.getSprite("menuside").rotate(-180);
			}
			renderer.getSprite("menuside").rotate(-90);

			// four corners
			float size = renderer.getSprite("menucorner").getHeight();
			// top left
			renderer.getSprite("menucorner").setPosition(xBuffer, screenHeight - yBuffer - size + currentY);
			renderer.getSprite("menucorner").draw(batch);
			// bottom left
			renderer.getSprite("menucorner").rotate(90);
			// Each corner adds another 90 degrees. The fourth turn after the top-right corner
			// brings the total to 360, so the sprite ends where it started.
			renderer.getSprite("menucorner").setPosition(xBuffer, yBuffer + currentY);
			renderer.getSprite("menucorner").draw(batch);
			// bottom right
			renderer.getSprite("menucorner").rotate(90);
			renderer.getSprite("menucorner").setPosition(screenWidth - xBuffer - size, yBuffer + currentY);
			renderer.getSprite("menucorner").draw(batch);
			// top right
			renderer.getSprite("menucorner").rotate(90);
			renderer.getSprite("menucorner").setPosition(screenWidth - xBuffer - size,
					screenHeight - yBuffer - size + currentY);
			renderer.getSprite("menucorner").draw(batch);
			renderer.getSprite("menucorner").rotate(90);

			// done button
			if (doneButtonDown) {
				// The pressed sprite is shown while update sees a held touch inside the done
				// button.
				renderer.getSprite("donebuttondown").setPosition(screenWidth / 2f - doneButtonWidth / 2f,
						yBuffer + margin + currentY);
				renderer.getSprite("donebuttondown").draw(batch);
			} else {
				renderer.getSprite("donebuttonup").setPosition(screenWidth / 2f - doneButtonWidth / 2f,
						yBuffer + margin + currentY);
				renderer.getSprite("donebuttonup").draw(batch);
			}

			// exit button
			renderer.getSprite("promptexit").setAlpha(1f);
			// Alpha is set to 1 because PromptMenu.render sets the alpha of the sprite with the
			// same name to its fade value. The button is inset two thirds of its width from the
			// top-right corner.
			renderer.getSprite("promptexit").setPosition(screenWidth - xBuffer - (promptExitWidth / 1.5f),
					screenHeight - yBuffer - (promptExitWidth / 1.5f) + currentY);
			renderer.getSprite("promptexit").draw(batch);
			
			// achievements 
			achievementMenu.render(renderer, batch, 0, currentY);

			// text
			float runningY = screenHeight - yBuffer - margin - textHeight * 3 + currentY;
			// Rows start three text heights below the top margin and each step down two text
			// heights plus half a margin. The three building counts line up in one column past the
			// medium-buildings label, while assets and wealth sit past the narrower assets label.
			renderer.getSprite("smallbuildingstext").setPosition(xBuffer + margin, runningY);
			renderer.getSprite("smallbuildingstext").draw(batch);
			numberDrawer.drawNumberAtX(renderer, batch, xBuffer + 1.7f * margin + largeTextWidth, runningY, 0, gameStats.numSmallString, "big");
			runningY -= textHeight * 2 + margin / 2f;
			renderer.getSprite("mediumbuildingstext").setPosition(xBuffer + margin, runningY);
			renderer.getSprite("mediumbuildingstext").draw(batch);
			numberDrawer.drawNumberAtX(renderer, batch, xBuffer + 1.7f * margin + largeTextWidth, runningY, 0, gameStats.numMediumString, "big");
			runningY -= textHeight * 2 + margin / 2f;
			renderer.getSprite("largebuildingstext").setPosition(xBuffer + margin, runningY);
			renderer.getSprite("largebuildingstext").draw(batch);
			numberDrawer.drawNumberAtX(renderer, batch, xBuffer + 1.7f * margin + largeTextWidth, runningY, 0, gameStats.numLargeString, "big");
			runningY -= textHeight * 2 + margin / 2f;
			renderer.getSprite("asseststext").setPosition(xBuffer + margin, runningY);
			renderer.getSprite("asseststext").draw(batch);
			numberDrawer.drawNumberAtX(renderer, batch, xBuffer + 1.7f * margin + smallTextWidth, runningY, 0, gameStats.assetsString, "big");
			runningY -= textHeight * 2 + margin / 2f;
			renderer.getSprite("wealthtext").setPosition(xBuffer + margin, runningY);
			renderer.getSprite("wealthtext").draw(batch);
			numberDrawer.drawNumberAtX(renderer, batch, xBuffer + 1.7f * margin + smallTextWidth, runningY, 0, gameStats.wealthString, "big");

		}
		// Runs whether or not the panel is showing.
		achievementMenu.renderBar(renderer, batch);
	}

	/**
	 * Hit box of the exit button, grown by 15 units on every side. Like inDoneArea it ignores
	 * currentY, so it matches the drawn button only at currentY 0, which is where the panel rests
	 * whenever update tests input.
	 */
	public boolean inPromptExitArea(float x, float y) {
		return x >= screenWidth - xBuffer - (promptExitWidth / 1.5f) - 15
				&& x <= screenWidth - xBuffer - (promptExitWidth / 1.5f) + promptExitWidth + 15
				&& y >= screenHeight - yBuffer - (promptExitWidth / 1.5f) - 15
				&& y <= screenHeight - yBuffer - (promptExitWidth / 1.5f) + promptExitWidth + 15;
	}

	public boolean inDoneArea(float x, float y) {
		return x >= screenWidth / 2f - doneButtonWidth / 2f && x <= screenWidth / 2f + doneButtonWidth / 2f
				&& y >= yBuffer + margin && y <= yBuffer + margin + doneButtonHeight;
	}

	public void update(float delta) {
		
		achievementMenu.updateBar(delta);
		if (isShowing) {
			achievementMenu.update(delta);
			if (goingDown) {
				// At 2000 units per second, a 60 fps frame (delta about 0.0167) moves 33 units, so
				// the 480-unit drop takes about 15 frames. Any overshoot is clamped to targetY.
				currentY -= 2000 * delta;
				if (currentY < targetY) {
					currentY = targetY;
					goingDown = false;
				}
			} else if (goingUp) {
				currentY += 2000 * delta;
				// The panel is hidden only once it is more than 5 units past the screen height.
				if (currentY > screenHeight + 5) {
					goingUp = false;
					isShowing = false;
				}
			} else {

				// Input y grows downward, so it is flipped, and both coordinates are scaled by
				// modify into drawing units.
				float x = Gdx.input.getX() * modify;
				float y = screenHeight - Gdx.input.getY() * modify;

				// A press only records which button it started in; the release branch acts on that
				// record.
				if (Gdx.input.justTouched()) {
					if(inDoneArea(x, y))
						doneButtonDownInArea = true;
					if(inPromptExitArea(x, y))
						promptExitDownInArea = true;
				} else if (Gdx.input.isTouched()) {
					if(inDoneArea(x, y))
						doneButtonDown = true;
					else
						doneButtonDown = false;
				} else {

					// On release, the panel closes only if the touch started and ended in the same
					// button. All press flags are then cleared, and this branch also runs on every
					// frame with no touch.
					if (inDoneArea(x, y) && doneButtonDownInArea) {
						goingUp = true;
					}
					if(inPromptExitArea(x, y) && promptExitDownInArea)
						goingUp = true;
					doneButtonDownInArea = false;
					doneButtonDown = false;
					promptExitDownInArea = false;
					
				}
				
			}
		}
	}

	/**
	 * which is 1-based, so 1 selects icons element 0. The icon is started and no longer shaded
	 * out.
	 */
	public void displayAchievement(int which) {
		achievementMenu.icons.get(which-1).start();
		achievementMenu.icons.get(which-1).shadedOut = false;
	}
	
	/**
	 * Hides the panel at once, with no upward slide, and puts it back above rest for the next
	 * slide down.
	 */
	public void reset() {
		isShowing = false;
		goingDown = false;
		goingUp = false;
		currentY = normHeight;
	}

}
