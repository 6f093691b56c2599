/*
 * Checks the city a new game builds: four areas holding 41 buildings, with only the last one open.
 * It also checks that dragging scrolls the view and stops at its edges, that all three building
 * shades appear, and which tile pieces TileFactory picks when fed a rigged Random.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import city.Area;

import harness.GameHarness;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

import tile.Tile;
import tile.TileFactory;

import ui.PriceTag;

class CityTest {

    @Test
    void newGameShowsAreaOneUnlockedAndTheOthersLocked(){
        GameHarness h = GameHarness.newGame();
        assertEquals(5000, h.wealth());
        assertEquals(4, h.game.areas.size());
        // Area one is the last entry in game.areas, index 3.
        Area areaOne = h.game.areas.get(3);
        assertFalse(areaOne.isLocked);
        assertEquals(areaOne.numPriceTags, areaOne.priceTags.size());
        for(PriceTag tag: areaOne.priceTags){
            assertFalse(tag.tile.animationLock);
            // Each tag points at the same building object as its tile.
            assertEquals(tag.tile.building, tag.building);
        }
        for(int i = 0; i < 3; i++){
            assertTrue(h.game.areas.get(i).isLocked);
        }
        int buildings = 0;
        for(Area a: h.game.areas){
            buildings += a.priceTags.size();
        }
        assertEquals(41, buildings);
    }

    @Test
    void draggingMovesTheViewWithinItsBounds(){
        GameHarness h = GameHarness.newGame();
        float startX = h.game.screenX, startY = h.game.screenY;
        h.press(400, 200);
        h.hold(300, 250);
        // Moving the finger left 100 and up 50 moves the view right 100 and down 50, opposite to
        // the finger.
        assertEquals(startX + 100, h.game.screenX, 0.01f);
        assertEquals(startY - 50, h.game.screenY, 0.01f);
        h.release();
        for(int i = 0; i < 3; i++){
            h.press(700, 240);
            h.hold(100, 240);
            h.release();
        }
        // Three 600-unit drags to the left pin screenX at 800, where the view stops.
        assertEquals(800, h.game.screenX, 0.01f);
    }

    @Test
    void aLongUpwardDragStopsTheViewAtItsLowerEdge(){
        GameHarness h = GameHarness.newGame();
        h.press(400, 20);
        for(int i = 0; i < 20; i++){
            // Twenty 20-unit steps plus a final one drag 400 units upward, yet screenY stops at
            // -200.
            h.hold(400, 20 + (i + 1) * 20);
        }
        h.hold(400, 420);
        assertEquals(-200, h.game.screenY, 0.01f);
        h.release();
    }

    @Test
    void aNewCityHasBuildingsOfAllThreeShades(){
        GameHarness h = GameHarness.newGame();
        Set<String> shades = new HashSet<>();
        for(Area a: h.game.areas){
            for(PriceTag tag: a.priceTags){
                String base = tag.tile.base;
                // Any base that starts with neither brown nor red counts as white.
                shades.add(base.startsWith("brown") ? "brown" : base.startsWith("red") ? "red" : "white");
            }
        }
        assertEquals(Set.of("red", "white", "brown"), shades);
    }

    /** Every pick is the last entry of its list; nextFloat decides office (0.9) or plain roof (0.2). */
    static class LastRandom extends Random {
        final float f;

        LastRandom(float f){
            this.f = f;
        }

        @Override
        public int nextInt(int bound){
            return bound - 1;
        }

        @Override
        public float nextFloat(){
            return f;
        }
    }

    @Test
    void theLastBaseFloorAndRoofOfEachListAreBuilt(){
        GameHarness h = GameHarness.newGame();
        TileFactory factory = h.game.areas.get(3).tileFactory;
        // Columns are the shade, the float nextFloat returns, and then the expected base, floor 0
        // name and floor 2 name.
        String[][] cases = {
                {"white", "0.9", "whitered1", "mediumwindow", "plainroof8"},
                {"white", "0.2", "whitered1", "whitesquarewindow", "edgeroof"},
                {"brown", "0.9", "redbrown1", "brownmediumwindow", "plainroof8"},
                {"brown", "0.2", "redbrown1", "brownsquare", "edgeroof"}};
        for(String[] c: cases){
            factory.rand = new LastRandom(Float.parseFloat(c[1]));
            Tile tile = factory.makeBuildingTile(h.game.atlas, 0, 0, TileFactory.Shade.valueOf(c[0]), 1, 2);
            assertEquals(c[2], tile.base);
            assertEquals(c[3], tile.building.floors.get(0).name);
            assertEquals(c[4], tile.building.floors.get(2).name);
        }
    }
}
