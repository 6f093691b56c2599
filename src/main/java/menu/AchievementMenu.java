package menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import images.AtlasRenderer;

import java.util.ArrayList;

import ui.NumberDrawer;

/**
 * Title at the top, then two rows of four achievement icons, then a text box for the selected
 * icon's description.
 */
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
	public int numIcons;
	public boolean textShowing;
	
	public AchievementMenu(AtlasRenderer drawer, NumberDrawer drawer2, float xpos, float ypos) {
		this.xpos = xpos;
		this.ypos = ypos;
		iconBackgroundWidth = drawer.getSprite("achbackground").getWidth();
		iconSelectedWidth = drawer.getSprite("achselected").getWidth();
		achTextWidth = drawer.getSprite("achtext").getWidth();
		achTextHeight = drawer.getSprite("achtext").getHeight();
		textBoxWidth = drawer.getSprite("textbox").getWidth();
		textBoxHeight = drawer.getSprite("textbox").getHeight();
		// The gap between icons is 20% of the icon width. For example, width 100 gives a gap of 20
		// and a step of 120.
		iconBuffer = iconBackgroundWidth * 0.2f;
		icons = new ArrayList<>();
		// Every loop indexes icons up to this count, so it must not exceed the number added in
		// addIcons.
		numIcons = 8;
		textShowing = false;
		addIcons(drawer, drawer2);
	}
	
	private void addIcons(AtlasRenderer drawer, NumberDrawer drawer2) {
		// y is the bottom of the first row, which sits two title heights plus one icon below ypos.
		float x = xpos, y = ypos - achTextHeight * 2.0f - iconBackgroundWidth;
		icons.add(new AchievementIcon(drawer, drawer2, "ach1", "ach1text", "achtitle1", "$2000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(drawer, drawer2, "ach2", "ach2text", "achtitle2", "$3000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(drawer, drawer2, "ach3", "ach3text", "achtitle3", "$3000", x, y)); x += iconBuffer + iconBackgroundWidth;
		// After the fourth icon, x wraps back to xpos and y drops by one step for the second row.
		icons.add(new AchievementIcon(drawer, drawer2, "ach4", "ach4text", "achtitle4", "$4000", x, y)); x = xpos; y -= (iconBuffer + iconBackgroundWidth);
		icons.add(new AchievementIcon(drawer, drawer2, "ach5", "ach5text", "achtitle5", "$4000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(drawer, drawer2, "ach6", "ach6text", "achtitle6", "$2000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(drawer, drawer2, "ach7", "ach7text", "achtitle7", "$5000", x, y)); x += iconBuffer + iconBackgroundWidth;
		icons.add(new AchievementIcon(drawer, drawer2, "ach8", "ach8text", "achtitle8", "$1000000", x, y));
	}
	
	public void updateBar(float delta) {
		for (int i = 0; i < numIcons; ++i) {
			icons.get(i).updateBar(delta);
		}
	}
	
	public void renderBar(AtlasRenderer drawer, SpriteBatch batch) {
		for (int i = 0; i < numIcons; ++i) {
			icons.get(i).renderBar(drawer, batch);
		}
	}
	
	public void update(float delta) {
		for (int i = 0; i < numIcons; ++i) {
			icons.get(i).update(this, delta);
		}
	}
	
	public void render(AtlasRenderer drawer, SpriteBatch batch, float screenX, float screenY) {
		// The title follows only the vertical scroll offset; icons and the text box follow both
		// offsets.
		drawer.getSprite("achtext").setPosition(xpos, ypos - achTextHeight + screenY);
		drawer.getSprite("achtext").draw(batch);
		for (int i = 0; i < numIcons; ++i) {
			icons.get(i).render(drawer, batch, screenX, screenY);
		}
		// The text box top sits one gap below the second row and starts one gap left of xpos.
		drawer.getSprite("textbox").setPosition(xpos + screenX - iconBuffer, ypos - iconBackgroundWidth - iconBuffer * 2.0f + screenY - achTextHeight * 2.0f - iconBackgroundWidth - textBoxHeight);
		drawer.getSprite("textbox").draw(batch);
		if (textShowing) {
			// The description starts two gaps below the text box top and two gaps in from its left
			// edge.
			drawer.getSprite(textDescription).setPosition(xpos + iconBuffer + screenX, ypos - iconBackgroundWidth - iconBuffer * 4.0f + screenY - achTextHeight * 2.0f - iconBackgroundWidth - textDescriptionHeight);
			drawer.getSprite(textDescription).draw(batch);
		}
	}
	
	/**
	 * Once shown, text stays visible; a later call only replaces it.
	 */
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
