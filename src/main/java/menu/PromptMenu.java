/*
 * Shows a modal yes/cancel prompt that slides in from the top, bounces at the centre, waits for a
 * tap and then slides out at the bottom. update moves progress up to 1.4 while sliding in and down
 * below -0.3 while sliding out, and handles input only while stopped. render turns progress into
 * the vertical centre ypos and a fade alpha. The hit tests read ypos from the last render, so
 * render must run between updates for them to match the drawn buttons. Prompt selects the message
 * and yes sprites and is passed to game.promptYes when yes is tapped.
 */
package menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Game;

import images.AtlasRenderer;

import screen.Screen;

public class PromptMenu {

	/**
	 * progress drives both the slide position and the fade. ypos is the prompt's vertical centre
	 * and is written only by render.
	 */
	public float progress, width, height, yesButtonWidth, yesButtonHeight, promptWidth, promptHeight, cancelButtonWidth,
			cancelButtonHeight, homeTextWidth, homeTextHeight, buyTextWidth, buyTextHeight, exitButtonWidth, modify,
			newGameTextWidth, newGameTextHeight, notifyHeight, ypos;
	/**
	 * goingDownFirst, goingDownSecond and stopped are the slide-in, slide-out and waiting phases,
	 * and the methods here set at most one at a time. isActive turns false once the slide-out
	 * finishes.
	 */
	public boolean goingDownFirst, goingDownSecond, stopped, noIsDown, yesIsDown, noTouchedInArea, yesTouchedInArea,
			exitTouchedInArea, isActive, swap;
	
	/**
	 * Chooses the message and yes-button sprites, and is handed back to Game when yes is chosen.
	 */
	public enum Prompt {
		home, buyarea, startnew};
	public Prompt type;

	public PromptMenu(Prompt type, AtlasRenderer renderer, float width, float height) {
		this.width = width;
		this.height = height;
		this.type = type;
		
		modify = Screen.getModify();
		
		promptWidth = renderer.getSprite("promptbackground").getWidth();
		promptHeight = renderer.getSprite("promptbackground").getHeight();
		homeTextWidth = renderer.getSprite("homemenutext").getWidth();
		homeTextHeight = renderer.getSprite("homemenutext").getHeight();
		buyTextWidth = renderer.getSprite("unlockareatext").getWidth();
		buyTextHeight = renderer.getSprite("unlockareatext").getHeight();
		exitButtonWidth = renderer.getSprite("promptexit").getWidth();
		yesButtonWidth = renderer.getSprite("greenbuyup").getWidth();
		yesButtonHeight = renderer.getSprite("greenbuyup").getHeight();
		cancelButtonWidth = renderer.getSprite("cancelbuttondown").getWidth();
		cancelButtonHeight = renderer.getSprite("cancelbuttondown").getHeight();
		newGameTextWidth = renderer.getSprite("startnewgametext").getWidth();
		newGameTextHeight = renderer.getSprite("startnewgametext").getHeight();
		yesIsDown = false;
		noIsDown = false;
		yesTouchedInArea = false;
		noTouchedInArea = false;
		exitTouchedInArea = false;
		goingDownFirst = false;
		goingDownSecond = false;
		stopped = false;
		isActive = false;
		
		progress = 0;
		swap = false;
		notifyHeight = height * .2f;
	}

	public void goUp() {
		// start sliding the prompt in from the top
		goingDownFirst = true;
		goingDownSecond = false;
		stopped = false;
	}

	public void goDown() {
		// start sliding the prompt out at the bottom
		goingDownSecond = true;
		goingDownFirst = false;
		stopped = false;
	}

	/**
	 * The yes button's left edge sits at the screen centre and its bottom at ypos minus
	 * promptHeight / 2.5, as in render. Its size comes from the green buy sprite for every prompt
	 * type.
	 */
	public boolean inYesArea(float x, float y) {
		return y >= ypos - promptHeight / 2.5f && y <= ypos - promptHeight / 2.5f + yesButtonHeight
				&& x >= width / 2f && x <= width / 2f + yesButtonWidth;
	}

	/**
	 * The cancel button is placed yesButtonWidth / 1.5 left of centre but sized by its own sprite,
	 * as in render.
	 */
	public boolean inCancelArea(float x, float y) {
		return x >= width / 2f - yesButtonWidth / 1.5f && x <= width / 2f - (yesButtonWidth / 1.5f) + cancelButtonWidth
				&& y >= ypos - promptHeight / 2.5f && y <= ypos - promptHeight / 2.5f + cancelButtonHeight;
	}

