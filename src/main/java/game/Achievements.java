/*
 * Tracks which of eight achievements have been earned, so that each reward fires only once. unlock
 * sets the matching flag and calls Game.unlockAchievement only on the first call for that number.
 * reset clears every flag without notifying the game.
 */
package game;

public class Achievements {

    public boolean ach1Unlocked;
    public boolean ach2Unlocked;
    public boolean ach3Unlocked;
    public boolean ach4Unlocked;
    public boolean ach5Unlocked;
    public boolean ach6Unlocked;
    public boolean ach7Unlocked;
    public boolean ach8Unlocked;

    public Achievements(){
        ach1Unlocked = false;
        ach2Unlocked = false;
        ach3Unlocked = false;
        ach4Unlocked = false;
        ach5Unlocked = false;
        ach6Unlocked = false;
        ach7Unlocked = false;
        ach8Unlocked = false;

    }

    /**
     * Numbers outside 1 to 8 match no branch and are ignored. A repeat call for an achievement
     * already earned also does nothing, so callers may call this on every qualifying event.
     */
    public void unlock(Game game, int ach){
        if(ach ==1 && !ach1Unlocked){
            ach1Unlocked = true;
            game.unlockAchievement(ach);
        }
        if(ach == 2 && !ach2Unlocked){
            ach2Unlocked = true;
            game.unlockAchievement(ach);
        }
        if(ach == 3 && !ach3Unlocked){
            ach3Unlocked = true;
            game.unlockAchievement(ach);
        }
        if(ach == 4 && !ach4Unlocked){
            ach4Unlocked = true;
            game.unlockAchievement(ach);
        }
        if(ach == 5 && !ach5Unlocked){
            ach5Unlocked = true;
            game.unlockAchievement(ach);
        }
        if(ach == 6 && !ach6Unlocked){
            ach6Unlocked = true;
            game.unlockAchievement(ach);
        }
        if(ach == 7 && !ach7Unlocked){
            ach7Unlocked = true;
            game.unlockAchievement(ach);
        }
        if(ach == 8 && !ach8Unlocked){
            ach8Unlocked = true;
            game.unlockAchievement(ach);
        }
    }

    /**
     * After this, each achievement can be unlocked and pay its reward again.
     */
    public void reset(){
        ach1Unlocked = false;
        ach2Unlocked = false;
        ach3Unlocked = false;
        ach4Unlocked = false;
        ach5Unlocked = false;
        ach6Unlocked = false;
        ach7Unlocked = false;
        ach8Unlocked = false;
    }
}
