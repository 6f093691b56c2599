/*
 * Plays a one-second burst of star sprites around a fixed point. The burst is built from a random
 * set of AnimationPaths created once and replayed on each start. update advances every path and
 * ends the burst once animationTime has passed. render gives all paths the same alpha, which falls
 * linearly from 1 to 0, and applies the camera offset.
 */
package ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import images.AtlasRenderer;

import java.util.ArrayList;
import java.util.Random;

public class PriceTagAnimation {
	
	public int numStars;
	public float xpos, ypos;
	
	public float widthVariance;
	
	public float animationTime;
	public boolean isActive;
	public float currentDelta;
	public Random rand;
	public ArrayList<AnimationPaths> animationPaths;
	public PriceTag.ColorType currentColor;
	
	public PriceTagAnimation(float x1, float y1, float width) {
		xpos = x1;
		ypos = y1;
		
		isActive = false;
		
		currentDelta = 0.0f;
		
		rand = new Random();
		
		widthVariance = width;
		
		animationTime = 1.0f;
		
		animationPaths = new ArrayList<>();
		
		initRandomAnimations(6);
	}
	
	public PriceTagAnimation(float x1, float y1, float width, int max) {
		xpos = x1;
		ypos = y1;
		
		isActive = false;
		
		currentDelta = 0.0f;
		
		rand = new Random();
		
		widthVariance = width;
		
		animationTime = 1.0f;
		
		animationPaths = new ArrayList<>();
		
		initRandomAnimations(max);
	}
	
	private void initRandomAnimations(int max) {
		// The star count is between 5 and max + 4, so the default of 6 gives 5 to 10; max must be
		// positive or nextInt throws. The multiplier alternates each star's horizontal direction.
		// Horizontal speed is 5 to 45, vertical speed is 7 to 47, the start offset lies within
		// half of widthVariance either side, and the sprite number is 1 or 2.
		numStars = rand.nextInt(max) + 5;
		int multiplier = 1;
		for (int i = 0; i < numStars; i++) {
			float xVel = (rand.nextFloat() * 40 + 5) * multiplier;
			float yVel = rand.nextFloat() * 40 + 7;
			float startX = rand.nextFloat() * widthVariance - widthVariance / 2;
			int numSprite = rand.nextInt(2) + 1;
			animationPaths.add(new AnimationPaths(startX, xVel, yVel, numSprite));
			multiplier *= -1;
		}
	}
	
	public void start(PriceTag.ColorType colorType) {
		currentColor = colorType;
		isActive = true;
		currentDelta = 0.0f;
		for (int i = 0; i < numStars; i++) {
			animationPaths.get(i).start(colorType);
		}
	}
	
	public void update(float deltaTime) {
		if (isActive) {
			currentDelta += deltaTime;
			for (int i = 0; i < numStars; i++) {
				animationPaths.get(i).update(deltaTime);
			}
			// The burst ends as soon as currentDelta passes animationTime, so render only sees
			// values up to animationTime.
			if (currentDelta > animationTime) {
				isActive = false;
				currentDelta = 0.0f;
			}
		}
	}
	
	public void render(AtlasRenderer atlas, SpriteBatch batch, float cameraX, float cameraY) {
		if (isActive) {
			for (int i = 0; i < numStars; i++) {
				// Alpha falls linearly over the burst; for example, at 0.25 s of a 1 s burst it is
				// 0.75.
				float alpha = (animationTime - currentDelta) / animationTime;
				animationPaths.get(i).render(atlas, batch, xpos - cameraX, ypos - cameraY, alpha);
			}
		}
	}
}
