package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import city.Area;

import harness.GameHarness;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import ui.PriceTag;

class CityTest {

    @Test
    void newGameShowsAreaOneUnlockedAndTheOthersLocked(){
        GameHarness h = GameHarness.newGame();
        assertEquals(5000, h.wealth());
        assertEquals(4, h.game.areas.size());
        Area areaOne = h.game.areas.get(3);
        assertFalse(areaOne.isLocked);
        assertEquals(areaOne.numPriceTags, areaOne.priceTags.size());
        for(PriceTag tag: areaOne.priceTags){
            assertFalse(tag.tile.animationLock);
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
        assertEquals(startX + 100, h.game.screenX, 0.01f);
        assertEquals(startY - 50, h.game.screenY, 0.01f);
        h.release();
        for(int i = 0; i < 3; i++){
            h.press(700, 240);
            h.hold(100, 240);
            h.release();
        }
        assertEquals(800, h.game.screenX, 0.01f);
    }

    @Test
    void aLongUpwardDragStopsTheViewAtItsLowerEdge(){
        GameHarness h = GameHarness.newGame();
        h.press(400, 20);
        for(int i = 0; i < 20; i++){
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
                shades.add(base.startsWith("brown") ? "brown" : base.startsWith("red") ? "red" : "white");
            }
        }
        assertEquals(Set.of("red", "white", "brown"), shades);
    }
}
