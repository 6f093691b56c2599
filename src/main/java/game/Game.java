/*
 * Central game state and per-frame driver: it holds the scroll position, the four areas, the
 * menus, wealth bar, achievements, stats and the profile service. Construction only sets basic
 * fields; fillAtlas must run next, since it loads every image and then builds the areas and menus
 * that update and render use. update either runs the title menu or handles dragging to scroll, a
 * held touch released on the wealth bar to open the stats menu, and area updates while no prompt
 * is open. render draws the areas first and then the overlays on top. Buying, selling,
 * achievements and saving flow back here through the public methods.
 */
package game;

import city.Area;
import city.AreaFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.mygdx.game.ProfileService;

import images.AtlasRenderer;

import java.util.ArrayList;

import menu.Menu;
import menu.PromptMenu;

import screen.Screen;

import tile.Building;

import ui.NumberDrawer;
import ui.TopButtons;
import ui.WealthBar;

public class Game {

    /**
     * While true, update drives only the title menu and render draws the title over the areas. It
     * is set true at construction and after confirming the home prompt, and set false by newGame
     * and continueGame.
     */
    public boolean isTitleActive;
    public TitleMenu titleMenu;
    public WealthBar wealthBar;
    public TopButtons topButtons;
    public Menu menu;
    public float screenWidth;
    public float screenHeight;
    public PromptMenu buyMenu;
    public OrthographicCamera camera;
    /**
     * Filled in initOtherAtlasStuff in the order area4, area3, area2, area1. update and render
     * index from 0 to numAreas-1, so the list must hold at least numAreas entries and area1 is
     * drawn last.
     */
    public ArrayList<Area> areas; //beware concurrent modification exceptions

    public NumberDrawer numberDrawer;

    /**
     * Area stored by activateBuyArea; promptYes buys this one when the buy prompt is confirmed.
     */
    public Area currentArea;

    /**
     * Scroll offset passed to every area. screenX starts at minus half the screen width plus half
     * a road1 sprite, and screenY starts at 100.
     */
    public float screenX;
    public float screenY;
    /**
     * Pointer coordinates are raw input times modify, with y growing downward as the input reports
     * it.
     */
    public float pointerX;
    public float pointerY; //used to mark original pos when user is holding down
    //only update this if we are dragging not clicking

    public boolean isMobile;
    public AreaFactory areaFactory;
    public int numAreas;

    public Achievements achievements;

    /**
     * Scale factor from Screen, applied to raw input coordinates and to the scroll limits.
     */
    public float modify;
    public AtlasRenderer atlas;

    public GameStats stats;

    public boolean wealthDownInArea;
    /**
     * Set while a held touch is over the wealth bar; the release branch of update consumes it to
     * open the stats menu.
     */
    public boolean wealthDown;

    public PromptMenu homeScreenPrompt;

    /**
     * Holds the saved profile. Its data is filled from this game on save and used to rebuild the
     * game in newGame and continueGame.
     */
    public ProfileService service;

    /**
     * Menus, areas and the wealth bar stay null here, so fillAtlas must be called before update or
     * render.
     */
    public Game(AtlasRenderer atlas, OrthographicCamera camera, boolean isMobile){ //true if mobile device
        this.camera = camera;
        this.screenWidth = Screen.getInstance().getWidth();
        this.screenHeight = Screen.getInstance().getHeight();
        this.modify = Screen.getInstance().getModify();
        this.isMobile = isMobile;
        areas = new ArrayList<Area>();
        areaFactory = new AreaFactory();
        screenX = -screenWidth/2;
        screenY = 100;
        numAreas = 4;
        this.atlas = atlas;
        numberDrawer = new NumberDrawer();
        achievements = new Achievements();
        wealthDown = false;
        wealthDownInArea = false;
        isTitleActive = true;
        service = new ProfileService();
        stats = new GameStats();
    }

