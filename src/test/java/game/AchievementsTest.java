/*
 * Walks one new game through every achievement rule in turn, checking that each purchase or wealth
 * change moves wealth by exactly the price plus any reward, and that each reward is paid once. A
 * second test follows an earned achievement's bar as it slides up, idles, slides down and hides
 * over time.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import city.Area;

import harness.GameHarness;

import java.util.ArrayList;
import java.util.List;

import menu.AchievementIcon;
import menu.PromptMenu;

import org.junit.jupiter.api.Test;

import tile.Building;
import ui.PriceTag;

class AchievementsTest {

    /**
     * Uses the same order as SavedGame.fillData, so index i is achievement i+1 and icon i.
     */
    boolean[] earned(Game game){
        Achievements a = game.achievements;
        return new boolean[]{a.ach1Unlocked, a.ach2Unlocked, a.ach3Unlocked, a.ach4Unlocked,
                a.ach5Unlocked, a.ach6Unlocked, a.ach7Unlocked, a.ach8Unlocked};
    }

    @Test
    void eachAchievementIsEarnedByItsRuleAndPaidOnce(){
        GameHarness h = GameHarness.newGame();
        Game game = h.game;
        game.updateWealth(10000);
        // Gaining 10000 pays a 4000 reward at once: 5000 + 10000 + 4000 = 19000. The next 2000000
        // adds no reward, so this rule pays once.
        assertEquals(15000 + 4000, h.wealth());
        game.updateWealth(2000000);
        assertEquals(2019000, h.wealth());

        List<PriceTag> small = new ArrayList<>(), medium = new ArrayList<>(), large = new ArrayList<>();
        // Sorts every tag in the city, locked areas included, by building size.
        for(Area a: game.areas){
            for(PriceTag tag: a.priceTags){
                (tag.building.type == Building.BuildingType.small ? small
                        : tag.building.type == Building.BuildingType.medium ? medium : large).add(tag);
            }
        }
        for(int i = 0; i < 4; i++){
            int wealth = h.wealth();
            assertTrue(game.buyBuilding(small.get(i).price, small.get(i).building));
            assertEquals(wealth - small.get(i).price, h.wealth());
        }
        int wealth = h.wealth();
        // The fifth small building pays 2000.
        game.buyBuilding(small.get(4).price, small.get(4).building);
        assertEquals(wealth - small.get(4).price + 2000, h.wealth());

        for(int i = 0; i < 3; i++){
            wealth = h.wealth();
            game.activateBuyArea(game.areas.get(i));
            game.promptYes(PromptMenu.Prompt.buyarea);
            // Only the first area unlock pays 3000; the next two pay nothing more.
            assertEquals(wealth - 10000 + (i == 0 ? 3000 : 0), h.wealth());
        }

        wealth = h.wealth();
        game.buyBuilding(large.get(0).price, large.get(0).building);
        // The first large building pays 5000.
        assertEquals(wealth - large.get(0).price + 5000, h.wealth());

        for(int i = 0; i < 10; i++){
            wealth = h.wealth();
            game.buyBuilding(medium.get(i).price, medium.get(i).building);
            // The tenth medium building pays 3000.
            assertEquals(wealth - medium.get(i).price + (i == 9 ? 3000 : 0), h.wealth());
        }
        assertFalse(game.achievements.ach8Unlocked);

        List<PriceTag> rest = new ArrayList<>();
        rest.addAll(small.subList(5, small.size()));
        rest.addAll(medium.subList(10, medium.size()));
        rest.addAll(large.subList(1, large.size()));
        for(PriceTag tag: rest){
            wealth = h.wealth();
            game.buyBuilding(tag.price, tag.building);
            // The last remaining building pays 1000000, since owning every building earns ach8.
            assertEquals(wealth - tag.price + (tag == rest.get(rest.size() - 1) ? 1000000 : 0), h.wealth());
        }
        // Achievements 4 and 6 stay unearned, and only their icons stay shaded.
        assertEquals(List.of(true, true, true, false, true, false, true, true), toList(earned(game)));
        for(int i = 0; i < 8; i++){
            assertEquals(i == 3 || i == 5, game.menu.achievementMenu.icons.get(i).shadedOut);
        }
    }

    List<Boolean> toList(boolean[] flags){
        List<Boolean> list = new ArrayList<>();
        for(boolean f: flags){
            list.add(f);
        }
        return list;
    }

    @Test
    void anEarnedAchievementSlidesItsBarUpWithStarsAndAwayAgain(){
        GameHarness h = GameHarness.newGame();
        h.game.updateWealth(10000);
        AchievementIcon icon = h.game.menu.achievementMenu.icons.get(4);
        // Icon 4 is achievement 5, the one this wealth gain earns, and its bar starts sliding up
        // at once.
        assertEquals(AchievementIcon.BarState.goingup, icon.barState);
        h.run(0.5f);
        assertEquals(AchievementIcon.BarState.idle, icon.barState);
        // After half a second the bar is fully up. It waits about three seconds with its star
        // animation, then slides away in under a second.
        assertEquals(icon.achBarHeight, icon.currentBarY);
        assertTrue(icon.animation.isActive);
        h.run(3);
        assertEquals(AchievementIcon.BarState.goingdown, icon.barState);
        h.run(1);
        assertEquals(AchievementIcon.BarState.notshowing, icon.barState);
    }
}