	/**
	 * The exit button is inset two thirds of its width from the prompt's top-right corner, so one
	 * third of it hangs past that corner.
	 */
	public boolean inExitArea(float x, float y) {
		return x >= width / 2f + promptWidth / 2f - exitButtonWidth / 1.5f
				&& x <= width / 2f + promptWidth / 2f - exitButtonWidth / 1.5f + exitButtonWidth
				&& y >= ypos + promptHeight / 2f - exitButtonWidth / 1.5f
				&& y <= ypos + promptHeight / 2f - exitButtonWidth / 1.5f + exitButtonWidth;
	}

	public void update(Game game, float delta) {

		if (goingDownFirst) {
			// At 3 units per second, the slide in from 0 to 1.4 takes about 0.47 seconds. progress
			// is then clamped to 1.4, the value the slide-out starts from.
			progress += 3 * delta;
			if (progress >= 1.4) {
				goingDownFirst = false;
				stopped = true;
				goingDownSecond = false;
				progress = 1.4f;
			}
		} else if (goingDownSecond) {
			// Sliding from 1.4 to below -0.3 takes about 0.57 seconds. After that the prompt is
			// inactive and no phase flag is set, so render draws nothing.
			progress -= 3 * delta;
			if (progress < -.3f) {
				goingDownFirst = false;
				stopped = false;
				isActive = false;
				goingDownSecond = false;
			}
		} else if (stopped) {
			float x = Gdx.input.getX() * modify;
			float y = height - Gdx.input.getY() * modify;
			// A press marks the button it began in, and the release below acts only if the touch
			// also ends there. While the touch is held, the down flags follow the finger so render
			// can show the pressed sprites.
			if (Gdx.input.justTouched()) {
				if (inYesArea(x, y))
					yesTouchedInArea = true;
				if (inCancelArea(x, y))
					noTouchedInArea = true;
				if (inExitArea(x, y))
					exitTouchedInArea = true;
			} else if (Gdx.input.isTouched()) {
				yesIsDown = false;
				noIsDown = false;
				if (inYesArea(x, y))
					yesIsDown = true;
				if (inCancelArea(x, y))
					noIsDown = true;
			} else {
				if (inYesArea(x, y) && yesTouchedInArea) {
					// Only yes reports to the game; cancel and exit just slide the prompt away.
					game.promptYes(type);
					goDown();
				}
				if (inCancelArea(x, y) && noTouchedInArea) {
					goDown();
				}
				if (inExitArea(x, y) && exitTouchedInArea)
					goDown();
				yesIsDown = false;
				noIsDown = false;
				yesTouchedInArea = false;
				noTouchedInArea = false;
				exitTouchedInArea = false;
			}
		}
	}

