/*
 * Checks that a played game survives saving through profile.json, both via the home prompt and via
 * app pause, and that New Game after play wipes everything back. Each test plays the same short
 * script, then compares the saved game with a fresh app's restore field by field.
 */
package com.mygdx.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import city.Area;

import com.badlogic.gdx.Gdx;

import game.Game;

import harness.GameHarness;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import ui.PriceTag;

class SavedGameTest {

    /**
     * Flattens tags in game.areas order, the order SavedGame's arrays use, so index i lines up
     * across two games.
     */
    static List<PriceTag> tags(Game game){
        List<PriceTag> tags = new ArrayList<>();
        for(Area a: game.areas){
            tags.addAll(a.priceTags);
        }
        return tags;
    }

    /** Plays a little: two buildings bought, one sold high, area 2 unlocked. */
    static GameHarness play(){
        GameHarness h = GameHarness.newGame();
        List<PriceTag> clear = h.clearTags();
        h.trade(clear.get(0));
        h.trade(clear.get(1));
        // Lifts the second tag's price by 2000 so that the next trade, a sale, makes a profit.
        clear.get(1).updatePrice(h.game.atlas, h.game.numberDrawer, clear.get(1).price + 2000);
        h.trade(clear.get(1));
        // Tops up wealth so the 10000 unlock can be paid, confirms the prompt with yes at (460,
        // 170), then lets the reveal finish.
        h.game.updateWealth(10000);
        h.game.activateBuyArea(h.game.areas.get(2));
        h.run(1);
        h.click(460, 170);
        h.run(5);
        return h;
    }

    static void goHome(GameHarness h){
        // Presses the home button at the top right, then yes on its prompt, which saves and
        // returns to the title.
        h.click(760, 440);
        h.run(1);
        h.click(460, 170);
    }

    static GameHarness restartAndContinue(){
        // A new app reads the kept save; the title then offers continue, and the click at 480 /
        // 1.6 + 35 presses it.
        GameHarness h = GameHarness.start(800, 480, null);
        assertTrue(h.game.titleMenu.continueActive);
        h.click(400, 480 / 1.6f + 35);
        assertFalse(h.game.isTitleActive);
        return h;
    }

    static void assertSameGame(Game saved, Game restored){
        assertEquals(saved.wealthBar.currentWealth, restored.wealthBar.currentWealth);
        // Compares only the first four icons and the two flags that this script earns, ach2 and
        // ach4.
        for(int i = 0; i < 4; i++){
            assertEquals(saved.areas.get(i).isLocked, restored.areas.get(i).isLocked);
            assertEquals(saved.menu.achievementMenu.icons.get(i).shadedOut, restored.menu.achievementMenu.icons.get(i).shadedOut);
        }
        assertEquals(saved.achievements.ach2Unlocked, restored.achievements.ach2Unlocked);
        assertEquals(saved.achievements.ach4Unlocked, restored.achievements.ach4Unlocked);
        List<PriceTag> before = tags(saved), after = tags(restored);
        for(int i = 0; i < before.size(); i++){
            PriceTag a = before.get(i), b = after.get(i);
            assertEquals(a.price, b.price);
            assertEquals(a.initialPrice, b.initialPrice);
            assertEquals(a.building.isOwned, b.building.isOwned);
            assertEquals(a.building.boughtPrice, b.building.boughtPrice);
            assertEquals(a.type, b.type);
            assertEquals(a.isBought, b.isBought);
        }
    }

    @Test
    void homeSavesAndContinueRestoresTheGame(){
        GameHarness h = play();
        goHome(h);
        assertTrue(h.game.isTitleActive);
        GameHarness next = restartAndContinue();
        assertSameGame(h.game, next.game);
        assertTrue(next.game.achievements.ach4Unlocked);
        assertFalse(next.game.areas.get(2).isLocked);
        assertFalse(next.game.areas.get(2).priceTags.get(0).tile.animationLock);
    }

    @Test
    void leavingTheGameSavesAndLeavingTheTitleKeepsTheSave(){
        GameHarness h = play();
        // Pausing writes the save; a second app that only shows the title and then pauses must
        // leave the file unchanged.
        h.app.pause();
        String saved = Gdx.files.local("profile.json").readString();
        GameHarness.start(800, 480, null).app.pause();
        assertEquals(saved, Gdx.files.local("profile.json").readString());
        assertSameGame(h.game, restartAndContinue().game);
    }

    @Test
    void newGameAfterPlayStartsAfresh(){
        GameHarness h = play();
        goHome(h);
        // Presses the new game button, the same one GameHarness.newGame presses.
        h.click(400, 480 / 2.6f + 35);
        Game game = h.game;
        assertEquals(5000, h.wealth());
        assertFalse(game.achievements.ach2Unlocked || game.achievements.ach4Unlocked);
        for(int i = 0; i < 4; i++){
            assertEquals(i != 3, game.areas.get(i).isLocked);
        }
        for(int i = 0; i < 8; i++){
            assertTrue(game.menu.achievementMenu.icons.get(i).shadedOut);
        }
        for(PriceTag tag: tags(game)){
            assertFalse(tag.building.isOwned || tag.isBought || tag.isDown);
            assertEquals("yellowbar", tag.type);
            assertEquals(tag.initialPrice, tag.price);
        }
        // The stored profile data is back to a default SavedGame.
        assertTrue(game.service.retrieveProfile().data.isNew);
    }
}
