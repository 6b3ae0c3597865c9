/*
 * Holds one memory2 round: per-card sizes and pixel offsets indexed by card number, the card
 * count, and progress, which is both the next card to tap and the number of cards reached. reset
 * must run before a round so generateSizes has a fresh list to append to. layoutPositions then
 * replaces the offset lists and may lower cardCount.
 */
package com.landalia.braintest.memory2;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Singleton shared by the memory2 fragments. The first call's application context is kept.
 */
public final class LevelState {
    Context context;
    Random random;
    private static LevelState instance;

    List sizes;
    List xOffsets;
    List yOffsets;

    int progress;
    int cardCount;

    private LevelState(Context context) {
        cardCount = 20;

        this.context = context.getApplicationContext();
        random = new Random(System.currentTimeMillis());
    }

    public static LevelState getInstance(Context context) {
        if (instance == null) {
            instance = new LevelState(context);
        }
        return instance;
    }

    public void reset() {
        progress = 0;
        sizes = new ArrayList<>();
        xOffsets = new ArrayList<>();
        yOffsets = new ArrayList<>();
    }

    /**
     * Each size is baseSize * (1 + u) / 2 with u in [0, 1), truncated, so baseSize 100 yields 50
     * to 99.
     */
    void generateSizes(int baseSize, int count) {
        for (int i = 0; i < count; i++) {
            int size = (int)(baseSize * (1 + random.nextDouble()) * 0.5);
            sizes.add(size);
        }
    }
    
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
        // Capping at the cell count keeps nextInt off an empty grid. cardCount keeps the capped
        // value, and reset does not restore it. A 720 by 1280 screen with cellSize 100 gives 2 by
        // 5 cells, so cardCount becomes 10.
        int upper = Math.min(grid.size(), totalCards);
        cardCount = upper;
        for (int i = 0; i < upper; i++) {
            int choice = random.nextInt(grid.size());
            chosenPoints.add(grid.get(choice));
            grid.remove(choice);
        }
        xOffsets = new ArrayList<>();
        yOffsets = new ArrayList<>();
        for (int i = 0; i < upper; i++) {
            Point point = (Point) chosenPoints.get(i);
            int xPos = (int) (point.x * spacing + 50);
            int yPos = (int) (point.y * spacing + 50);
            xOffsets.add(xPos);
            yOffsets.add(yPos);
        }
    }
}
