/*
 * Counts the owned buildings of each size across all areas, sums their current prices as assets,
 * copies the wealth bar total and turns the results into display strings. updateStats is the only
 * method that fills these fields. The string fields stay null until its first call.
 */
package game;

import city.Area;

import java.util.ArrayList;

import tile.Building;

import ui.PriceTag;

public class GameStats {

    public int numSmall;
    public int numMedium;
    public int numLarge;
    public int assets;
    public int wealth;

    public String numSmallString;
    public String numMediumString;
    public String numLargeString;
    public String assetsString;
    public String wealthString;

    public GameStats(){
        numSmall = 0;
        numMedium = 0;
        numLarge = 0;
        assets = 0;
        wealth = 0;
    }

    /**
     * Counters are zeroed first so that repeated calls recount from scratch instead of adding to
     * the last totals.
     */
    public void updateStats(Game game, ArrayList<Area> areas) {
        //SHOW ALL NEW STATS
        numSmall = 0;
        numMedium = 0;
        numLarge = 0;
        assets = 0;
        wealth = game.wealthBar.currentWealth;

        for(Area a: areas){
            for(PriceTag p: a.priceTags){
                // Every owned building adds to assets, but only the small, medium and large types
                // raise a size count.
                if(p.tile.building.isOwned()){
                    if(p.tile.building.type == Building.BuildingType.small){
                        numSmall++;
                    }else if(p.tile.building.type == Building.BuildingType.medium){
                        numMedium++;
                    }else if(p.tile.building.type == Building.BuildingType.large){
                        numLarge++;
                    }
                    assets+=p.tile.building.getCurrentPrice();

                }
            }
        }
        setStrings();
    }

    private void setStrings(){
        this.numSmallString = String.valueOf(numSmall);
        this.numMediumString = String.valueOf(numMedium);
        this.numLargeString = String.valueOf(numLarge);
        // Written as a plain decimal with a dollar prefix and no separators: 12500 becomes $12500.
        this.assetsString = "$"+String.valueOf(assets);
        this.wealthString = "$"+String.valueOf(wealth);
    }
}
