/*
 * Builds four fixed six-by-six areas, each from six hard-coded rows of names fed to Area.addRow.
 * The offsets (0,0), (0,6), (6,0) and (6,6) make them the four quadrants of a twelve-by-twelve
 * grid in tile units. Names matching the six building keys become priced building tiles with
 * random sizes, and every other name becomes a plain tile with that base. Each area ends up with
 * 36 tiles, the count AreaUnlockAnimation steps through.
 */
package city;

import images.AtlasRenderer;

import ui.NumberDrawer;

public class AreaFactory {

    public Area areaOne(AtlasRenderer atlas, NumberDrawer drawer) {

        // Width and height are stored, but addRow lays tiles out by its own i % 6 and numTiles /
        // 6, so each row below must hold six names.
        Area area = new Area(atlas, 0, 0, 6, 6);

        // Non-building entries are stored unchanged as the tile's base name.
        String[] row1 = { "roadblank", "roadend4", "buildingsmall1", "roadfountain", "buildingsmall2", "roadramp1" };
        String[] row2 = { "buildingsmall2", "roadsmallt3", "roadsmall1", "roadsmallend1", "buildingsmall1", "roadt3" };
        String[] row3 = { "roadsmall1", "roadsmallt1", "buildingsmall1", "roadtreecenter", "roundroad4", "roundroad2" };
        String[] row4 = { "buildingsmall2", "roadlights2", "buildingsmall1", "roadblank", "roadtree2", "roadblank" };
        String[] row5 = { "roadredwall2", "roundroad1", "roadramp4", "roadt2", "roundroad2", "buildingsmall1" };
        String[] row6 = { "roadredwall3", "buildingmedium2", "buildingsmall2", "roadlights2", "buildingmedium1",
                "roadblank" };

        // Rows must be added in order: the first call fills row ypos, the next ypos + 1, and so
        // on, because addRow derives the row from how many tiles already exist.
        area.addRow(drawer, row1, 6);
        area.addRow(drawer, row2, 6);
        area.addRow(drawer, row3, 6);
        area.addRow(drawer, row4, 6);
        area.addRow(drawer, row5, 6);
        area.addRow(drawer, row6, 6);

        return area;

    }

    public Area areaTwo(AtlasRenderer atlas, NumberDrawer drawer) {

        // Sits six rows down, so its tiles take rows 6 to 11 and columns 0 to 5.
        Area area = new Area(atlas, 0, 6, 6, 6);

        String[] row1 = { "buildingsmall2", "roadend4", "roadtreecenter", "roadsmallt3", "roadsmall1", "roadsmallend1" };
        String[] row2 = { "buildingmedium1", "roadsmallt3", "roadsmall1", "roadsmallt1", "buildingsmall1",
                "roadtreecenter" };
        String[] row3 = { "roadredwall4", "road2", "buildingsmall1", "road2", "buildingmedium1", "roadblank" };
        String[] row4 = { "roadend1", "roadcross", "roadtree1", "roadcross", "roadsmallt2", "roadlights1" };
        String[] row5 = { "buildingmedium2", "roadlights2", "buildingsmall1", "roadramp1", "roadsmallend4",
                "buildingmedium2" };
        String[] row6 = { "roadblank", "roadtree2", "buildingmedium1", "roadend2", "buildingmedium1", "roadblank" };

        area.addRow(drawer, row1, 6);
        area.addRow(drawer, row2, 6);
        area.addRow(drawer, row3, 6);
        area.addRow(drawer, row4, 6);
        area.addRow(drawer, row5, 6);
        area.addRow(drawer, row6, 6);

        return area;

    }

    public Area areaThree(AtlasRenderer atlas, NumberDrawer drawer) {

        // Shifted six columns right, so its tiles take columns 6 to 11 and rows 0 to 5.
        Area area = new Area(atlas, 6, 0, 6, 6);

        String[] row1 = { "roadblank", "buildingsmall1", "roadtree2", "buildingsmall1", "roadblank", "buildingmedium1" };
        String[] row2 = { "roadlights1", "roadlights1", "roadcross", "roadramp4", "roadsmallt2", "roadend3" };
        String[] row3 = { "buildingsmall2", "buildingsmall2", "roadramp3", "buildingsmall1", "roadsmall2",
                "roadredwall4" };
        String[] row4 = { "roadsmallend3", "roadsmall2", "roadsmallt1", "buildingmedium1", "roadsmall2",
                "buildingmedium1" };
        String[] row5 = { "roadfountain", "buildingmedium2", "roadt3", "roadlights1", "roadsmallt4", "roadlights1" };
        String[] row6 = { "roadsmallend3", "roadsmall1", "roadsmallt1", "roadtreecenter", "roadblank", 
                "buildingmedium2" };

        area.addRow(drawer, row1, 6);
        area.addRow(drawer, row2, 6);
        area.addRow(drawer, row3, 6);
        area.addRow(drawer, row4, 6);
        area.addRow(drawer, row5, 6);
        area.addRow(drawer, row6, 6);

        return area;

    }
    
    public Area areaFour(AtlasRenderer atlas, NumberDrawer drawer) {

        // Both offsets are six, giving columns and rows 6 to 11; this is the only area using
        // buildinglarge2, whose random size range is 5 to 6 before checkLastTwo.
        Area area = new Area(atlas, 6, 6, 6, 6);

        String[] row1 = { "buildingmedium1", "roadblank", "roundroad1", "roadsmallt2", "roadlights1", "roundroad3" };
        String[] row2 = { "roadblank", "roadfountain", "buildinglarge2", "roadsmall2", "buildingsmall2", "roadtree2" };
        String[] row3 = { "buildingsmall2", "buildingmedium2", "roadblank", "roadsmall2", "buildingsmall1",
                "roadtree2" };
        String[] row4 = { "roadlights1", "roadt2", "roadlights1", "roadsmallt4", "roadramp2", "roadt1" };
        String[] row5 = { "roadtreecenter", "road2", "buildingmedium1", "buildingmedium2", "buildinglarge2",
                "road2" };
        String[] row6 = { "buildingmedium1", "roundroad1", "roadlights1", "roadcross1", "roadlights1", "roundroad2" };

        area.addRow(drawer, row1, 6);
        area.addRow(drawer, row2, 6);
        area.addRow(drawer, row3, 6);
        area.addRow(drawer, row4, 6);
        area.addRow(drawer, row5, 6);
        area.addRow(drawer, row6, 6);

        return area;

    }
    

}
