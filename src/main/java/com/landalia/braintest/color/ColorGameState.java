/*
 * Process-wide state for the colour test, shared by the activity, fragments and listeners through
 * a lazily created singleton. It pairs six colour names with six colour values by index, keeps two
 * shuffled index orders for the option cards, and counts the rounds left and the right and wrong
 * answers.
 */
package com.landalia.braintest.color;

import android.content.Context;
import android.graphics.Color;

import com.landalia.braintest.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final public class ColorGameState {
    Random random;
    /**
     * colorNames[i] names colorValues[i]; the order lists index into both, so the two must keep
     * the same order and length.
     */
    List colorNames;
    List colorValues;
    /**
     * Both start as 0 to colorCount-1 and are changed only by swap: cardOrder picks each card's
     * word, colorOrder its ink.
     */
    List cardOrder;
    List colorOrder;
    /**
     * Index of the target's ink in colorValues, compared with the word index of the tapped card.
     */
    int targetIndex;
    int targetColor;
    String targetName;
    int remaining;
    int correct;
    int wrong;
    int totalRounds = 20;
    Context context;
    int colorCount;
    private static ColorGameState instance;

    private ColorGameState(final Context context) {
        // The singleton holds the application context rather than the passed one; the names below
        // are still read through the passed context.
        this.context = context.getApplicationContext();
        colorNames = new ArrayList();
        colorNames.add(context.getString(R.string.Red));
        colorNames.add(context.getString(R.string.Blue));
        colorNames.add(context.getString(R.string.Black));
        colorNames.add(context.getString(R.string.White));
        colorNames.add(context.getString(R.string.Yellow));
        colorNames.add(context.getString(R.string.Green));
        colorValues = new ArrayList();
        colorValues.add(Color.RED);
        colorValues.add(Color.BLUE);
        colorValues.add(Color.BLACK);
        colorValues.add(Color.WHITE);
        colorValues.add(Color.YELLOW);
        colorValues.add(Color.GREEN);
        colorCount = colorValues.size();
        cardOrder = new ArrayList();
        colorOrder = new ArrayList();
        for (int i = 0; i<colorCount; i+=1) {
            cardOrder.add(i);
            colorOrder.add(i);
        }
        // Seeded from the clock, so separate runs get different rounds.
        random = new Random(System.currentTimeMillis());
    }

    public static ColorGameState getInstance(final Context context) {
        // Only the first call uses context, and it must be non-null then; later calls may pass
        // null.
        if (instance == null) {
            instance = new ColorGameState(context);
        }
        return instance;
    }

    /**
     * Resets counters only; the shuffled orders and targets carry over into the next game.
     */
    public final void reset() {
        remaining = totalRounds;
        correct = 0;
        wrong = 0;
    }

    /**
     * Exchanges the Integer entries at a and b; equal indices leave the list unchanged, and an
     * index outside the list throws IndexOutOfBoundsException.
     */
    static void swap(final int a, final int b, final List list) {
        final int tmp = (Integer) list.get(a);
        list.set(a, list.get(b));
        list.set(b, tmp);
    }
}
