/*
 * Holds the game state that the figure screens share through one lazily created instance: the
 * tries and scores that reset clears, and the current board that setupBoard deals. A board is a
 * color order, one rotation per card, the index of the odd card, two distinct highlighted tiles
 * whose colors the odd card swaps, and a top-left offset for each of the five tiles. Each deal
 * shuffles the color order and rotations in place, starting from their previous state.
 */
package com.landalia.braintest.figure;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class FigureGame {

    private static FigureGame instance;

    private int initialTries = 10;

    int remainingTries;

    int correctCount;

    int wrongCount;

    Random random;

    Context context;

    int correctTile;

    int tileSize;

    List colors;

    List colorOrder;

    int colorCount;

    List rotations;

    int highlightA;

    int highlightB;

    List tileX;

    List tileY;

    private FigureGame(final Context context) {
        this.context = context.getApplicationContext();
        random = new Random(System.currentTimeMillis());
        colors = new ArrayList<Integer>();
        colors.add(Color.RED);
        colors.add(Color.BLUE);
        colors.add(Color.BLACK);
        colors.add(Color.CYAN);
        colors.add(Color.GREEN);
        colorOrder = new ArrayList<Integer>();
        colorCount = colors.size();
        for ( int i = 0; i < colorCount; ++i ) {
            colorOrder.add(i);
        }
        rotations = new ArrayList<Integer>();
        rotations.add(0);
        rotations.add(90);
        rotations.add(180);
        rotations.add(270);
        tileX = new ArrayList<Integer>();
        tileY = new ArrayList<Integer>();
        for ( int i = 0; i < colorCount; ++i ) {
            tileY.add(0);
            tileX.add(0);
        }
    }

    /**
     * The context is used only on the first call; later calls return the same instance whatever is
     * passed.
     */
    public static FigureGame getInstance(final Context context) {
        if ( instance == null ) {
            instance = new FigureGame(context);
        }
        return instance;
    }

    private static void swap(int index0, int index1, List list) {
        int tmp = (Integer) list.get(index0);
        list.set(index0, list.get(index1));
        list.set(index1, tmp);
    }

    private int randomOffset(int maxFigureLength) {
        // Returns a value from 4 to maxFigureLength - 1; Random.nextInt throws if maxFigureLength
        // is 4 or less.
        return random.nextInt(maxFigureLength - 4) + 4;
    }

    public final void reset() {
        remainingTries = initialTries;
        correctCount = 0;
        wrongCount = 0;
    }

    public final void setupBoard(int figureLength) {
        // Example: a figureLength of 480 gives a tileSize of 120 and a maxOffset of 356, so
        // offsets fall from 4 to 355 and a tile ends by pixel 475, inside the card.
        tileSize = figureLength / 4;
        int maxOffset = figureLength - tileSize - 4;

        // Scramble colors.
        for ( int i = 0; i < 5; ++i ) {
            // Five random swaps, some possibly of an index with itself, keep colorOrder a
            // permutation of 0 to 4.
            swap(random.nextInt(colorCount), random.nextInt(colorCount), colorOrder);
        }

        // Scramble rotations.
        for ( int i = 0; i < 3; ++i ) {
            // The list stays a permutation of the four angles, so no two cards share a rotation.
            swap(random.nextInt(4), random.nextInt(4), rotations);
        }

        correctTile = random.nextInt(4);
        highlightA = random.nextInt(5);
        // For example, highlightA 3 and a draw of 2 give (3 + 1 + 2) % 5 = 1.
        highlightB = (highlightA + 1 + random.nextInt(4)) % 5;

        for ( int i = 0; i < colorCount; ++i ) {
            int x = randomOffset(maxOffset);
            int y = randomOffset(maxOffset);
            boolean collide;
            // Re-place the tile up to 5 times while it is too close to an earlier one.
            for ( int j = 0; j < 5; ++j ) {
                collide = false;
                for ( int k = 0; k < i; ++k ) {
                    int xDiff = Math.abs(((Integer)tileX.get(k)) - x);
                    int yDiff = Math.abs(((Integer)tileY.get(k)) - y);
                    // Too close means within 20 pixels on either axis, not on both.
                    if ( xDiff < 20 || yDiff < 20 ) {
                        collide = true;
                        break;
                    }
                }
                if ( collide ) {
                    x = randomOffset(maxOffset);
                    y = randomOffset(maxOffset);
                } else {
                    break;
                }
            }
            // The position drawn after the last allowed retry is kept without a further check.
            tileX.set(i, x);
            tileY.set(i, y);
        }
    }

    public final int getRotation(final int tileIndex) {
        return (Integer)rotations.get(tileIndex);
    }
}
