/*
 * Opens the game in an 800 by 480 LWJGL3 desktop window and passes a DesktopAdHandler, so
 * MyGdxGame hands the screen a non-null handler.
 */
package com.mygdx.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.mygdx.game.MyGdxGame;

public class DesktopLauncher {

    public static void main(String[] arg){
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("City Trader");
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(new MyGdxGame(new DesktopAdHandler()), config);
    }
}
