/*
 * Wraps one SavedGame; reset swaps in a fresh default save and drops the old one.
 */
package com.mygdx.game;

public class Profile {

    public SavedGame data = new SavedGame();

    public void reset(){
        data = new SavedGame();
    }
}