    /**
     * Runs at the end of fillAtlas because it looks up the road1 sprite and builds objects that
     * draw from loaded images.
     */
    private void initOtherAtlasStuff(AtlasRenderer atlas){
        Area area1 = areaFactory.areaOne(atlas, numberDrawer);
        wealthBar = new WealthBar(atlas, screenWidth, screenHeight);
        buyMenu = new PromptMenu(PromptMenu.Prompt.buyarea, this.atlas, screenWidth, screenHeight);
        menu = new Menu(this.atlas, numberDrawer, (int)screenWidth, (int)screenHeight);
        // Starting wealth is 5000.
        wealthBar.updateWealth(this,atlas, numberDrawer, 5000);
        homeScreenPrompt = new PromptMenu(PromptMenu.Prompt.home, this.atlas, screenWidth, screenHeight);
        titleMenu = new TitleMenu(this, this.atlas, screenWidth, screenHeight);


        screenX += atlas.getSprite("road1").getWidth()/2; //Shift over to center main road column
        topButtons = new TopButtons(this.atlas, screenWidth, screenHeight);
        area1.removeAnimation();
        Area area2 = areaFactory.areaTwo(atlas, numberDrawer);
        // Only the first area starts unlocked; promptYes later buys the stored area for 10000.
        area2.setLocked();
        Area area3 = areaFactory.areaThree(atlas, numberDrawer);
        area3.setLocked();
        Area area4 = areaFactory.areaFour(atlas, numberDrawer);
        area4.setLocked();
        // Added in reverse so that area1 sits at the end of the list and is rendered over the
        // others.
        areas.add(area4);
        areas.add(area3);
        areas.add(area2);
        areas.add(area1);
    }

    /**
     * Expects y measured from the bottom of the screen; callers pass screenHeight - pointerY to
     * flip the input's top-down y.
     */
    public boolean inWealthArea(float mx, float my){
        return wealthBar.inArea(mx, my);
    }

    public void update(float delta){
        if(isTitleActive){
            titleMenu.update(this, delta);
        }else {
            //update according to dragging
            if (Gdx.input.justTouched()) {
                // The first frame of a touch only records the start point, so the drag below
                // measures movement from here.
                pointerX = Gdx.input.getX() * modify;
                pointerY = Gdx.input.getY() * modify;
                if (inWealthArea(pointerX, screenHeight - pointerY)) {
                    wealthDownInArea = true;
                }
            } else if (Gdx.input.isTouched()) {
                // Dragging moves the view opposite to the finger: a pointer moving from 300 to 250
                // adds 50 to screenX.
                screenX += (pointerX - Gdx.input.getX() * modify);
                // The horizontal offset is clamped to -1000 to 800 times modify, which is -1000 to
                // 800 when modify is 1.
                if (screenX < -1000 * modify) {
                    screenX = -1000 * modify;
                }
                if (screenX > 800 * modify) {
                    screenX = 800 * modify;
                }
                // The vertical offset is held between -200 and 800 times modify.
                if (screenY < -200 * modify) {
                    screenY = -200 * modify;
                }
                if (screenY > 800 * modify) {
                    screenY = 800 * modify;
                }
                // Input y grows downward, so dragging down makes the difference negative and
                // increases screenY.
                screenY -= (pointerY - Gdx.input.getY() * modify);
                // Stored every frame so that the next drag step is measured from this frame, not
                // from the touch start.
                pointerX = Gdx.input.getX() * modify;
                pointerY = Gdx.input.getY() * modify;
                if (inWealthArea(pointerX, screenHeight - pointerY)) {
                    // Set only on held frames after the first, so a single-frame tap on the bar
                    // does not open the stats menu.
                    wealthDown = true;
                }
            } else if (inWealthArea(pointerX, screenHeight - pointerY) && wealthDown) {
                //refresh the stats and show the stats menu
                this.redoStats();
                menu.goingDown = true;
                menu.isShowing = true;
                // Cleared so that the stats menu opens once per release rather than on every idle
                // frame while the pointer rests over the bar.
                wealthDown = false;
            }

            if (buyMenu.isActive || menu.isShowing || homeScreenPrompt.isActive) {
                //don't update areas if prompt on because it can cause weird issues
            } else {
                for (int i = 0; i < numAreas; i++) {
                    // Passes the current scroll offsets so that each area positions itself
                    // relative to the view.
                    areas.get(i).update(this, delta, screenX, screenY);
                }
                //update all of the top right game stuff
                topButtons.update(this, delta);
            }
            // These three always update, even while the areas are frozen, so an open prompt can
            // still animate and close.
            buyMenu.update(this, delta);
            menu.update(delta);
            homeScreenPrompt.update(this, delta);
        }
    }

