/*
 * Sets up a libGDX screen whose view size is scaled from the device height, then each frame clears
 * to a dark blue, advances the Game, toggles ads on a timer and draws the Game through a
 * SpriteBatch using the camera's projection. The constructor fixes the view size once, hands it to
 * the Screen singleton and builds the Game around a shared AtlasRenderer. Both pause and dispose
 * save the game.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.mygdx.game.IActivityRequestHandler;

import game.Game;

import images.AtlasRenderer;

public class GameScreen implements com.badlogic.gdx.Screen {
    public float width;
    public float height;

    //renderer
    SpriteBatch batch;
    OrthographicCamera camera;
    private IActivityRequestHandler android;
    private boolean hasAndroidAds = false;
    public boolean hasIOSAds = false;
    public boolean adShowing = false;

    public Screen screen;
    public float nextAdShow;

    public Game game;
    AtlasRenderer atlasRenderer;


    public GameScreen(){
        batch = new SpriteBatch();
        camera = new OrthographicCamera();


        //everything scales off 480 height initially
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();
        // baseMod is the factor applied to the real pixel size: a 1200-tall display uses 0.66 for
        // a 792-unit view, a 900-tall one uses 0.9 for 810, and a 320-tall one uses 480/320 = 1.5,
        // so a width of 480 becomes 720. Heights from 480 to 799 keep a factor of 1.
        float baseMod = 1.f;

        if(height > 1000) {
            baseMod = 0.66f;
            width = width * baseMod;
            height = height * baseMod;
        }else if(height >= 800){
            baseMod = 0.9f;
            width = width * baseMod;
            height = height * baseMod;
        }else if(height < 480){
            //scale up to a height of 480
            baseMod = 480.f/height;
            width = width * baseMod;
            height = 480;
        }

        nextAdShow = 0;

        Screen.getInstance().init((int)width, (int)height, baseMod);

        camera.setToOrtho(false, width, height);

        atlasRenderer = new AtlasRenderer();
        game = new Game(atlasRenderer, camera, false);
        game.fillAtlas(atlasRenderer);
    }

    public void render(float delta){
        Gdx.gl.glClearColor(40.f/255, 60.f/255, 80.f/255, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.update(delta);
        // nextAdShow counts seconds of play. Ads are shown once it passes 50 and hidden once it
        // passes 70, when the count restarts, so each cycle lasts about 70 seconds with ads up for
        // the last 20. This only happens after setAndroid has been called.
        nextAdShow += delta;

        if(nextAdShow > 50 && hasAndroidAds && !adShowing){
            android.showAds(true);
            adShowing = true;
        }

        if(nextAdShow > 70 && hasAndroidAds && adShowing){
            android.showAds(false);
            nextAdShow = 0;
            adShowing = false;
        }
        //render
        batch.begin();
        //set the camera
        batch.setProjectionMatrix(camera.combined);

        game.render(atlasRenderer, batch);


        batch.end();
    }

    public void resize(int width, int height){

    }

    public void show(){

    }

    public void hide(){

    }

    public void pause(){
        game.save();
    }

    public void resume(){

    }

    @Override
    public void dispose() {
        game.save();
        batch.dispose();
    }

    public void setAndroid(IActivityRequestHandler android){
        hasAndroidAds = true;
        this.android = android;
    }

    public void setIOS(IActivityRequestHandler iActivityRequestHandler){
        hasIOSAds = true;
        android = iActivityRequestHandler;
    }
}
