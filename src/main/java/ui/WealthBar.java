/*
 * Shows the player's wealth as a number centred in a bar at the top middle of the screen. The bar
 * sits yBuffer, 2% of the screen height, below the top edge. updateWealth caches the string and
 * its measured width for render, and reports achievement 5 to Game at 15000 or more.
 * currentWealthString stays null until updateWealth runs, so it must run before render.
 */
package ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Game;

import images.AtlasRenderer;

public class WealthBar {
	
	public float screenWidth, screenHeight;
	
	public int currentWealth;
	public String currentWealthString;
	
	public float width, height;
	public float textWidth;
	public float yBuffer;
	
	public WealthBar(AtlasRenderer atlas, float sWidth, float sHeight) {
		
		screenHeight = sHeight;
		screenWidth = sWidth;
		
		yBuffer = sHeight * 0.02f;
		
		width = atlas.getSprite("topbar").getWidth();
		height = atlas.getSprite("topbar").getHeight();
		textWidth = 0;
		
	}
	
	public void render(AtlasRenderer atlas, SpriteBatch batch, NumberDrawer numberDrawer) {
		atlas.getSprite("topbar").setPosition(screenWidth / 2 - width / 2, screenHeight - yBuffer - height);
		atlas.getSprite("topbar").draw(batch);
		
		// The number is centred on the bar's centre using the cached width and the "big" font.
		numberDrawer.drawNumberAtCenter(atlas, batch, screenWidth / 2, screenHeight - yBuffer - height / 2, textWidth, currentWealthString, "big");
		
	}
	
	public void updateWealth(Game game, AtlasRenderer atlas, NumberDrawer numberDrawer, int newWealth) {
		currentWealth = newWealth;
		currentWealthString = calcString(newWealth);
		textWidth = numberDrawer.calcWidth(atlas, currentWealthString, "big");
		// The check runs on every update at or above the threshold, not only when it is first
		// crossed; for example, both 15000 and 20000 call it.
		if (currentWealth >= 15000) {
			game.checkAchievement(5, false);
		}
	}
	
	private String calcString(int wealth) {
		return String.valueOf(wealth);
	}
	
	/**
	 * Uses the same placement as render, padded by 15 on every side.
	 */
	public boolean inArea(float mouseX, float mouseY) {
		float padding = 15.0f;
		
		if (mouseX >= screenWidth / 2 - width / 2 - padding && mouseX <= screenWidth / 2 + width / 2 + padding && 
			mouseY >= screenHeight - yBuffer - height - padding && mouseY <= screenHeight - yBuffer + padding) {
			return true;
		} else {
			return false;
		}
	}
	
}