    public void render(AtlasRenderer atlas, SpriteBatch batch){
        //render all areas
        for(int i = 0; i < numAreas; i++){
            // Areas are drawn even on the title screen, with isTitleActive passed along, so the
            // city shows behind the title.
            areas.get(i).render(atlas, batch, numberDrawer, screenX, screenY, isTitleActive);
        }
        if(isTitleActive){
            titleMenu.render(atlas, batch);
        }else {
            //only render all of the buttons, screens, etc. if title isn't active
            wealthBar.render(atlas, batch, numberDrawer);
            // Later calls draw over earlier ones, so the home prompt ends up above the buy prompt,
            // the menu and the bar.
            topButtons.render(atlas, batch);
            menu.render(atlas, batch, numberDrawer, stats, camera);
            buyMenu.render(atlas, batch);
            homeScreenPrompt.render(atlas, batch);
        }
    }

    /**
     * Each image must be registered here before any getSprite lookup of its name. The list ends by
     * calling initOtherAtlasStuff, which depends on these images being loaded.
     */
    public void fillAtlas(AtlasRenderer atlas){
        //to init everything

        //first load all of the base textures for our buildings

        atlas.initImage("redgreenbase1");
        atlas.initImage("redgreenbase2");
        atlas.initImage("whitegreen2");
        atlas.initImage("whitegreen1");
        atlas.initImage("redround1");
        atlas.initImage("redround2");
        atlas.initImage("redsquare1");
        atlas.initImage("redsquare2");
        atlas.initImage("whitered1");
        atlas.initImage("brownbase1");
        atlas.initImage("whitered2");
        atlas.initImage("brownbase2");
        atlas.initImage("plaintwo2");
        atlas.initImage("plainone1");
        atlas.initImage("plainone2");
        atlas.initImage("plainthree1");
        atlas.initImage("plainthree2");
        atlas.initImage("plaintwo1");
        atlas.initImage("redbrown2");
        atlas.initImage("redbrown1");
        atlas.initImage("brownround1");
        atlas.initImage("brownround2");
        atlas.initImage("brownsquare1");
        atlas.initImage("brownsquare2");
        atlas.initImage("yellow1");
        atlas.initImage("yellow2");
        //next couple are for middle window textures
        atlas.initImage("largewindow1");
        atlas.initImage("largewindowred1");
        atlas.initImage("mediumwindow");
        atlas.initImage("whiteroundwindow1");
        atlas.initImage("whiteroundwindow2");
        atlas.initImage("whitesquarewindow1");
        atlas.initImage("whitesquarewindow2");
        //next couple are for building roof edges
        atlas.initImage("plainroof1");
        atlas.initImage("plainroof2");
        atlas.initImage("plainroof3");
        atlas.initImage("plainroof4");
        atlas.initImage("plainroof5");
        atlas.initImage("plainroof6");
        atlas.initImage("plainroof7");
        atlas.initImage("plainroof8");
        atlas.initImage("triangleroof1");
        atlas.initImage("triangleroof2");
        atlas.initImage("redtriangleroof1");
        atlas.initImage("brownroundroof1");
        atlas.initImage("redtriangleroof2");
        atlas.initImage("brownroundroof2");
        atlas.initImage("raisedtriangleroof2");
        atlas.initImage("raisedtriangleroof1");
        atlas.initImage("edgeroof1");
        atlas.initImage("greyroof1");
        atlas.initImage("edgeroof2");
        atlas.initImage("greyroof2");
        atlas.initImage("brownmediumwindow");

        //NEXT INIT THE ROAD SPRITESHEETS
        atlas.initImage("roundroad2");
        atlas.initImage("roundroad1");
        atlas.initImage("roundroad3");
        atlas.initImage("roundroad4");
        atlas.initImage("roadend2");
        atlas.initImage("roadend3");
        atlas.initImage("roadend4");
        atlas.initImage("roadend1");
        atlas.initImage("roadt2");
        atlas.initImage("roadcross");
        atlas.initImage("roadt4");
        atlas.initImage("roadt1");
        atlas.initImage("roadt3");
        atlas.initImage("roadramp3");
        atlas.initImage("roadramp2");
        atlas.initImage("roadramp4");
        atlas.initImage("roadramp1");
        atlas.initImage("roadfountain");
        atlas.initImage("road2");
        atlas.initImage("road1");
        atlas.initImage("roadredwall2");
        atlas.initImage("roadredwall1");
        atlas.initImage("roadredwall4");
        atlas.initImage("roadredwall3");
        atlas.initImage("roadsmallt1");
        atlas.initImage("roadsmallt4");
        atlas.initImage("roadsmallt2");
        atlas.initImage("roadsmallt3");
        atlas.initImage("roadcross1");
        atlas.initImage("roadcross2");
        atlas.initImage("roadtree2");
        atlas.initImage("roadtree1");
        atlas.initImage("roadtreecenter");
        atlas.initImage("roadblank");
        atlas.initImage("roadsmall1");
        atlas.initImage("roadsmallend1");
        atlas.initImage("roadsmall2");
        atlas.initImage("roadsmallend4");
        atlas.initImage("roadsmallend2");
        atlas.initImage("roadsmallend3");
        atlas.initImage("roadlights1");
        atlas.initImage("roadlights2");

        atlas.initImage("menufiller");
        atlas.initImage("menucorner");
        atlas.initImage("orangebar");
        atlas.initImage("menuside");

        // Must follow the initImage call for menucorner, since it looks up that sprite.
        atlas.getSprite("menucorner").setOriginCenter();

        atlas.initImage("topbar");
        atlas.initImage("yellowbar");

        atlas.initImage("0big");
        atlas.initImage("1big");
        atlas.initImage("2big");
        atlas.initImage("3big");
        atlas.initImage("4big");
        atlas.initImage("5big");
        atlas.initImage("6big");
        atlas.initImage("7big");
        atlas.initImage("8big");
        atlas.initImage("9big");
        atlas.initImage("commabig");
        atlas.initImage("decimalbig");
        atlas.initImage("kbig");
        atlas.initImage("mbig");
        atlas.initImage("plusbig");
        atlas.initImage("minusbig");
        atlas.initImage("dollarbig");
        atlas.initImage("0small");
        atlas.initImage("1small");
        atlas.initImage("2small");
        atlas.initImage("3small");
        atlas.initImage("4small");
        atlas.initImage("5small");
        atlas.initImage("6small");
        atlas.initImage("7small");
        atlas.initImage("8small");
        atlas.initImage("9small");
        atlas.initImage("commasmall");
        atlas.initImage("decimalsmall");
        atlas.initImage("ksmall");
        atlas.initImage("msmall");
        atlas.initImage("plussmall");
        atlas.initImage("minussmall");
        atlas.initImage("dollarsmall");

        atlas.initImage("orangedown");

        atlas.initImage("yellowdown");
        atlas.initImage("buyup");
        atlas.initImage("buydown");
        atlas.initImage("sellup");
        atlas.initImage("selldown");

        atlas.initImage("unlockarea");
        atlas.initImage("unlockareatext");
        atlas.initImage("homemenutext");
        atlas.initImage("promptbackground");
        atlas.initImage("promptexit");
        atlas.initImage("cancelbuttonup");
        atlas.initImage("cancelbuttondown");
        atlas.initImage("greenbuyup");
        atlas.initImage("greenbuydown");
        atlas.initImage("yesbuttonup");
        atlas.initImage("yesbuttondown");

        atlas.initImage("yellowstar1");
        atlas.initImage("yellowstar2");
        atlas.initImage("yellowstar3");
        atlas.initImage("orangestar1");
        atlas.initImage("orangestar2");
        atlas.initImage("orangestar3");

        atlas.initImage("donebuttonup");
        atlas.initImage("donebuttondown");

        atlas.initImage("achbackground");
        atlas.initImage("achblack");
        atlas.initImage("achselected");

        atlas.initImage("achtext");
        atlas.initImage("ach1");
        atlas.initImage("ach2");
        atlas.initImage("ach3");
        atlas.initImage("ach4");
        atlas.initImage("ach5");
        atlas.initImage("ach6");
        atlas.initImage("ach7");
        atlas.initImage("ach8");
        atlas.initImage("textbox");

        atlas.initImage("smallbuildingstext");
        atlas.initImage("mediumbuildingstext");
        atlas.initImage("largebuildingstext");
        atlas.initImage("asseststext");
        atlas.initImage("wealthtext");

        atlas.initImage("ach1text");
        atlas.initImage("ach2text");
        atlas.initImage("ach3text");
        atlas.initImage("ach4text");
        atlas.initImage("ach5text");
        atlas.initImage("ach6text");
        atlas.initImage("ach7text");
        atlas.initImage("ach8text");

        atlas.initImage("achbar");
        atlas.initImage("bluestar1");
        atlas.initImage("bluestar2");
        atlas.initImage("bluestar3");

        atlas.initImage("achtitle1");
        atlas.initImage("achtitle2");
        atlas.initImage("achtitle3");
        atlas.initImage("achtitle4");
        atlas.initImage("achtitle5");
        atlas.initImage("achtitle6");
        atlas.initImage("achtitle7");
        atlas.initImage("achtitle8");

        atlas.initImage("continuetext");
        atlas.initImage("newgametext");

        atlas.initImage("homebutton");
        atlas.initImage("scorebutton");

        atlas.initImage("mainbuttonup");
        atlas.initImage("mainbuttondown");

        atlas.initImage("startnewgametext");

        atlas.initImage("pricedown");
        atlas.initImage("priceup");

        // Called last because building the areas and menus reads sprites registered above.
        this.initOtherAtlasStuff(atlas);
    }

