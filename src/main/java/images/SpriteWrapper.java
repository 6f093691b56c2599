package images;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * The SpriteWrapper is used in the AtlasRenderer to handle individual images
 * inside a map.
 * 
 */
public class SpriteWrapper {

	public Sprite[] images;
	public int size;
	public Color color;

	/**
	 * Wraps an array of Sprites and moves each origin to the bottom center.
	 * 
	 * @param sprites
	 * the array of sprites that is being wrapped
	 */
	public SpriteWrapper(Sprite[] sprites) {
		images = sprites;
		size = sprites.length;
		for (Sprite image : sprites) {
			// The origin is moved to the bottom center, so rotation and scaling pivot at the base.
			// For example, a 32x48 sprite gets origin (16, 0).
			image.setOriginCenter();
			image.setOrigin(image.getOriginX(), 0.0f);
		}
		// An empty array fails here. The stored color comes from the first sprite only. It is a
		// copy, since getColor returns the sprite's own instance, which setColor changes.
		color = sprites[0].getColor().cpy();
	}

	/**
	 * Returns the individual image in the array.
	 * 
	 * @param index
	 * the index in the array
	 * @return
	 * the image
	 */
	public Sprite getSprite(int index) {
		return images[index];
	}

	/**
	 * Returns the first image in the array. For non-arrayed images, returns its
	 * general image file.
	 * 
	 * @return
	 * the general image
	 */
	public Sprite getSprite() {
		return images[0];
	}

	/**
	 * Returns the whole image as an array.
	 * 
	 * @return
	 * the image as an array
	 */
	public Sprite[] getArray() {
		return images;
	}

	/**
	 * Mirrors the image.
	 * 
	 * @param fliphoriz
	 * whether to mirror the images horizontally
	 */
	public void flip(boolean fliphoriz) {
		for (Sprite image : images) {
			image.flip(fliphoriz, false);
		}
	}
	
	public void revertColor() {
		// Only the first frame is restored. Other frames keep their current color.
		images[0].setColor(color);
	}
}
