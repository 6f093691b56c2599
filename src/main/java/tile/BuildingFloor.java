/*
 * Resolves one floor or roof piece to an atlas sprite name and its pixel height at construction,
 * then draws that sprite centred horizontally on a point, optionally darkened. Office pieces use
 * the given name unchanged. Other pieces append the side number, which picks one of two variants
 * of the same design.
 */
package tile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import images.AtlasRenderer;

public class BuildingFloor {
    //used for storing info on buildings (floor type, building etc...) as well as rendering them
    //also for roofs and items that aren't tiles
    public String name;
    public int side;
    public boolean isOffice;
    public String renderString;
    public float height;

    public BuildingFloor(String name, int side, boolean isOffice, AtlasRenderer atlasRenderer){
        this.name = name;
        this.side = side;
        this.isOffice = isOffice;

        if(isOffice){
            //office
            renderString = name;
            height = atlasRenderer.getSprite(name).getHeight();
        }else{
            //random building
            if(side == 1){
                renderString = name + "1";
                height = atlasRenderer.getSprite(renderString).getHeight();
            }else if(side == 2){
                renderString = name + "2";
                height = atlasRenderer.getSprite(renderString).getHeight();
            }
        }
    }

    public void render(AtlasRenderer atlasRenderer, SpriteBatch batch, float xpos, float ypos, boolean locked){
        // Each branch places the sprite with its bottom at ypos and its centre at xpos. For
        // example, a 60-wide sprite at xpos 200 is drawn starting at x 170.
        if(isOffice){
            float w = atlasRenderer.getSprite(name).getWidth();
            atlasRenderer.getSprite(name).setPosition(xpos - w/2, ypos);
            atlasRenderer.getSprite(name).draw(batch);

            // When locked, the same sprite is drawn a second time in black at 0.6 alpha over the
            // first, darkening it rather than replacing it. revertColor then runs whether or not
            // the tint was applied.
            if(locked){
                atlasRenderer.getSprite(name).setColor(0, 0, 0, 0.6f);
                atlasRenderer.getSprite(name).draw(batch);
            }

            atlasRenderer.revertColor(name);

        }else{
            //non office
            if(side == 1){
                float w = atlasRenderer.getSprite(renderString).getWidth();
                atlasRenderer.getSprite(renderString).setPosition(xpos - w/2, ypos);
                atlasRenderer.getSprite(renderString).draw(batch);

                if(locked){
                    atlasRenderer.getSprite(renderString).setColor(0, 0, 0, 0.6f);
                    atlasRenderer.getSprite(renderString).draw(batch);
                }

                atlasRenderer.revertColor(renderString);
            }else if(side == 2){
                float w = atlasRenderer.getSprite(renderString).getWidth();
                atlasRenderer.getSprite(renderString).setPosition(xpos - w/2, ypos);
                atlasRenderer.getSprite(renderString).draw(batch);

                if(locked){
                    atlasRenderer.getSprite(renderString).setColor(0, 0, 0, 0.6f);
                    atlasRenderer.getSprite(renderString).draw(batch);
                }

                atlasRenderer.revertColor(renderString);
            }
        }
    }
}
