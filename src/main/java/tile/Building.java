/*
 * Holds the stack of floors on one tile, draws them upward from a base point, and reports
 * purchases and sales to the Game's achievement checks. Callers add floors first and the roof
 * last, because render draws entries in list order and raises each one by the scaled heights of
 * those below it.
 */
package tile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.Game;

import images.AtlasRenderer;

import java.util.ArrayList;

public class Building {
    public enum BuildingType{
        small, medium, large
    }
    //a building made of several floors
    public BuildingType type;
    public int roof;
    public String roofName;
    public float height = 0;
    public int sie;
    public ArrayList<BuildingFloor> floors = new ArrayList<BuildingFloor>();
    public int size = 0;
    public boolean isOwned = false;
    public Tile tile;
    public int buildingSize = 0;

    public int boughtPrice;

    public Building(Tile tile){
        this.tile = tile;
    }

    public void setType(BuildingType type){
        this.type = type;
    }

    public void addFloor(AtlasRenderer atlasRenderer, String name, int side, boolean office){
        BuildingFloor floor = new BuildingFloor(name, side, office, atlasRenderer);
        floors.add(floor);
        size += 1;

        //make height, 0.4 is building mod
        height += floor.height * 0.4f;
    }

    public void setRoof(AtlasRenderer atlasRenderer, String roofName, int side, boolean office){
        floors.add(new BuildingFloor(roofName, side, office, atlasRenderer));
        size += 1;
    }

    public void render(AtlasRenderer atlasRenderer, SpriteBatch batch, float xpos, float ypos, boolean locked){
        float increment = 0;
        for(int i = 0; i < size; i++){
            floors.get(i).render(atlasRenderer, batch, xpos, ypos + increment, locked);
            //0.4 is modifier
            increment += floors.get(i).height * 0.4f;
        }
    }

    public void setSellPrice(Game game, int price){
        // With boughtPrice 5000, a price of 7000 or more triggers achievement 4 and a price of
        // 4000 or less triggers 6. Anything in between triggers neither.
        if(price >= boughtPrice + 2000){
            //sold for 2000 or more over the purchase price
            //sold at top
            game.checkAchievement(4, false);
        }else if(price <= boughtPrice - 1000){
            //achievement for selling at loss, sold at low
            game.checkAchievement(6, false);
        }
        isOwned = false;
    }

    public void setBuyPrice(Game game, int price){
        boughtPrice = price;
        isOwned = true;
        if(type == BuildingType.large){
            //achievement
            game.checkAchievement(7, false);
        }
        //check stat achievements
        game.redoStats();
        game.checkAchievement(1, true);
        game.checkAchievement(3, true);
        game.checkAchievement(8, true);
    }

    public boolean isOwned(){
        return isOwned;
    }
    public int getCurrentPrice(){
        // Requires the tile to have been given a price tag through Tile.setPriceTag.
        return tile.priceTag.price;
    }

}
