/*
 * Declares one platform callback that takes a flag to show or hide ads.
 */
package com.mygdx.game;

/**
 * Handed in by the platform, so the game can show and hide its ads.
 */
public interface IActivityRequestHandler {

    public void showAds(boolean show);
}
