/*
 * Drives the slide-in menu, its achievement icons and the home prompt through real clicks. The
 * menu opens from the corner button or the wealth bar and closes with done or exit. Clicks select
 * icons, and profile.json is saved only when the home prompt gets yes.
 */
package menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;

import harness.GameHarness;

import org.junit.jupiter.api.Test;

import tile.Building;
import ui.PriceTag;

class MenuTest {

    /**
     * Virtual positions, y up, of the done button, the exit button and the wealth bar.
     */
    static final float DONE_X = 400, DONE_Y = 48, EXIT_X = 713, EXIT_Y = 470, BAR_X = 400, BAR_Y = 450;

    @Test
    void theStatsMenuShowsOwnedBuildingsAssetsAndWealth(){
        GameHarness h = GameHarness.newGame();
        PriceTag small = null;
        // Keeps the last clear small building, which the trade then buys.
        for(PriceTag tag: h.clearTags()){
            if(tag.building.type == Building.BuildingType.small){
                small = tag;
            }
        }
        h.trade(small);
        h.click(40, 440);
        // Half a second lets the menu finish sliding in.
        h.run(0.5f);
        Menu menu = h.game.menu;
        assertTrue(menu.isShowing);
        assertFalse(menu.goingDown);
        assertEquals("1", h.game.stats.numSmallString);
        assertEquals("0", h.game.stats.numMediumString);
        assertEquals("0", h.game.stats.numLargeString);
        // Assets count the one building at its current price, and wealth matches the bar.
        assertEquals("$" + small.price, h.game.stats.assetsString);
        assertEquals("$" + h.wealth(), h.game.stats.wealthString);

        h.click(DONE_X, DONE_Y);
        h.run(0.5f);
        assertFalse(menu.isShowing);
        h.click(40, 440);
        h.run(0.5f);
        h.click(EXIT_X, EXIT_Y);
        h.run(0.5f);
        assertFalse(menu.isShowing);
    }

    @Test
    void theWealthBarOpensTheMenuWhichOnePressOfDoneCloses(){
        GameHarness h = GameHarness.newGame();
        Menu menu = h.game.menu;
        h.click(BAR_X, BAR_Y);
        h.run(0.5f);
        assertTrue(menu.isShowing);
        h.click(DONE_X, DONE_Y);
        h.run(0.5f);
        assertFalse(menu.isShowing);
        // a release over the bar that no held press began there leaves the menu shut
        h.tap(BAR_X, BAR_Y);
        h.run(0.5f);
        assertFalse(menu.isShowing);
    }

    @Test
    void aClickOnAnIconSelectsItAndShowsItsDescription(){
        GameHarness h = GameHarness.newGame();
        h.click(40, 440);
        h.run(0.5f);
        AchievementMenu achievements = h.game.menu.achievementMenu;
        AchievementIcon first = achievements.icons.get(0), third = achievements.icons.get(2);
        h.click(third.xpos + 5, third.ypos + 5);
        assertTrue(third.selected);
        // Selecting an icon shows its description key, and selecting another icon deselects the
        // first.
        assertEquals("ach3text", achievements.textDescription);
        h.click(first.xpos + 5, first.ypos + 5);
        assertTrue(first.selected);
        assertFalse(third.selected);
        assertEquals("ach1text", achievements.textDescription);
        // Selection does not unshade an unearned icon.
        assertTrue(first.shadedOut);
    }

    @Test
    void theHomePromptSavesAndReturnsToTheTitleOnlyOnYes(){
        GameHarness h = GameHarness.newGame();
        PromptMenu prompt = h.game.homeScreenPrompt;
        h.click(760, 440);
        h.run(1);
        assertTrue(prompt.stopped);
        // 350,170 is no, 573,343 is the X, and 460,170 is yes, positions shared with the area
        // prompt.
        h.click(350, 170);
        h.run(1);
        assertFalse(prompt.isActive);
        h.click(760, 440);
        h.run(1);
        h.click(573, 343);
        h.run(1);
        assertFalse(prompt.isActive);
        assertFalse(h.game.isTitleActive);
        // Neither no nor X writes the save.
        assertFalse(Gdx.files.local("profile.json").exists());

        h.click(760, 440);
        h.run(1);
        h.click(460, 170);
        assertTrue(h.game.isTitleActive);
        assertTrue(Gdx.files.local("profile.json").exists());
        // Yes writes the save with isNew false, the value fillData sets.
        assertFalse(h.game.service.retrieveProfile().data.isNew);
    }
}
