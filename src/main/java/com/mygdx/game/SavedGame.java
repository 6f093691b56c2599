/*
 * Copies game state to and from flat arrays that serialize as JSON: fillData reads achievements,
 * wealth, area locks and every price tag out of a Game, and fillGame writes them back or resets
 * the game to a new start. Both walk game.areas, and each area's tags, in order with one running
 * index, so saved arrays only match a game whose areas and tags keep the same count and order. The
 * field defaults are the new-game values, and the tag arrays stay null until fillData runs.
 */
package com.mygdx.game;

import city.Area;

import game.Achievements;
import game.Game;

import ui.PriceTag;

/**
 * The saved game. The tag arrays run through every price tag of every area, in the order of
 * game.areas.
 */
public class SavedGame {

    public boolean isNew = true;
    public int wealth = 5000;
    public boolean[] achievements = new boolean[8];
    public boolean[] unlocked;
    public int[] prices;
    public int[] initialPrices;
    public boolean[] owned;
    public int[] boughtPrices;

    public void fillData(Game game){
        Achievements a = game.achievements;
        achievements = new boolean[]{a.ach1Unlocked, a.ach2Unlocked, a.ach3Unlocked, a.ach4Unlocked,
                a.ach5Unlocked, a.ach6Unlocked, a.ach7Unlocked, a.ach8Unlocked};
        wealth = game.wealthBar.currentWealth;
        unlocked = new boolean[game.areas.size()];
        // Counts the tags first so the four parallel arrays get exactly one slot per tag; for
        // example, 41 tags across four areas give arrays of length 41.
        int numTags = 0;
        for(Area area: game.areas){
            numTags += area.priceTags.size();
        }
        prices = new int[numTags];
        initialPrices = new int[numTags];
        owned = new boolean[numTags];
        boughtPrices = new int[numTags];

        // t runs over all tags of all areas without restarting, so the first tag of areas.get(1)
        // sits right after the last tag of areas.get(0).
        int t = 0;
        for(int i = 0; i < game.areas.size(); i++){
            unlocked[i] = !game.areas.get(i).isLocked;
            for(PriceTag tag: game.areas.get(i).priceTags){
                prices[t] = tag.price;
                initialPrices[t] = tag.initialPrice;
                owned[t] = tag.building.isOwned;
                boughtPrices[t] = tag.building.boughtPrice;
                t++;
            }
        }
        // Marks the record as holding a real game; the tests read this flag to tell a saved
        // profile from a default one.
        isNew = false;
    }

    /**
     * With newGame, called on a new SavedGame, the game starts afresh: area 1, the last of
     * game.areas, is the only one unlocked, and no building is owned. Otherwise the recorded game
     * is put back.
     */
    public void fillGame(Game game, boolean newGame){
        // The achievements go first, so that setting the wealth pays no reward twice.
        Achievements a = game.achievements;
        a.ach1Unlocked = achievements[0];
        a.ach2Unlocked = achievements[1];
        a.ach3Unlocked = achievements[2];
        a.ach4Unlocked = achievements[3];
        a.ach5Unlocked = achievements[4];
        a.ach6Unlocked = achievements[5];
        a.ach7Unlocked = achievements[6];
        a.ach8Unlocked = achievements[7];
        for(int i = 0; i < achievements.length; i++){
            game.menu.achievementMenu.icons.get(i).shadedOut = !achievements[i];
        }
        game.wealthBar.updateWealth(game, game.atlas, game.numberDrawer, wealth);

        int t = 0;
        for(int i = 0; i < game.areas.size(); i++){
            Area area = game.areas.get(i);
            // A new game unlocks only the last area, and otherwise the saved flag decides.
            // removeAnimation follows buyArea so the restored area shows at once, without the
            // reveal that an unlock during play runs.
            if(newGame ? i == game.areas.size() - 1 : unlocked[i]){
                area.buyArea();
                area.removeAnimation();
            }else{
                area.setLocked();
            }
            for(PriceTag tag: area.priceTags){
                // For a new game, the short-circuit means owned and boughtPrices are never read,
                // which matters because they are still null on a fresh SavedGame.
                boolean isOwned = !newGame && owned[t];
                tag.building.isOwned = isOwned;
                tag.building.boughtPrice = newGame ? 0 : boughtPrices[t];
                tag.isBought = isOwned;
                tag.type = isOwned ? "orangebar" : "yellowbar";
                tag.downtype = isOwned ? "orangedown" : "yellowdown";
                tag.setUp();
                // Clears any in-flight appear, disappear or price-trend animation, so every tag
                // starts idle.
                tag.appearing = false;
                tag.disappearing = false;
                tag.priceGoingUp = false;
                tag.priceGoingDown = false;
                tag.priceIteration = 0;
                // A continued game gets its saved initialPrice back first, while a new game keeps
                // the tag's current initialPrice and resets the price to it.
                if(!newGame){
                    tag.initialPrice = initialPrices[t];
                }
                tag.updatePrice(game.atlas, game.numberDrawer, newGame ? tag.initialPrice : prices[t]);
                t++;
            }
        }
    }
}