    public void setPriceTagsUp(){
        //put the price tags of every area back into the up position
        for(Area a: areas){
            a.setPriceTagsUp();
        }
    }

    /**
     * Adds the price to wealth with no balance condition and records it as the building's sell
     * price.
     */
    public void sellBuilding(int currentPrice, Building building) {
        //updates the wealth
        wealthBar.updateWealth(this, atlas, numberDrawer, wealthBar.currentWealth+ currentPrice);
        building.setSellPrice(this, currentPrice);
    }

    /**
     * The purchase goes through when wealth is at least the price, equal included: 5000 against a
     * price of 5000 leaves 0. On false, neither wealth nor the building changes.
     */
    public boolean buyBuilding(int currentPrice, Building building){
        //see if it goes through if it doesn't then return false
        if(wealthBar.currentWealth >= currentPrice){
            //we can buy it
            wealthBar.updateWealth(this, atlas, numberDrawer, wealthBar.currentWealth-currentPrice);
            building.setBuyPrice(this, currentPrice);
            return true;
        }
        return false;
    }

    /**
     * Must come before the buy prompt is confirmed, since promptYes buys currentArea.
     */
    public void activateBuyArea(Area a){
        this.currentArea = a;
        buyMenu.init();
        buyMenu.goUp();
    }

