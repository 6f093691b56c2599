/*
 * Exercises price tags through GameHarness: opening and closing their drop-downs by clicks, buying
 * and selling against the player's wealth, and the timed price drift of an area's economy. Each
 * test starts with newGame, where wealth is 5000, and takes its tags from clearTags; trade buys or
 * sells a tag, and wealth reads the balance. The last two tests use area 3, and one of them
 * replaces its economy's random source to make the drift predictable.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import city.Area;

import harness.GameHarness;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

class PriceTagTest {

    @Test
    void aClickOpensOneTagAndClosesTheOthersAndASecondClickClosesIt(){
        GameHarness h = GameHarness.newGame();
        List<PriceTag> tags = h.clearTags();
        PriceTag first = tags.get(0), second = tags.get(1);
        // Subtracting 400 and 240 centres the tag in the 800 by 480 view before each click.
        h.game.screenX = first.x - 400;
        h.game.screenY = first.y - 240;
        h.clickTag(first);
        assertTrue(first.isDown);
        h.game.screenX = second.x - 400;
        h.game.screenY = second.y - 240;
        h.clickTag(second);
        assertTrue(second.isDown);
        assertFalse(first.isDown);
        h.clickTag(second);
        assertFalse(second.isDown);
    }

    /**
     * Presses at x, y, drags up to offY and releases there, then hovers over x, y with no touch.
     * The first frame at offY overshoots the view's lower edge, and the second holds it there.
     */
    static void pressOffAndHover(GameHarness h, float x, float y, float offY){
        h.press(x, y);
        h.hold(x, offY);
        h.hold(x, offY);
        h.release();
        h.hold(x, y);
    }

    @Test
    void aPressThatEndsOffTheTagOrItsButtonDoesNothingWhenThePointerLaterHovers(){
        GameHarness h = GameHarness.newGame();
        // The tag with the smallest y is used so that the view can be placed against its lower
        // edge.
        PriceTag tag = Collections.min(h.clearTags(), Comparator.comparing((PriceTag t) -> t.y));
        // at the lower edge of the view an upward drag moves the pointer off the city
        h.game.screenX = tag.x - 150;
        h.game.screenY = -200;
        // With screenX = tag.x - 150 and screenY = -200, the tag lies at 150, tag.y + 200 in view
        // coordinates.
        float x = 150, y = tag.y + 200;
        pressOffAndHover(h, x, y, y + 50);
        assertFalse(tag.isDown);

        h.clickTag(tag);
        assertTrue(tag.isDown);
        // Offsetting by half the drop-down height aims at the drop-down's button; because the
        // press is dragged off before release, nothing is bought and wealth stays at the starting
        // 5000.
        pressOffAndHover(h, x, y - tag.dropDownHeight / 2, y + 40);
        assertFalse(tag.isBought);
        assertEquals(5000, h.wealth());
    }

    @Test
    void buyingTakesThePriceAndTurnsTheTagOrange(){
        GameHarness h = GameHarness.newGame();
        PriceTag tag = h.clearTags().get(0);
        int price = tag.price;
        h.trade(tag);
        assertEquals(5000 - price, h.wealth());
        assertTrue(tag.isBought);
        assertTrue(tag.building.isOwned());
        assertEquals(price, tag.building.boughtPrice);
        assertEquals("orangebar", tag.type);
        assertTrue(tag.animation.isActive);
    }

    @Test
    void withTooLittleWealthTheTagStaysOpenAndNothingChanges(){
        GameHarness h = GameHarness.newGame();
        PriceTag tag = h.clearTags().get(0);
        // updateWealth adds a change, so subtracting 5000 leaves exactly one less than the price,
        // e.g. price 3000 gives -2001 and wealth 2999.
        h.game.updateWealth(tag.price - 1 - 5000);
        h.trade(tag);
        assertEquals(tag.price - 1, h.wealth());
        assertTrue(tag.isDown);
        assertFalse(tag.isBought);
        assertFalse(tag.building.isOwned());
        assertEquals("yellowbar", tag.type);
    }

    @Test
    void sellingPaysTheCurrentPriceAndEarnsSellHighOrSellLow(){
        GameHarness h = GameHarness.newGame();
        List<PriceTag> tags = h.clearTags();
        PriceTag high = tags.get(0), low = tags.get(1);
        h.trade(high);
        h.trade(low);
        int wealth = h.wealth();
        // A price 2000 over what was paid makes the sale pay the price plus 4000; 1000 under pays
        // the price plus 2000 and unlocks ach6.
        high.updatePrice(h.game.atlas, h.game.numberDrawer, high.building.boughtPrice + 2000);
        h.trade(high);
        assertEquals(wealth + high.price + 4000, h.wealth());
        assertTrue(h.game.achievements.ach4Unlocked);
        assertFalse(high.isBought);
        assertFalse(high.building.isOwned());
        assertEquals("yellowbar", high.type);

        wealth = h.wealth();
        low.updatePrice(h.game.atlas, h.game.numberDrawer, low.building.boughtPrice - 1000);
        h.trade(low);
        assertEquals(wealth + low.price + 2000, h.wealth());
        assertTrue(h.game.achievements.ach6Unlocked);
    }

    @Test
    void sellingWithinTheMarginsEarnsNothing(){
        GameHarness h = GameHarness.newGame();
        PriceTag tag = h.clearTags().get(0);
        h.trade(tag);
        // 1999 over and 999 under fall just inside the margins, so neither sale unlocks an
        // achievement; the rebuy at initialPrice sets the boughtPrice that the second offset is
        // taken from.
        tag.updatePrice(h.game.atlas, h.game.numberDrawer, tag.building.boughtPrice + 1999);
        h.trade(tag);
        tag.updatePrice(h.game.atlas, h.game.numberDrawer, tag.initialPrice);
        h.trade(tag);
        tag.updatePrice(h.game.atlas, h.game.numberDrawer, tag.building.boughtPrice - 999);
        h.trade(tag);
        assertFalse(h.game.achievements.ach4Unlocked);
        assertFalse(h.game.achievements.ach6Unlocked);
    }

    @Test
    void pricesOfUnlockedAreasDriftEveryThreeSecondsWithATrendArrow(){
        GameHarness h = GameHarness.newGame();
        Area areaOne = h.game.areas.get(3);
        // 2.9 seconds is short of the first three-second tick, so no arrow is set yet.
        h.run(2.9f);
        for(PriceTag tag: areaOne.priceTags){
            assertFalse(tag.priceGoingUp || tag.priceGoingDown);
        }
        h.run(30);
        boolean moved = false;
        for(PriceTag tag: areaOne.priceTags){
            assertTrue(tag.priceGoingUp || tag.priceGoingDown);
            assertTrue(tag.price >= tag.initialPrice / 2);
            moved |= tag.price != tag.initialPrice;
        }
        assertTrue(moved);
        // Area 0's tags keep their initial price through the same 32.9 seconds.
        for(PriceTag tag: h.game.areas.get(0).priceTags){
            assertEquals(tag.initialPrice, tag.price);
        }
    }

    /** Every draw answers 0.9: each tag changes, and a flip needs iteration * chance above 0.9. */
    static class HighRandom extends Random {
        @Override
        public float nextFloat(){
            return 0.9f;
        }
    }

    @Test
    void aFallingPriceStopsAtHalfAndOwnedBuildingsRiseForLonger(){
        GameHarness h = GameHarness.newGame();
        Area areaOne = h.game.areas.get(3);
        areaOne.economy.random = new HighRandom();
        PriceTag falling = areaOne.priceTags.get(0), owned = areaOne.priceTags.get(1), unowned = areaOne.priceTags.get(2);
        falling.priceGoingDown = true;
        // initialPrice / 2 is integer division, e.g. 3001 gives 1500, so the tag starts 10 above
        // the floor that the next tick must stop at.
        falling.updatePrice(h.game.atlas, h.game.numberDrawer, falling.initialPrice / 2 + 10);
        // Ownership is set on the building directly, with no trade, so wealth is untouched.
        owned.building.isOwned = true;
        for(PriceTag tag: List.of(owned, unowned)){
            tag.priceGoingUp = true;
            // Both rising tags start at iteration 11 and get the same 0.9 draws, so ownership is
            // the only difference between them.
            tag.priceIteration = 11;
        }
        // 3.1 seconds covers exactly one three-second tick.
        h.run(3.1f);
        assertEquals(falling.initialPrice / 2, falling.price);
        assertTrue(unowned.priceGoingDown);
        assertTrue(owned.priceGoingUp);
        assertNotEquals(owned.initialPrice, owned.price);
    }
}
