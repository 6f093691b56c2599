/*
 * Drives random price movement for a list of price tags on a fixed timer. update adds up frame
 * time and, once more than three seconds have built up, calls updatePrices. updatePrices walks the
 * first size tags and moves each chosen one a step in its current direction, using calcChange for
 * the step size. Each step may also flip the tag's direction. Each tag carries its own direction
 * flags and step counter, so its trend persists across ticks; currentTag only holds whichever tag
 * is being processed.
 */
package economy;

import images.AtlasRenderer;

import java.util.ArrayList;
import java.util.Random;

import ui.NumberDrawer;
import ui.PriceTag;

public class Economy {

    /**
     * Shared by every roll: per-tag selection, step size, direction flips and initial direction.
     */
    public Random random = new Random();

    /**
     * Seconds gathered since the last price tick.
     */
    public float currentDelta;
    public float nextUpdate = 3; //hardcoded to 3 sec rn
    public PriceTag currentTag;

    public Economy(){

    }

    /**
     * Must be called every frame with the frame time; size must not exceed prices.size() because
     * updatePrices reads indexes 0 to size-1.
     */
    public void update(AtlasRenderer atlas, NumberDrawer drawer, float delta, ArrayList<PriceTag> prices, int size){
        currentDelta += delta;
        if(currentDelta > nextUpdate){
            // Reset to zero rather than reduced by the interval, so time past three seconds is
            // dropped; at 0.016 s per frame a tick fires about every 188 frames.
            currentDelta = 0;
            //change prices
            //size = # of buildings for this area
            updatePrices(atlas, drawer, prices, size);
        }
    }

    private void updatePrices(AtlasRenderer atlas, NumberDrawer drawer, ArrayList<PriceTag> prices, int size){
        for(int i = 0; i < size; i++){
            float randomValue = random.nextFloat();
            // Each tag has a 70 percent chance of being touched this tick; the rest keep their
            // price and state.
            if(randomValue > 0.3f){
                currentTag = prices.get(i);
                //update all tags
                if(currentTag.priceGoingDown){
                    int change = calcChange(currentTag);
                    // Price falls by 5 to 10 percent of the initial price but never below half of
                    // it: initial 1000, price 540 and change 70 give max(470, 500) = 500.
                    currentTag.price = (int)Math.max(currentTag.price - change, currentTag.initialPrice/2f);
                    currentTag.priceIteration++;
                    currentTag.updatePrice(atlas, drawer, currentTag.price);
                    float shiftValue = random.nextFloat();
                    // Chance of reversing grows by 8 percent per downward step: 8 percent after
                    // the first, 40 percent after the fifth, certain from the thirteenth.
                    if(shiftValue < 0.08f * currentTag.priceIteration){
                        //shift prices
                        currentTag.priceGoingDown = false;
                        currentTag.priceGoingUp = true;
                        currentTag.priceIteration = 0;
                    }
                }else if(currentTag.priceGoingUp){
                    currentTag.priceIteration++;
                    int change = calcChange(currentTag);
                    // Upward moves have no ceiling.
                    currentTag.price = currentTag.price + change;
                    currentTag.updatePrice(atlas, drawer, currentTag.price);
                    float prob = 0.08f;
                    // Owned buildings flip downward at half the rate, 4 percent per step, so
                    // rising runs last longer.
                    if(currentTag.building.isOwned){
                        prob = 0.04f; //less likely to go down, more likely to go up if the player owns it
                    }
                    float shiftValue = random.nextFloat();
                    if(shiftValue < currentTag.priceIteration * prob){
                        currentTag.priceGoingDown = true;
                        currentTag.priceGoingUp = false;
                        currentTag.priceIteration = 0;
                    }
                }else {
                    //init the directions
                    float prob = random.nextFloat();
                    if(prob >= 0.5f){
                        currentTag.priceGoingUp = true;
                        currentTag.priceGoingDown = false;
                    }
                    else{
                        currentTag.priceGoingDown = true;
                        currentTag.priceGoingUp = false;
                    }
                }
            }
        }

    }

    /**
     * Returns a step from 5 percent up to just under 10 percent of initialPrice, truncated:
     * initialPrice 1000 and a roll of 0.4 give 0.07 * 1000 = 70. An initialPrice below 20 can
     * yield a step of 0.
     */
    private int calcChange(PriceTag currentTag) {
        float change = random.nextFloat() * 0.05f + 0.05f;
        int price = currentTag.initialPrice;
        return (int)(change*price);
    }

}
