/*
 * Moves a star sprite along a gravity arc. start() resets the position and velocity and picks the
 * orange, yellow or blue star image for the tag. update() steps the motion each frame, and
 * render() draws the star offset by a given location, so start() must run before render().
 */
package ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import images.AtlasRenderer;

public class AnimationPaths {
	public float currentX;
	public float currentY;
	public float currentxv;
	public float currentyv;
	
	public float startxv;
	public float startyv;
	public float startX;
	public float startY;
	
	public float g=-10;
	
	public String imageName;
	
	public int size;
	
	
	
	public AnimationPaths(float xposition, float xvelocity, float yvelocity, int size){
		this.startxv=xvelocity;
		this.startyv=yvelocity;
		this.size=size;
		currentxv=xvelocity;
		currentyv=yvelocity;
		startY=0;
		startX=xposition;
		currentX=0;
		currentY=0;
	}
	
	public void start(PriceTag.ColorType tag){
		currentX=startX;
		currentY=0;
		currentxv=startxv;
		currentyv=startyv;
		if (tag==PriceTag.ColorType.orange)
			imageName="orangestar"+size;
		else if (tag==PriceTag.ColorType.yellow)
			imageName="yellowstar"+size;
		else
			imageName="bluestar"+size;
			
	}

	/**
	 * With g at -10, vertical velocity drops by 100 per second of delta, while position moves five
	 * times velocity per second; position is stepped before velocity.
	 */
	public void update(float delta) {
		currentX+=currentxv*delta*5;
		currentY+=currentyv*delta*5;
		currentyv+=g*delta*10;
		
	}
	
	public void render(AtlasRenderer r, SpriteBatch batch, float locX, float locY, float alpha){
		r.getSprite(imageName).setAlpha(alpha);
		r.getSprite(imageName).setPosition(currentX+locX,currentY+locY);
		r.getSprite(imageName).draw(batch);
	}
	
	
	
}
