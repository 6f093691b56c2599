/*
 * One achievement tile in the achievement grid plus its pop-up notification bar. The bar is a
 * small state machine: start sets goingup, updateBar slides it up at 400 units a second until it
 * rests at achBarHeight, runs the price tag animation while idle for just over three seconds, then
 * slides it down until it is hidden. update turns a tap that begins and ends on the tile into a
 * call back to AchievementMenu that shows its description and makes it the only selected tile.
 */
package menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import images.AtlasRenderer;

import screen.Screen;

import ui.NumberDrawer;
import ui.PriceTag;
import ui.PriceTagAnimation;

public class AchievementIcon {

	public enum BarState {
		goingup,
		goingdown,
		idle,
		notshowing
	};
	
	/**
	 * Bottom edge of the bar; it starts at 0 and, after a drop, at about -(achBarHeight + 5), so a
	 * later start rises from below the screen.
	 */
	public float currentBarY;
	public float rewardHeight;
	public String name;
	public String textName;
	public float xpos;
	public float ypos;
	public NumberDrawer numberDrawer;
	public float screenWidth;
	public float screenHeight;
	public float modify;
	public String rewardTextString;
	public float achWidth;
	public float achHeight;
	public float iconBackgroundWidth;
	public float iconSelectedWidth;
	public float textDescriptionHeight;
	public float achBarWidth;
	public float achBarHeight;
	public float barTextWidth;
	public float barTextHeight;
	public float rewardWidth;
	public String barName;
	public boolean selected;
	/**
	 * While true the tile draws under a dark overlay at 0.6 alpha; it starts true.
	 */
	public boolean shadedOut;
	public boolean touchedInArea;
	public BarState barState;
	public float currentDelta;
	public PriceTagAnimation animation;
	
	public AchievementIcon(AtlasRenderer renderer, NumberDrawer numberDrawer, String name, String textName, String barName, String reward, float xpos, float ypos) {
		this.name = name;
		this.textName = textName;
		this.xpos = xpos;
		this.ypos = ypos;
		this.numberDrawer = numberDrawer;
		screenWidth = Screen.getInstance().getWidth();
		screenHeight = Screen.getInstance().getHeight();
		modify = Screen.getInstance().getModify();
		rewardTextString = reward;
		achWidth = renderer.getSprite(name).getWidth();
		achHeight = renderer.getSprite(name).getHeight();
		iconBackgroundWidth = renderer.getSprite("achbackground").getWidth();
		iconSelectedWidth = renderer.getSprite("achselected").getWidth();
		textDescriptionHeight = renderer.getSprite(textName).getHeight();
		achBarWidth = renderer.getSprite("achbar").getWidth();
		achBarHeight = renderer.getSprite("achbar").getHeight();
		barTextWidth = renderer.getSprite(barName).getWidth();
		barTextHeight = renderer.getSprite(barName).getHeight();
		rewardWidth = numberDrawer.calcWidth(renderer, reward, "big");
		this.barName = barName;
		selected = false;
		shadedOut = true;
		touchedInArea = false;
		barState = BarState.notshowing;
		currentDelta = 0.0f;
		// achBarHeight * 1.5 is the bar's vertical middle once it rests at achBarHeight.
		animation = new PriceTagAnimation(screenWidth / 2.0f, achBarHeight * 1.5f, achBarWidth, 20);
	}
	
	public boolean inArea(float x, float y) {
		// The tile is treated as a square whose side is the background width.
		return x >= xpos && 
				x <= xpos + iconBackgroundWidth && 
				y >= ypos && 
				y <= ypos + iconBackgroundWidth;
	}
	
	public void updateBar(float delta) {
		if (barState == BarState.goingup) {
			// Example: with achBarHeight 100 at 60 frames a second the bar moves about 6.7 per
			// frame, so it rises from 0 in 15 frames and falls from 100 to below -105 in 31.
			currentBarY += delta * 400.0f;
			if (currentBarY >= achBarHeight) {
				currentBarY = achBarHeight;
				barState = BarState.idle;
				animation.start(PriceTag.ColorType.blue);
			}
		} else if (barState == BarState.goingdown) {
			currentBarY -= delta * 400.0f;
			if (currentBarY <= -(achBarHeight + 5.0f)) {
				barState = BarState.notshowing;
			}
		} else if (barState == BarState.idle) {
			// currentDelta counts time spent idle; resetting it on the way down lets the next idle
			// phase wait its full three seconds again.
			currentDelta += delta;
			animation.update(delta);
			if (currentDelta > 3.0f) {
				currentDelta = 0.0f;
				barState = BarState.goingdown;
			}
		}
	}
	
