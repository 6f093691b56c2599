/*
 * Loads the profile lazily from profile.json in local storage and caches it, so every caller
 * shares one Profile; persist writes that cached profile back as pretty-printed JSON.
 */
package com.mygdx.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

/**
 * Keeps the player's profile in the game's local storage.
 */
public class ProfileService {

    private static final String PROFILE_FILE = "profile.json";

    private Profile profile;

    /**
     * Reads the saved profile on the first call, or starts a new one when there is none. Later
     * calls return the same profile.
     */
    public Profile retrieveProfile(){
        if(profile == null){
            FileHandle file = Gdx.files.local(PROFILE_FILE);
            if(file.exists()){
                profile = new Json().fromJson(Profile.class, file);
            }else{
                profile = new Profile();
            }
        }
        return profile;
    }

    public void persist(){
        // The false argument replaces the file rather than appending, so the file always holds a
        // single JSON document.
        Gdx.files.local(PROFILE_FILE).writeString(new Json().prettyPrint(profile), false);
    }
}
