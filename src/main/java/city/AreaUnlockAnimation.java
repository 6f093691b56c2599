/*
 * Reveals an area's 36 tiles one at a time, in an order shuffled once when this object is built
 * and reused on every start. start rearms it, and update unlocks the next tile each time the
 * elapsed time exceeds nextStep.
 */
package city;

import java.util.ArrayList;
import java.util.Collections;

public class AreaUnlockAnimation
{
    public enum UnlockType
    {
        random, linear
    }

    public Area currentArea;
    public boolean isActive;
    public UnlockType currentType;
    public float currentDelta;
    public float nextStep;
    public int index;
    public ArrayList<Integer> ids;

    public AreaUnlockAnimation()
    {
        isActive = false;
        nextStep = .1f;
        ids = new ArrayList<Integer>();
        for (int i = 0; i < 36; i++)
        {
            ids.add(i);
        }
        Collections.shuffle(ids);
    }

    public void start(Area _area, UnlockType _type)
    {
        currentType = _type;
        currentArea = _area;
        isActive = true;
        // Seeding currentDelta with nextStep makes the first update with positive delta unlock a
        // tile immediately.
        currentDelta = nextStep;
        index = 0;
    }

    public void update(float delta)
    {
        if (isActive && index < 36)
        {
            currentDelta += delta;

            if (currentDelta > nextStep)
            {
                currentDelta = 0;
                currentArea.tiles.get(ids.get(index)).unlock(true);
                index++;
            }
        }
    }

}