	public void render(AtlasRenderer renderer, SpriteBatch batch) {

		// bounceprogress is how far progress has gone past 1, the point where the prompt is
		// centred. Alpha is progress - 0.4 floored at 0, so it stays 0 up to 0.4 and reaches
		// exactly 1 at the 1.4 rest value.
		float bounceprogress = progress - 1;
		float alpha;
		if ((progress - 0.4f) < 0)
			alpha = 0;
		else
			alpha = progress - 0.4f;

		// Sliding in with height 480, ypos falls from 480 at progress 0 to 240 at 1. It overshoots
		// to 192 at 1.2 and climbs back to 240 at 1.4.
		if (goingDownFirst) {
			if (bounceprogress > 0) {
				if (bounceprogress > 0.2f) {
					ypos = height - (height / 2f) * (1.4f - bounceprogress);
				} else {
					ypos = height - (height / 2f) * (1 + bounceprogress);
				}
			} else {
				ypos = height - (height / 2f) * (progress);
			}
		} else if (goingDownSecond) {
			// Sliding out with height 480 follows the mirrored path. ypos rises from 240 at 1.4 to
			// 288 at 1.2, returns to 240 at 1, then drops to 0 at progress 0 and to -72 at -0.3,
			// below the screen.
			if (bounceprogress > 0) {
				if (bounceprogress > 0.2f) {
					ypos = (height / 2f) * (1.4f - bounceprogress);
				} else {
					ypos = (height / 2f) * (1 + bounceprogress);
				}
			} else {
				ypos = (height / 2f) * (progress);
			}
		} else if (stopped) {
			ypos = height / 2f;
		}

		// Nothing is drawn after init or reset until goUp sets a phase.
		if (goingDownFirst || goingDownSecond || stopped) {

			
				// draw background

				renderer.getSprite("promptbackground").setAlpha(alpha);
				renderer.getSprite("promptbackground").setPosition(width / 2f - promptWidth / 2f,
						ypos - promptHeight / 2f);
				renderer.getSprite("promptbackground").draw(batch);
				
				// draw exit button

				renderer.getSprite("promptexit").setAlpha(alpha);
				renderer.getSprite("promptexit").setPosition(width / 2f + promptWidth / 2f - exitButtonWidth / 1.5f,
						ypos + promptHeight / 2f - exitButtonWidth / 1.5f);
				renderer.getSprite("promptexit").draw(batch);

				// draw text and yes button

				if(type == Prompt.home){
					
					// Each message is placed a quarter of its height below the prompt's centre.
					renderer.getSprite("homemenutext").setAlpha(alpha);
					renderer.getSprite("homemenutext").setPosition(width / 2f - homeTextWidth / 2f,
							ypos - homeTextHeight / 4f);
					renderer.getSprite("homemenutext").draw(batch);
					
					if (yesIsDown) {
						renderer.getSprite("yesbuttondown").setAlpha(alpha);
						renderer.getSprite("yesbuttondown").setPosition(width / 2f, ypos - promptHeight / 2.5f);
						renderer.getSprite("yesbuttondown").draw(batch);
					} else {
						renderer.getSprite("yesbuttonup").setAlpha(alpha);
						renderer.getSprite("yesbuttonup").setPosition(width / 2f, ypos - promptHeight / 2.5f);
						renderer.getSprite("yesbuttonup").draw(batch);
					}
				}
				else if (type == Prompt.buyarea) {
					
					renderer.getSprite("unlockareatext").setAlpha(alpha);
					renderer.getSprite("unlockareatext").setPosition(width / 2f - buyTextWidth / 2f,
							ypos - buyTextHeight / 4f);
					renderer.getSprite("unlockareatext").draw(batch);
					
					// The buy prompt uses the green buy sprites; the other two types use the yes
					// sprites.
					if (yesIsDown) {
						renderer.getSprite("greenbuydown").setAlpha(alpha);
						renderer.getSprite("greenbuydown").setPosition(width / 2f, ypos - promptHeight / 2.5f);
						renderer.getSprite("greenbuydown").draw(batch);
					} else {
						renderer.getSprite("greenbuyup").setAlpha(alpha);
						renderer.getSprite("greenbuyup").setPosition(width / 2f, ypos - promptHeight / 2.5f);
						renderer.getSprite("greenbuyup").draw(batch);
					}
				}
				else if (type == Prompt.startnew) {
					
					renderer.getSprite("startnewgametext").setAlpha(alpha);
					renderer.getSprite("startnewgametext").setPosition(width / 2f - newGameTextWidth / 2f,
							ypos - newGameTextHeight / 4f);
					renderer.getSprite("startnewgametext").draw(batch);
					
					if (yesIsDown) {
						renderer.getSprite("yesbuttondown").setAlpha(alpha);
						renderer.getSprite("yesbuttondown").setPosition(width / 2f, ypos - promptHeight / 2.5f);
						renderer.getSprite("yesbuttondown").draw(batch);
					} else {
						renderer.getSprite("yesbuttonup").setAlpha(alpha);
						renderer.getSprite("yesbuttonup").setPosition(width / 2f, ypos - promptHeight / 2.5f);
						renderer.getSprite("yesbuttonup").draw(batch);
					}
				}
				// draw cancel button

				if (noIsDown) {
					renderer.getSprite("cancelbuttondown").setAlpha(alpha);
					renderer.getSprite("cancelbuttondown").setPosition(width / 2f - yesButtonWidth / 1.5f, ypos - promptHeight / 2.5f);
					renderer.getSprite("cancelbuttondown").draw(batch);
				} else {
					renderer.getSprite("cancelbuttonup").setAlpha(alpha);
					renderer.getSprite("cancelbuttonup").setPosition(width / 2f - yesButtonWidth / 1.5f, ypos - promptHeight / 2.5f);
					renderer.getSprite("cancelbuttonup").draw(batch);
				}

				

		}

	}
	
	/**
	 * Marks the prompt active and rewinds progress but sets no phase, so goUp is still needed to
	 * show it.
	 */
	public void init() {
		goingDownFirst = false;
		stopped = false;
		goingDownSecond = false;
		isActive = true;
		progress = 0;
	}
	
	/**
	 * Same as init, except that isActive is cleared.
	 */
	public void reset() {
		goingDownFirst = false;
		stopped = false;
		goingDownSecond = false;
		isActive = false;
		progress = 0;
	}
}
