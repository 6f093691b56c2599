/*
 * Places two fixed screen-space buttons: home at the top right and score at the top left, each
 * inset by margin, which is a third of the home button's width. update arms a button when a press
 * starts inside it. On release it fires only if the pointer is still inside, then disarms both.
 * Home asks Game to prompt the home menu; score recomputes stats and sets the menu's isShowing and
 * goingDown flags.
 */
package ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Game;

import images.AtlasRenderer;

import screen.Screen;

public class TopButtons {
	
	public boolean homeDownInArea, scoreDownInArea;
	public float screenWidth, screenHeight;
	public float homeWidth, homeHeight;
	public float scoreWidth, scoreHeight;
	public float margin;
	public float modify;
	
	public TopButtons(AtlasRenderer atlas, float sWidth, float sHeight) {
		
		homeDownInArea = false;
		scoreDownInArea = false;
		
		// modify scales raw pointer coordinates, and y is flipped against screenHeight because
		// input y grows downward.
		modify = Screen.getInstance().getModify();
		
		screenWidth = sWidth;
		screenHeight = sHeight;
		
		homeWidth = atlas.getSprite("homebutton").getWidth();
		homeHeight = atlas.getSprite("homebutton").getHeight();
		
		scoreWidth = atlas.getSprite("scorebutton").getWidth();
		scoreHeight = atlas.getSprite("scorebutton").getHeight();
		
		margin = homeWidth / 3;
	}
	
	/**
	 * The hit area is the sprite rectangle with its top-right corner at (homeX, homeY), grown by
	 * 15 on each side. On an 800-wide screen with homeWidth 60, margin is 20, homeX is 780 and x
	 * spans 705 to 795.
	 */
	public boolean inHomeArea(float mouseX, float mouseY) {
		float homeX = screenWidth - margin;
		float homeY = screenHeight - margin;
		float padding = 15.0f;
		
		if (mouseX >= homeX - homeWidth - padding && mouseX <= homeX + padding &&
			mouseY >= homeY - homeHeight - padding && mouseY <= homeY + padding) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Uses the exact sprite bounds with no padding. Like render, it aligns the score button's
	 * bottom with the home button's bottom through homeHeight.
	 */
	public boolean inScoreArea(float mouseX, float mouseY) {
		float scoreX = margin;
		float scoreY = screenHeight - margin - homeHeight;
		
		if (mouseX >= scoreX && mouseX <= scoreX + scoreWidth && 
			mouseY >= scoreY && mouseY <= scoreY + scoreHeight) {
			
			return true;
		} else {
			return false;
		}
	}
	
	public void update(Game game, float elapsedTime) {
		float mouseX = Gdx.input.getX() * modify;
		float mouseY = screenHeight - Gdx.input.getY() * modify;
		
		// The two checks are independent, so a press where the areas overlap arms both buttons.
		if (Gdx.input.justTouched()) {
			if (inHomeArea(mouseX, mouseY)) {
				homeDownInArea = true;
			}
			if (inScoreArea(mouseX, mouseY)) {
				scoreDownInArea = true;
			}
		} else if (!Gdx.input.isTouched()) {
			if (inHomeArea(mouseX, mouseY) && homeDownInArea) {
				game.promptHomeMenu();
			}
			if (inScoreArea(mouseX, mouseY) && scoreDownInArea) {
				game.redoStats();
				game.menu.isShowing = true;
				game.menu.goingDown = true;
			}
			
			homeDownInArea = false;
			scoreDownInArea = false;
		}
	}
	
	public void render(AtlasRenderer atlas, SpriteBatch batch) {
		
		atlas.getSprite("homebutton").setPosition(screenWidth - margin - homeWidth, screenHeight - margin - homeHeight);
		atlas.getSprite("homebutton").draw(batch);
		
		atlas.getSprite("scorebutton").setPosition(margin, screenHeight - margin - homeHeight);
		atlas.getSprite("scorebutton").draw(batch);
	}
}
