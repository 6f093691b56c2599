/*
 * Builds random building tiles for a given shade and side. makeBuildingTile decides whether the
 * building is an office, makeBuilding picks a base sprite and floor set for that shade and choice,
 * addFloors repeats one floor design for the requested count, and addRoof tops it. All randomness
 * comes from the one rand field. The base name gets the side number here; floor and roof names get
 * it in BuildingFloor, unless the piece is an office.
 */
package tile;

import images.AtlasRenderer;

import java.util.Random;

public class TileFactory {
    //factory class that makes building tiles based off a rand and a shade
    public enum Shade{
        red, white, brown
    }

    public String[] redBuildingBases = {"redgreenbase"};
    public String[] redBuildingFloors = {"redround", "redsquare"};
    public String[] redBuildingRoofs = {"redtriangleroof"};
    public String[] redUniFloors = {"largewindowred1"};

    public String[] brownBuildingBases = {"brownbase", "redbrown"};
    public String[] brownBuildingFloor ={"brownround", "brownsquare"};
    public String[] brownBuildingRoofs = {"brownroundroof"};
    public String[] brownUniFloors = {"brownmediumwindow"};


    public String[] whiteBuildingBases = {"whitegreen", "plaintwo", "plainone", "plainthree", "whitered"};
    public String[] whiteBuildingFloor = {"whiteroundwindow", "whitesquarewindow"};
    public String[] whiteBuildingRoofs = {"greyroof"};
    public String[] whiteUniFloors = {"largewindow1", "mediumwindow"};

    public String[] roofsUni = {"plainroof1", "plainroof3", "plainroof5", "plainroof8"};
    public String[] roofsPlain = {"triangleroof", "raisedtriangleroof", "edgeroof"};

    String currentName;
    public Random rand = new Random();

    public Tile makeBuildingTile(AtlasRenderer atlasRenderer, int x, int y, Shade shade, int side, int floorSize){
        //makes a tile with a building on it
        Tile tile = new Tile(x, y);

        boolean office = false;
        // nextFloat is uniform in [0, 1), so about 30% of buildings become offices.
        if(rand.nextFloat() > 0.7f){
            //office
            office = true;
        }

        makeBuilding(atlasRenderer, tile, shade, office, floorSize, side);

        // Set only after the building is filled, so render draws it from here on. A floorSize of 0
        // gives a building with only a roof.
        tile.isBuilding = true;
        return tile;
    }

    private void addFloors(AtlasRenderer atlasRenderer, Tile tile, int floorSize, int side, String[] possibleFloors, boolean office){
        //picks a single floor and adds it for all sections of the building
        if(possibleFloors.length == 1){
            //if there is no other floor then use the only one
            currentName = possibleFloors[0];
        }else{
            // One design is chosen per building and kept in currentName, so every floor of a
            // building matches.
            currentName = possibleFloors[rand.nextInt(possibleFloors.length)];
        }

        // buildingSize records the floor count without the roof, whereas Building.size also counts
        // the roof once it is set.
        tile.building.buildingSize = floorSize;
        for(int i = 0; i < floorSize; i++){
            tile.addFloor(atlasRenderer, currentName, side, office);
        }
    }

    /**
     * Single-entry arrays return directly.
     */
    private String randItem(String[] possible){
        // Arrays must not be empty, because an empty one reaches nextInt(0), which throws.
        if(possible.length == 1){
            return possible[0];
        }

        return possible[rand.nextInt(possible.length)];
    }

    private void addRoof(AtlasRenderer atlasRenderer, Tile tile, Shade shade, boolean office, int side){
        //picks random roof and adds it
        if(office){
            // Office roofs keep their name unchanged, since BuildingFloor adds no side suffix for
            // offices.
            tile.setRoof(atlasRenderer, randItem(roofsUni), side, office);
        }else{
            //not office, use a colored roof
            //70% chance of colored roof
            if(rand.nextFloat() > 0.3f){
                //colored roof
                if(shade == Shade.white){
                    tile.setRoof(atlasRenderer, whiteBuildingRoofs[0], side, office);
                }else if(shade == Shade.red){
                    tile.setRoof(atlasRenderer, redBuildingRoofs[0], side, office);
                }else if(shade == Shade.brown){
                    tile.setRoof(atlasRenderer, brownBuildingRoofs[0], side, office);
                }
            }else{
                //30% chance of plain roof
                tile.setRoof(atlasRenderer, randItem(roofsPlain), side, office);
            }
        }
    }

    private void makeBuilding(AtlasRenderer atlasRenderer, Tile tile, Shade shade, boolean office, int size, int side){
        //makes the base of the building
        //sets the building base based on shade and building shape based on office or not
        if(shade == Shade.white){
            if(office){
                // The base name gets the side number directly, so side 2 with base plaintwo gives
                // plaintwo2. Office and non-office differ only in the floor list passed on.
                tile.base = whiteBuildingBases[rand.nextInt(whiteBuildingBases.length)] + String.valueOf(side);
                addFloors(atlasRenderer, tile, size, side, whiteUniFloors, office);
            }else{
                tile.base = whiteBuildingBases[rand.nextInt(whiteBuildingBases.length)] + String.valueOf(side);
                addFloors(atlasRenderer, tile, size, side, whiteBuildingFloor, office);
            }
        }else if(shade == Shade.red){
            if(office){
                tile.base = redBuildingBases[0] + String.valueOf(side);
                addFloors(atlasRenderer, tile, size, side, redUniFloors, office);
            }else {
                tile.base = redBuildingBases[0] + String.valueOf(side);
                addFloors(atlasRenderer, tile, size, side, redBuildingFloors, office);
            }
        }else if(shade == Shade.brown){
            if(office){
                tile.base = brownBuildingBases[rand.nextInt(brownBuildingBases.length)] + String.valueOf(side);
                addFloors(atlasRenderer, tile, size, side, brownUniFloors, office);
            }else {
                tile.base = brownBuildingBases[rand.nextInt(brownBuildingBases.length)] + String.valueOf(side);
                addFloors(atlasRenderer, tile, size, side, brownBuildingFloor, office);
            }
        }

        // The roof is added after the floors, so it is the last entry and is drawn on top.
        addRoof(atlasRenderer, tile, shade, office, side);
    }
}
