/*
 * Lays out a heading, a grid of eight AchievementIcons in two rows of four, and a text box below
 * them that shows the description of the last tapped icon. update, render, updateBar and renderBar
 * each forward to every icon, and the icons call showText and unselectAll back, so the selection
 * and the shown text are managed here while each icon polls input itself.
 */
package menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import images.AtlasRenderer;

import java.util.ArrayList;

import ui.NumberDrawer;

public class AchievementMenu {
	
	public float xpos;
	public float ypos;
	private float iconBackgroundWidth;
	private float iconSelectedWidth;
	private float achTextWidth;
	private float achTextHeight;
	private float textBoxWidth;
	private float textBoxHeight;
	public float iconBuffer;
	public float textDescriptionHeight;
	public String textDescription;
	public ArrayList<AchievementIcon> icons;
	/**
	 * Loops run to this count rather than icons.size(), so it must match the eight icons addIcons
	 * creates.
	 */
	public int numIcons;
	/**
	 * Once set by showText it stays true; tapping another icon only swaps the text.
	 */
	public boolean textShowing;
	
	public AchievementMenu(AtlasRenderer renderer, NumberDrawer numberDrawer, float xpos, float ypos) {
		this.xpos = xpos;
		this.ypos = ypos;
		iconBackgroundWidth = renderer.getSprite("achbackground").getWidth();
		iconSelectedWidth = renderer.getSprite("achselected").getWidth();
		achTextWidth = renderer.getSprite("achtext").getWidth();
		achTextHeight = renderer.getSprite("achtext").getHeight();
		textBoxWidth = renderer.getSprite("textbox").getWidth();
		textBoxHeight = renderer.getSprite("textbox").getHeight();
		// The gap between tiles is a fifth of a tile, so tiles repeat every 1.2 tile widths.
		iconBuffer = iconBackgroundWidth * 0.2f;
		icons = new ArrayList<>();
		numIcons = 8;
		textShowing = false;
		addIcons(renderer, numberDrawer);
	}
	
	private void addIcons(AtlasRenderer renderer, NumberDrawer numberDrawer) {
		// The first row's bottom is one tile plus two heading heights below ypos, leaving a
		// heading-height gap under the heading. Example: with a tile 100 wide and a gap of 20, the
		// columns sit at xpos, +120, +240 and +360 and the second row 120 lower.
		float x = xpos, y = ypos - achTextHeight * 2.0f - iconBackgroundWidth;
		icons.add(new AchievementIcon(renderer, numberDrawer, "ach1", "ach1text", "achtitle1", "$2000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(renderer, numberDrawer, "ach2", "ach2text", "achtitle2", "$3000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(renderer, numberDrawer, "ach3", "ach3text", "achtitle3", "$3000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(renderer, numberDrawer, "ach4", "ach4text", "achtitle4", "$4000", x, y)); x = xpos; y -= (iconBuffer + iconBackgroundWidth);
		icons.add(new AchievementIcon(renderer, numberDrawer, "ach5", "ach5text", "achtitle5", "$4000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(renderer, numberDrawer, "ach6", "ach6text", "achtitle6", "$2000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(renderer, numberDrawer, "ach7", "ach7text", "achtitle7", "$5000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(renderer, numberDrawer, "ach8", "ach8text", "achtitle8", "$1000000", x, y));
	}
	
	public void updateBar(float delta) {
		for (int i = 0; i < numIcons; ++i) {
			icons.get(i).updateBar(delta);
		}
	}
	
	public void renderBar(AtlasRenderer renderer, SpriteBatch batch) {
		for (int i = 0; i < numIcons; ++i) {
			icons.get(i).renderBar(renderer, batch);
		}
	}
	
	public void update(float delta) {
		for (int i = 0; i < numIcons; ++i) {
			icons.get(i).update(this, delta);
		}
	}
	
	public void render(AtlasRenderer renderer, SpriteBatch batch, float screenX, float screenY) {
		renderer.getSprite("achtext").setPosition(xpos, ypos - achTextHeight + screenY);
		renderer.getSprite("achtext").draw(batch);
		for (int i = 0; i < numIcons; ++i) {
			icons.get(i).render(renderer, batch, screenX, screenY);
		}
		// The box's top lies one gap below the second row (ypos less two heading heights, two
		// tiles and two gaps), and it starts one gap left of the grid.
		renderer.getSprite("textbox").setPosition(xpos + screenX - iconBuffer, ypos - iconBackgroundWidth - iconBuffer * 2.0f + screenY - achTextHeight * 2.0f - iconBackgroundWidth - textBoxHeight);
		renderer.getSprite("textbox").draw(batch);
		if (textShowing) {
			// The description starts two gaps right of the box's left edge, and its top sits two
			// gaps below the box's top.
			renderer.getSprite(textDescription).setPosition(xpos + iconBuffer + screenX, ypos - iconBackgroundWidth - iconBuffer * 4.0f + screenY - achTextHeight * 2.0f - iconBackgroundWidth - textDescriptionHeight);
			renderer.getSprite(textDescription).draw(batch);
		}
	}
	
	public void showText(String textName, float height) {
		textShowing = true;
		this.textDescription = textName;
		textDescriptionHeight = height;
	}
	
	public void unselectAll() {
		for (int i = 0; i < numIcons; ++i) {
			icons.get(i).selected = false;
		}
	}
}
