/*
 * Keeps the setup and random layout for a memory game as one shared instance. reset sets the
 * starting sequence length, card count, level and counters. layoutPositions spreads cards over
 * distinct cells of a screen grid and stores their pixel offsets. generateSequence draws a sorted
 * set of distinct card indices, and both random methods share one time-seeded Random.
 */
package com.landalia.braintest.memory;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Process-wide singleton. The application context of the first getInstance call is kept, and
 * later arguments are ignored.
 */
public final class MemoryBoard {
    private static MemoryBoard instance;

    Context context;
    Random random;

    //level config
    int totalCards;
    int sequenceLength;
    private int cellSize;

    //level progress
    int level;

    List<Integer> xPositions;
    List<Integer> yPositions;
    Map<Integer, Integer> failureCounts;

    int correctCount;
    List<Integer> pending;

    /**
     * The first getInstance call must pass a non-null context, since it is dereferenced here;
     * later calls may pass null.
     */
    private MemoryBoard(Context context) {
        cellSize = 20;

        this.context = context.getApplicationContext();
        random = new Random(System.currentTimeMillis());
    }

    public static MemoryBoard getInstance(Context context) {
        if (instance == null) {
            instance = new MemoryBoard(context);
        }
        return instance;
    }

    public void reset() {
        sequenceLength = 2;
        totalCards = 10;
        level = 0;
        correctCount = 0;
        failureCounts = new HashMap<>();
    }

    /**
     * Grid cells are 2.2 times cellSize apart inside a 50-pixel margin on each side. Cells are
     * drawn without replacement, so no two cards share a cell. For a 1080 by 1920 screen with
     * cellSize 100, the spacing is 220, giving 4 by 8 cells, and cell (3, 2) lands at x 710, y
     * 490. totalCards must not exceed the cell count, or nextInt is called on an empty grid and
     * throws. The parameter cellSize hides the field of the same name.
     */
    void layoutPositions(int screenWidth, int screenHeight, int cellSize, int totalCards) {
        List grid = new ArrayList<>();
        List chosenPoints = new ArrayList<>();
        double spacing = cellSize * 2.2;
        int numWidth = (int)((screenWidth - 100)/spacing);
        int numHeight = (int)((screenHeight - 100)/spacing);
        for (int i = 0; i < numWidth; i++) {
            for (int j = 0; j < numHeight; j++) {
                grid.add(new Point(i, j));
            }
        }
        for (int i = 0; i < totalCards; i++) {
            int choice = random.nextInt(grid.size());
            chosenPoints.add(grid.get(choice));
            grid.remove(choice);
        }
        xPositions = new ArrayList<>();
        yPositions = new ArrayList<>();
        for (int i = 0; i < totalCards; i++) {
            Point point = (Point) chosenPoints.get(i);
            int xPos = (int) (point.x * spacing + 50);
            int yPos = (int) (point.y * spacing + 50);
            xPositions.add(xPos);
            yPositions.add(yPos);
        }
    }

    /**
     * Draws sequenceLength distinct values from 0 to sequenceLength + 4 and returns them in
     * ascending order. With sequenceLength 2 the pool is 0..6, so a result might be [1, 5].
     */
    List generateSequence() {
        List temp = new ArrayList<>();
        List sequence = new ArrayList<>();
        int upper = sequenceLength + 5;
        for (int i = 0; i < upper; i++) {
            temp.add(i);
        }
        for (int i = 0; i < sequenceLength; i++) {
            int chosen = random.nextInt(temp.size());
            sequence.add(temp.get(chosen));
            temp.remove(chosen);
        }
        Collections.sort(sequence);

        return sequence;
    }

    public boolean isEmpty() {
        return pending.isEmpty();
    }


}