    /**
     * Confirming a buy unlocks the stored area, subtracts 10000 and grants achievement 2 without a
     * stats check. Confirming home closes the menus, saves the game and returns to the title.
     */
    public void promptYes(PromptMenu.Prompt e){
        if(e == PromptMenu.Prompt.buyarea) {
            currentArea.buyArea();
            updateWealth(-10000);
            currentArea.startUnlockAnimation();
            checkAchievement(2, false);
        }else if(e == PromptMenu.Prompt.home){
            closeMenus();
            //save, go to title
            service.retrieveProfile().data.fillData(this); //save the current data
            service.persist();
            isTitleActive = true;
        }

    }

    /**
     * The change is relative; pass a negative value to spend.
     */
    public void updateWealth(int change) {
        wealthBar.updateWealth(this, atlas, numberDrawer, wealthBar.currentWealth+change);
    }

    /**
     * Reports only the buy prompt, not the stats menu or the home prompt.
     */
    public boolean menuUp(){
        return buyMenu.isActive;
    }

    /**
     * Reached through Achievements.unlock, so each reward is paid at most once per reset. Rewards:
     * 1 and 6 give 2000, 2 and 3 give 3000, 4 and 5 give 4000, 7 gives 5000 and 8 gives 1,000,000.
     * Any other number is displayed with no reward.
     */
    public void unlockAchievement(int ach){
        menu.displayAchievement(ach);
        //give rewards to the player
        if(ach == 1 || ach == 6){
            wealthBar.updateWealth(this, atlas, numberDrawer,wealthBar.currentWealth+2000);
        }
        else if(ach == 2 || ach == 3){
            wealthBar.updateWealth(this, atlas, numberDrawer,wealthBar.currentWealth+3000);
        }
        else if(ach == 4 || ach == 5){
            wealthBar.updateWealth(this, atlas, numberDrawer,wealthBar.currentWealth+4000);
        }
        else if(ach == 7){
            wealthBar.updateWealth(this, atlas, numberDrawer,wealthBar.currentWealth+5000);
        }
        else if(ach == 8){
            wealthBar.updateWealth(this, atlas, numberDrawer,wealthBar.currentWealth+1000000);
        }
    }

