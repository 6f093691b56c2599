package images;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;

/**
 * The AtlasRenderer is used to render the saved atlas.
 *
 */
public class AtlasRenderer {

	/**
	 * Sprites stored in images keep references to this atlas's textures.
	 */
	TextureAtlas atlas;
	// The images all are stored in this map.
	HashMap<String, SpriteWrapper> images;
	
	public AtlasRenderer() {
		// Page images named in the atlas file are resolved relative to the internal root
		// directory.
		atlas = new TextureAtlas(Gdx.files.internal("cityatlas.atlas"), Gdx.files.internal(""));
		images = new HashMap<>();
	}
	
	/**
	 * Initializes a sprite to be stored.
	 * @param name
	 * the name of the image file
	 */
	public void initImage(String name) {
		// createSprite returns null for an unknown region. The wrapper then dereferences that
		// null, so the name must exist in the atlas.
		Sprite[] image = new Sprite[]{atlas.createSprite(name)};
		images.put(name, new SpriteWrapper(image));
	}
	
	/**
	 * Initializes an array of sprites
	 * @param name
	 * the name of the image file
	 */
	public void initImages(String name) {
		// Collects every region with this name in index order. At least one region must match,
		// because the wrapper reads element 0.
		Sprite[] image = atlas.createSprites(name).toArray(Sprite.class);
		images.put(name, new SpriteWrapper(image));
	}
	
	/**
	 * Initializes an array of flipped sprites
	 * @param oldname
	 * the old image's name
	 * @param name
	 * the new image's name
	 * @param fliphoriz
	 * whether to flip the images horizontally
	 */
	public void initImages(String oldname, String name, boolean fliphoriz) {
		// Creates new Sprite instances, so flipping them leaves any entry stored under oldname
		// unchanged.
		Sprite[] image = atlas.createSprites(oldname).toArray(Sprite.class);
		SpriteWrapper wrap = new SpriteWrapper(image);
		// Passing false leaves the sprites unflipped.
		wrap.flip(fliphoriz);
		images.put(name, wrap);
	}
	
	/**
	 * Draws nothing.
	 * @param batch
	 * the batch to draw to
	 */
	public void draw(SpriteBatch batch) {
	}

	/**
	 * Used to dispose the whole atlas after use.
	 */
	public void dispose() {
		// Stored sprites still point at the disposed textures. undispose loads a new atlas but
		// does not rebuild the entries in images.
		atlas.dispose();
	}
	
	/**
	 * Recreates the atlas from the given file.
	 * @param type
	 * the name of the atlas to be recreated
	 */
	public void undispose(String type) {
		// type is an internal file path to an atlas file.
		atlas = new TextureAtlas(Gdx.files.internal(type), Gdx.files.internal(""));
	}
	
	/**
	 * Used to render one specific image to the screen.
	 * @param batch
	 * the batch to render to
	 * @param imageName
	 * the name of the image to render
	 */
	public void render(SpriteBatch batch, String imageName) {
		// imageName must have been initialized first. An unknown key makes get return null.
		images.get(imageName).getSprite().draw(batch);
	}
	
	/**
	 * Used to render one of the array images.
	 * @param batch
	 * the batch to render to
	 * @param imageName
	 * the name of the image array to render
	 * @param currentFrame
	 * the frame of the image array
	 */
	public void render(SpriteBatch batch, String imageName, int currentFrame) {
		images.get(imageName).getSprite(currentFrame).draw(batch);
	}
	
	/**
	 * Returns the image.
	 * @param imageName
	 * the name of the image to get
	 * @param currentFrame
	 * the number of the image array to get
	 * @return
	 * the image's Sprite class
	 */
	public Sprite getSprite(String imageName, int currentFrame) {
		return images.get(imageName).getSprite(currentFrame);
	}
	
	/**
	 * Returns the image
	 * @param imageName
	 * the name of the image to get
	 * @return
	 * the image's Sprite
	 */
	public Sprite getSprite(String imageName) {
		return images.get(imageName).getSprite();
	}
	
	/**
	 * Returns the array image
	 * @param baseImage
	 * the base name of the array image
	 * @return
	 * the image as an array
	 */
	public Sprite[] getSprites(String baseImage) {
		return images.get(baseImage).getArray();
	}
	
	/**
	 * Used to adjust the origin of a sprite.
	 * @param name
	 * the name of the image
	 * @param index
	 * the index of the image (if its arrayed)
	 * @param x
	 * the x of the adjustment
	 * @param y
	 * the y of the adjustment
	 */
	public void nudge(String name, int index, float x, float y) {
		// Offsets are added to the current origin, so repeated calls accumulate on top of the
		// bottom-center default.
		float beforeX = images.get(name).images[index].getOriginX();
		float beforeY = images.get(name).images[index].getOriginY();
		images.get(name).images[index].setOrigin(beforeX + x, beforeY + y);
	}
	
	/**
	 * Returns the image's size.
	 * @param name
	 * the name of the image
	 * @return
	 * the image's width
	 */
	public float getSize(String name) {
		// For a name that was never initialized, a sprite is created only to read its width and is
		// not stored.
		return (images.containsKey(name) ? images.get(name).getSprite().getWidth() : atlas.createSprite(name).getWidth());
	}
	
	/**
	 * Stores a copy of an existing atlas image under a new name.
	 * 
	 * @param sourceName
	 * the name of the preexisting image to copy
	 * @param name
	 * the name of the new image to create
	 */
	public void initImage(String sourceName, String name) {
		// A new sprite is created, so changes to the copy do not affect the entry stored under
		// sourceName.
		Sprite[] image = new Sprite[]{atlas.createSprite(sourceName)};
		SpriteWrapper wrap = new SpriteWrapper(image);
		images.put(name, wrap);
	}
	
	/**
	 * Restores the image's stored color.
	 * @param base
	 * the name of the image
	 */
	public void revertColor(String base) {
		// Only the first sprite of the entry is recolored.
		images.get(base).revertColor();
	}
}
