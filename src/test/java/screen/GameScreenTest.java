/*
 * Drives the game through GameHarness to check the title screen, the scaling of the virtual screen
 * and of touches, and the ad timer. Each test builds its own harness with fresh, newGame or start,
 * then feeds clicks and frames and reads the game's public fields. Screen and its scale factor are
 * read through static calls, so they reflect the most recent start.
 */
package screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TitleMenu;

import harness.GameHarness;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GameScreenTest {

    @Test
    void startsOnTheTitleWithContinueFadedAndInactive(){
        GameHarness h = GameHarness.fresh();
        assertTrue(h.game.isTitleActive);
        assertFalse(h.game.titleMenu.continueActive);

        // A click at height 480 / 1.6 + 35 leaves the title up, while the one at 480 / 2.6 + 35
        // closes it and makes continue active from then on.
        h.click(400, 480 / 1.6f + 35);
        assertTrue(h.game.isTitleActive);

        h.click(400, 480 / 2.6f + 35);
        assertFalse(h.game.isTitleActive);
        assertTrue(h.game.titleMenu.continueActive);
    }

    @Test
    void theTitleShowsNeitherButtonPressedBeforeATouch(){
        GameHarness h = GameHarness.newGame();
        // This menu is built fresh and checked before any touch; the harness's own title menu is
        // checked separately, after two clicks that leave the title showing.
        TitleMenu title = new TitleMenu(h.game, h.game.atlas, 800, 480);
        assertFalse(title.newgameDown || title.continueDown);
        h.click(760, 440);
        h.run(1);
        h.click(460, 170);
        h.frame();
        assertTrue(h.game.isTitleActive);
        assertFalse(h.game.titleMenu.newgameDown || h.game.titleMenu.continueDown);
    }

    @Test
    void scalesTheVirtualScreenByTheWindowHeight(){
        int[][] windows = {{1600, 1200}, {1000, 900}, {800, 800}, {800, 600}, {320, 320}};
        // Each expected size is the window size times the factor in the third column, e.g. 1600 by
        // 1200 times 0.66 gives 1056 by 792, and 320 by 320 times 1.5 gives 480 by 480.
        float[][] expected = {{1056, 792, 0.66f}, {900, 810, 0.9f}, {720, 720, 0.9f}, {800, 600, 1}, {480, 480, 1.5f}};
        for(int i = 0; i < windows.length; i++){
            GameHarness.start(windows[i][0], windows[i][1], null);
            assertEquals((int)expected[i][0], Screen.getInstance().getWidth());
            assertEquals((int)expected[i][1], Screen.getInstance().getHeight());
            assertEquals(expected[i][2], Screen.getModify(), 1e-4f);
        }
    }

    @Test
    void touchesAreScaledWithTheScreen(){
        GameHarness.fresh();
        GameHarness h = GameHarness.start(1600, 1200, null);
        // Coordinates are in the 1056 by 792 virtual screen: this is the title point of the first
        // test, 480 / 2.6 + 35, scaled to a height of 792.
        h.click(1056 / 2f, 792 / 2.6f + 35);
        assertFalse(h.game.isTitleActive);
        // the score button, top-left
        h.click(40, 792 - 40);
        assertTrue(h.game.menu.isShowing);
    }

    @Test
    void showsAdsAfter50sAndHidesThemAt70s(){
        List<Boolean> calls = new ArrayList<>();
        GameHarness.fresh();
        // The list records each value the game passes to the ad handler, in call order.
        GameHarness h = GameHarness.start(800, 480, calls::add);
        GameHarness.delta = 1;
        h.run(49);
        assertEquals(List.of(), calls);
        h.run(2);
        assertEquals(List.of(true), calls);
        h.run(18);
        assertEquals(List.of(true), calls);
        h.run(2);
        assertEquals(List.of(true, false), calls);
        // Running totals are 49, 51, 69, 71 and 122, so after the hide near 70 a further 51 gives
        // a third call that shows the ads again, meaning the timer starts over instead of
        // stopping.
        h.run(51);
        assertEquals(List.of(true, false, true), calls);
    }
}