	public void renderBar(AtlasRenderer renderer, SpriteBatch batch) {
		if (barState != BarState.notshowing) {
			// The bar's content is laid out from its left edge: the tile background 10 units in
			// and centered vertically, the title and reward number centered on a column
			// achBarWidth / 7 right of the screen center.
			renderer.getSprite("achbar").setPosition(screenWidth / 2.0f - achBarWidth / 2.0f, currentBarY);
			renderer.getSprite("achbar").draw(batch);
			renderer.getSprite("achbackground").setPosition(screenWidth / 2.0f - achBarWidth / 2.0f + 10.0f, currentBarY + achBarHeight / 2.0f - iconBackgroundWidth / 2.0f);
			renderer.getSprite("achbackground").draw(batch);
			renderer.getSprite(name).setPosition(screenWidth / 2.0f - achBarWidth / 2.0f + 10.0f + iconBackgroundWidth / 2.0f - achWidth / 2.0f, currentBarY + achBarHeight / 2.0f - achHeight / 2.0f);
			renderer.getSprite(name).draw(batch);
			renderer.getSprite(barName).setPosition(screenWidth / 2.0f + achBarWidth / 7.0f - barTextWidth / 2.0f, currentBarY + achBarHeight / 1.8f);
			renderer.getSprite(barName).draw(batch);
			numberDrawer.drawNumberAtCenter(renderer, batch, screenWidth / 2.0f + achBarWidth / 7.0f, currentBarY + achBarHeight / 4.0f, rewardWidth, rewardTextString, "big");
		}
		// The animation is drawn only while idle, the same state in which updateBar advances it.
		if (barState == BarState.idle) {
			animation.render(renderer, batch, 0.0f, 0.0f);
		}
	}
	
	public void update(AchievementMenu menu, float delta) {
		float x = Gdx.input.getX() * modify;
		float y = screenHeight - Gdx.input.getY() * modify;
		if (Gdx.input.justTouched()) {
			if (inArea(x, y)) {
				touchedInArea = true;
			}
		} else if (Gdx.input.isTouched()) {
			
		} else { // !Gdx.input.isTouched()
			if (inArea(x, y)) {
				if (touchedInArea) {
					menu.showText(textName, textDescriptionHeight);
					// unselectAll clears this icon as well, so selected must be set after it.
					menu.unselectAll();
					selected = true;
				}
			}
			touchedInArea = false;
		}
	}

	/**
	 * xOffset and yOffset shift the whole tile by the offsets the menu passes in.
	 */
	public void render(AtlasRenderer renderer, SpriteBatch batch, float xOffset, float yOffset) {
		renderer.getSprite("achbackground").setPosition(xpos + xOffset, ypos + yOffset);
		renderer.getSprite("achbackground").draw(batch);
		if (selected) {
			renderer.getSprite("achselected").setPosition(xpos + iconBackgroundWidth / 2.0f - iconSelectedWidth / 2.0f + xOffset, ypos + iconBackgroundWidth / 2.0f -iconSelectedWidth / 2.0f + yOffset);
			renderer.getSprite("achselected").draw(batch);
		}
		// centers the achievement image inside its background
		renderer.getSprite(name).setPosition(xpos + iconBackgroundWidth / 2.0f + xOffset - achWidth / 2.0f, ypos + iconBackgroundWidth / 2.0f + yOffset - achHeight / 2.0f);
		renderer.getSprite(name).draw(batch);
		if (shadedOut) {
			renderer.getSprite("achblack").setPosition(xpos + xOffset, ypos + yOffset);
			renderer.getSprite("achblack").setAlpha(0.6f);
			renderer.getSprite("achblack").draw(batch);
		}
	}
	
	public void start() {
		barState = BarState.goingup;
	}
}
