/*
 * Runs AtlasRenderer through its calls on the mocked GL: loading sprites singly, as a list or
 * flipped, and copying one under a new name. It then nudges origins, measures, resets colour,
 * draws, and reloads after dispose.
 */
package images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import harness.GameHarness;

import org.junit.jupiter.api.Test;

class AtlasRendererTest {

    @Test
    void loadsGetsDrawsNudgesMeasuresAndReloadsSprites(){
        GameHarness.boot();
        AtlasRenderer atlas = new AtlasRenderer();
        atlas.initImage("roadblank");
        atlas.initImages("yellowstar1");
        atlas.initImages("yellowstar1", "flippedstar", true);
        atlas.initImage("roadblank", "copy");

        Sprite road = atlas.getSprite("roadblank");
        assertEquals(132, road.getWidth());
        // Origin x is half the 132 width, 66, and origin y starts at 0.
        assertEquals(66, road.getOriginX());
        assertEquals(0, road.getOriginY());
        assertEquals(1, atlas.getSprites("yellowstar1").length);
        assertFalse(atlas.getSprite("yellowstar1", 0).isFlipX());
        assertTrue(atlas.getSprite("flippedstar").isFlipX());
        assertNotSame(road, atlas.getSprite("copy"));

        atlas.nudge("roadblank", 0, 4, 2);
        atlas.nudge("roadblank", 0, 1, 1);
        // Nudges add up: 66 + 4 + 1 = 71 and 0 + 2 + 1 = 3.
        assertEquals(71, road.getOriginX());
        assertEquals(3, road.getOriginY());
        assertEquals(132, atlas.getSize("roadblank"));
        // getSize gives the width, 132 for roadblank and 400 for achbar, even though achbar was
        // never loaded with initImage.
        assertEquals(400, atlas.getSize("achbar"));

        road.setColor(0, 0, 0, 0.6f);
        atlas.revertColor("roadblank");
        assertEquals(Color.WHITE, road.getColor());

        SpriteBatch batch = new SpriteBatch();
        batch.begin();
        atlas.render(batch, "roadblank");
        atlas.render(batch, "flippedstar", 0);
        batch.end();

        atlas.dispose();
        // undispose reloads from cityatlas.atlas, after which initImage loads sprites again.
        atlas.undispose("cityatlas.atlas");
        atlas.initImage("achbar");
        assertEquals(80, atlas.getSprite("achbar").getHeight());
    }
}
