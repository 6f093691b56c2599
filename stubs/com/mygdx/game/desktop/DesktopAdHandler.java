/*
 * Every call prints one line, whatever the previous state.
 */
package com.mygdx.game.desktop;

import com.mygdx.game.IActivityRequestHandler;

/**
 * Stand-in for the ad network, which the desktop does not have: it prints each change instead of
 * showing or hiding an ad.
 */
public class DesktopAdHandler implements IActivityRequestHandler {

    @Override
    public void showAds(boolean show){
        System.out.println(show ? "ads: shown" : "ads: hidden");
    }
}
