/*
 * Drives the unlock flow of a locked area through real clicks: too little money opens no prompt,
 * and cancel or X leaves the area locked. Yes pays for the area, earns a reward and reveals its
 * tiles over several seconds.
 */
package city;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import harness.GameHarness;

import org.junit.jupiter.api.Test;

import tile.Tile;
import ui.PriceTag;

class AreaTest {

    /** Clicks the unlock button of a locked area, with the button in view. */
    static void clickUnlock(GameHarness h, Area area){
        // Finds the point on the area's tile two along each axis using the isometric sums; when
        // xpos equals ypos, x comes out 0.
        float x = (area.xpos + 2) * area.tileWidth / 2 - (area.ypos + 2) * area.tileWidth / 2;
        float y = (area.ypos + 2) * area.tileHeight / 2 + (area.xpos + 2) * area.tileHeight / 2.5f;
        // Scrolls the view so that point lands at the centre of the 800x480 view, then clicks half
        // a button's width and height beyond it.
        h.game.screenX = x - 400;
        h.game.screenY = y - 240;
        h.click(400 + area.buttonWidth / 2, 240 + area.buttonHeight / 2);
        h.run(1);
    }

    @Test
    void unlockingAnAreaNeeds10000AndAConfirmedPrompt(){
        GameHarness h = GameHarness.newGame();
        Area area = h.game.areas.get(1);
        clickUnlock(h, area);
        // With only the starting 5000, the click opens no prompt.
        assertFalse(h.game.buyMenu.isActive);

        h.game.updateWealth(7000);
        clickUnlock(h, area);
        assertTrue(h.game.buyMenu.stopped);
        // cancel
        h.click(350, 170);
        h.run(1);
        assertFalse(h.game.buyMenu.isActive);
        clickUnlock(h, area);
        // the X
        h.click(573, 343);
        h.run(1);
        assertFalse(h.game.buyMenu.isActive);
        assertTrue(area.isLocked);
        // Cancel and X leave the 5000 + 7000 untouched.
        assertEquals(12000, h.wealth());

        clickUnlock(h, area);
        h.click(460, 170);
        assertFalse(area.isLocked);
        // Paying 10000 also earns ach2, whose 3000 reward lands at once: 12000 - 10000 + 3000 =
        // 5000.
        assertEquals(12000 - 10000 + 3000, h.wealth());
        assertTrue(h.game.achievements.ach2Unlocked);
        h.run(1);
        int revealed = 0;
        for(Tile t: area.tiles){
            revealed += t.animationLock ? 0 : 1;
        }
        // One second in, only some of the 36 tiles are revealed; four more seconds reveal them
        // all.
        assertTrue(revealed > 0 && revealed < 36);
        h.run(4);
        for(Tile t: area.tiles){
            assertFalse(t.animationLock);
        }
        boolean trending = false;
        for(PriceTag tag: area.priceTags){
            trending |= tag.priceGoingUp || tag.priceGoingDown;
        }
        assertTrue(trending);
    }
}
