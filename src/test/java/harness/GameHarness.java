/*
 * Boots libGDX headless once per JVM. Each boot then installs fresh mocks for GL20, Graphics and
 * Input whose answers read static fields, so tests steer window size, frame time and touch state
 * by setting those fields. start builds MyGdxGame as the desktop launcher does and renders one
 * frame. The input helpers set a touch state and render frames, and clearTags picks tags that can
 * be clicked without hitting a neighbour.
 */
package harness;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.mygdx.game.IActivityRequestHandler;
import com.mygdx.game.MyGdxGame;

import game.Game;

import city.Area;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import screen.GameScreen;
import screen.Screen;

import ui.PriceTag;

/**
 * Runs the game headless, as the desktop launcher does, on a mocked GL20 and a scripted
 * Gdx.input. Positions are given in the game's virtual units, y up, and turned into window
 * pixels for the input.
 */
public class GameHarness {

    public static int windowWidth, windowHeight;
    public static float delta = 1 / 60f;
    static int touchX, touchY;
    static boolean touched, justTouched;
    static boolean booted;

    public MyGdxGame app;
    public GameScreen screen;
    public Game game;

    public static void boot(){
        if(!booted){
            // HeadlessApplication sets Gdx.files and the other statics without a window; the empty
            // adapter gives it nothing to run.
            new HeadlessApplication(new ApplicationAdapter(){});
            booted = true;
        }
        GL20 gl = mock(GL20.class);
        // Nonzero handles and a status of 1 written into the IntBuffer let the shader compile and
        // program link checks pass against the mock.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer)i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer)i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        // thenAnswer reads the field on every call, so later changes to windowWidth or delta take
        // effect without mocking again.
        when(graphics.getWidth()).thenAnswer(i -> windowWidth);
        when(graphics.getHeight()).thenAnswer(i -> windowHeight);
        when(graphics.getDeltaTime()).thenAnswer(i -> delta);
        Gdx.graphics = graphics;
        Input input = mock(Input.class);
        when(input.getX()).thenAnswer(i -> touchX);
        when(input.getY()).thenAnswer(i -> touchY);
        when(input.isTouched()).thenAnswer(i -> touched);
        when(input.justTouched()).thenAnswer(i -> justTouched);
        Gdx.input = input;
        // Resets any touch state and frame time an earlier test left behind.
        touched = justTouched = false;
        delta = 1 / 60f;
    }

    /** A fresh start with no save file, in an 800x480 window. */
    public static GameHarness fresh(){
        boot();
        // Deleting profile.json leaves no save to continue from.
        Gdx.files.local("profile.json").delete();
        return start(800, 480, null);
    }

    /** Starts the game in a window of the given size, keeping any save file. */
    public static GameHarness start(int width, int height, IActivityRequestHandler handler){
        boot();
        windowWidth = width;
        windowHeight = height;
        GameHarness h = new GameHarness();
        h.app = new MyGdxGame(handler);
        h.app.create();
        h.screen = (GameScreen)h.app.getScreen();
        h.game = h.screen.game;
        // One frame draws the title screen so it is ready for input before any click.
        h.frame();
        return h;
    }

    public static GameHarness newGame(){
        GameHarness h = fresh();
        // Presses the title's new game button at y = 480 / 2.6 + 35, about 219.6.
        h.click(400, 480 / 2.6f + 35);
        return h;
    }

    public void frame(){
        app.render();
        // Clearing this after each frame means justTouched is true only on the first frame of a
        // press.
        justTouched = false;
    }

    public void run(float seconds){
        // Counts frames by delta, so run(1) at 1/60 renders about 60 frames.
        for(float t = 0; t < seconds; t += delta){
            frame();
        }
    }

    void moveTo(float x, float y){
        float modify = Screen.getModify();
        // Divides by modify and flips y, because input uses window pixels with y down; at modify 1
        // and height 480, (400, 200) becomes pixel (400, 280).
        touchX = Math.round(x / modify);
        touchY = Math.round((Screen.getInstance().getHeight() - y) / modify);
    }

    /** Presses at x, y and holds for one frame. */
    public void press(float x, float y){
        moveTo(x, y);
        touched = justTouched = true;
        frame();
        // The second frame sees touched with justTouched already cleared, so the game counts it as
        // a held press.
        frame();
    }

    /** A press released on the next frame, with no frame held in between. */
    public void tap(float x, float y){
        moveTo(x, y);
        touched = justTouched = true;
        frame();
        release();
    }

    public void hold(float x, float y){
        moveTo(x, y);
        frame();
    }

    public void release(){
        touched = false;
        frame();
    }

    public void click(float x, float y){
        press(x, y);
        release();
    }

    /** Clicks a price tag's bar. */
    public void clickTag(PriceTag tag){
        click(tag.x - game.screenX, tag.y - game.screenY);
    }

    /** Clicks the buy or sell button of an open price tag. */
    public void clickTagButton(PriceTag tag){
        // The button sits half a dropdown height below the bar.
        click(tag.x - game.screenX, tag.y - tag.dropDownHeight / 2 - game.screenY);
    }

    /** Opens a tag and presses its button, with the tag's area in view. */
    public void trade(PriceTag tag){
        // Centres the tag in the 800x480 view, so its bar and button are on screen.
        game.screenX = tag.x - 400;
        game.screenY = tag.y - 240;
        clickTag(tag);
        clickTagButton(tag);
    }

    /** The tags of the unlocked areas whose bar and button no other tag's bar overlaps. */
    public List<PriceTag> clearTags(){
        List<PriceTag> tags = new ArrayList<>();
        for(Area a: game.areas){
            if(!a.isLocked){
                tags.addAll(a.priceTags);
            }
        }
        List<PriceTag> clear = new ArrayList<>();
        for(PriceTag tag: tags){
            boolean free = true;
            for(PriceTag other: tags){
                // A tag is clear only if no other unlocked tag's area contains its bar point or
                // its button point.
                if(other != tag && (other.inTagArea(tag.x, tag.y, 0, 0)
                        || other.inTagArea(tag.x, tag.y - tag.dropDownHeight / 2, 0, 0))){
                    free = false;
                }
            }
            if(free){
                clear.add(tag);
            }
        }
        return clear;
    }

    public int wealth(){
        return game.wealthBar.currentWealth;
    }
}
