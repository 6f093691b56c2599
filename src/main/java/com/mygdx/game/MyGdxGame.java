/*
 * Builds the single game screen at startup and, when the launcher supplied an ad handler, passes
 * it to that screen before making it current.
 */
package com.mygdx.game;

import com.badlogic.gdx.Game;

import screen.GameScreen;

public class MyGdxGame extends Game {

    private IActivityRequestHandler handler;

    public MyGdxGame(IActivityRequestHandler handler){
        this.handler = handler;
    }

    @Override
    public void create() {
        GameScreen gameScreen = new GameScreen();
        if(handler != null){
            gameScreen.setAndroid(handler);
        }
        setScreen(gameScreen);
    }
}
