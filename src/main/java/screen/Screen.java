/*
 * Keeps one lazily made instance with the virtual width and height, plus a static factor that
 * scales window pixels into virtual units; init sets all three.
 */
package screen;

/**
 * Holds the virtual screen size and the factor that scales touch input into it. GameScreen sets
 * them once with init.
 */
public class Screen {

    private static Screen instance;
    /**
     * Static and 1 until init runs, so getModify works without an instance.
     */
    private static float modify = 1.f;

    private int width;
    private int height;

    public static Screen getInstance(){
        if(instance == null){
            instance = new Screen();
        }
        return instance;
    }

    public void init(int width, int height, float modify){
        this.width = width;
        this.height = height;
        Screen.modify = modify;
    }

    public int getWidth(){
        return width;
    }

    public int getHeight(){
        return height;
    }

    public static float getModify(){
        return modify;
    }
}