    /**
     * With hardCheck, only achievements 1, 3 and 8 are tested: 1 needs 5 or more owned buildings,
     * 3 needs 10 or more medium ones, and 8 needs 41 or more owned in total. Other numbers do
     * nothing under a hard check. For example, 2 small, 2 medium and 1 large total 5 and earn
     * achievement 1. The counts are only as fresh as the last redoStats call. Without hardCheck
     * the achievement is granted outright.
     */
    public void checkAchievement(int ach, boolean hardCheck) {
        if(hardCheck) {
            //make sure it's all true
            if(ach == 1){
                //own 5
                if(stats.numLarge + stats.numSmall + stats.numMedium >= 5){
                    achievements.unlock(this, ach);
                }
            }else if(ach == 3){
                //own 10 medium
                if(stats.numMedium >= 10){
                    achievements.unlock(this, ach);
                }
            }else if(ach == 8){
                //own all of them
                if(stats.numLarge + stats.numSmall + stats.numMedium >= 41){
                    achievements.unlock(this, ach);
                }
            }
        }else {
            //if we don't have the achievement already, do the unlock stuff
            achievements.unlock(this, ach);
        }
    }

    /**
     * Called from update when the stats menu opens from the wealth bar.
     */
    public void redoStats() {
        //recalculate the statistics we are gonna show to the user
        stats.updateStats(this, areas);
    }

    /**
     * The profile is reset before fillGame, so the game is rebuilt from fresh data.
     */
    public void newGame() {
        //erase the data and make a new one, reset stuff
        service.retrieveProfile().reset();
        service.retrieveProfile().data.fillGame(this, true);

        isTitleActive = false;
    }

    /**
     * Rebuilds the game from the stored profile as it is.
     */
    public void continueGame() {
        service.retrieveProfile().data.fillGame(this, false);
        isTitleActive = false;
    }

    /**
     * Leaves buyMenu untouched.
     */
    public void closeMenus() {
        menu.reset();
        homeScreenPrompt.reset();
    }

    /**
     * Follows the same init-then-goUp order that activateBuyArea uses for the buy prompt.
     */
    public void promptHomeMenu() {
        //show the home screen prompt
        homeScreenPrompt.init();
        homeScreenPrompt.goUp();
    }

    /**
     * Fills the data first so persist writes the current state. At the title no game is running,
     * and the last one was saved on the way there, so nothing is written.
     */
    public void save() {
        if(isTitleActive){
            return;
        }
        service.retrieveProfile().data.fillData(this);
        service.persist();
    }

}
