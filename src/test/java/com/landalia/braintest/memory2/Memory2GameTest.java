/*
 * Plays the growing-circles memory game under Robolectric, with two tests. The play test goes from
 * the menu card through a lost game, then a silent won game, to the return card. The layout test
 * checks how LevelState fits cards on a screen. Each right tap hits the circle tagged
 * LevelState.progress; a mask card then slides over the board, a new circle is added, and the
 * mask's translationX shows which phase is running. LevelState and SoundManager are singletons
 * shared between tests, so values changed here are put back in finally blocks.
 */
package com.landalia.braintest.memory2;

import static com.landalia.braintest.AppTest.idle;
import static com.landalia.braintest.AppTest.openFromMenu;
import static com.landalia.braintest.AppTest.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.landalia.braintest.R;
import com.landalia.braintest.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class Memory2GameTest {
    private Memory2Activity activity;

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.containerFragment);
    }

    /** Taps the circle tagged index; gives the sound it played (tip3 right, tip2 wrong) or 0. */
    private int tap(GameFragment game, int index) throws Exception {
        sounds().clearPlayed();
        game.gameLayout.findViewWithTag(index).performClick();
        ShadowSoundPool played = sounds();
        // tip3 is checked first, so a tap that played both sounds counts as right.
        return played.wasResourcePlayed(R.raw.tip3) ? R.raw.tip3 : played.wasResourcePlayed(R.raw.tip2) ? R.raw.tip2 : 0;
    }

    private GameFragment countdownToGame() {
        // 600 ms in, the countdown shows its number on a purple circle; 3200 ms later the game
        // holds one circle, and 3100 ms after that the mask has slid off to the left.
        idle(600);
        View count = shown().getView().findViewById(R.id.numTextView);
        assertEquals(R.drawable.circle_purple, shadowOf(count.getBackground()).getCreatedFromResId());
        idle(3200);
        GameFragment game = (GameFragment) shown();
        assertEquals(1, game.gameLayout.getChildCount());
        idle(3100);
        assertEquals(-game.screenWidth, game.maskCard.getTranslationX(), 0.5f);
        return game;
    }

    @Test
    public void wholeGameFromTheMenuCard() throws Exception {
        Intent intent = openFromMenu("memory2");
        // Checks that the menu card resolves to this activity before building it.
        assertEquals(Memory2Activity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(Memory2Activity.class, intent).setup().get();
        TextView intro = activity.findViewById(R.id.introTextView);
        assertEquals(activity.getString(R.string.memory2_intro), intro.getText().toString());
        activity.findViewById(R.id.startCardView).performClick();
        GameFragment game = countdownToGame();
        LevelState state = LevelState.getInstance(null);

        for (int level = 1; level <= 3; level++) {
            // state.progress is the tag of the newest circle, the only right one to tap.
            assertEquals("right tap", R.raw.tip3, tap(game, state.progress));
            assertEquals("Level " + level, game.levelText.getText().toString());
            // The mask starts its slide over the board; the next circle comes once it covers it.
            assertEquals(game.screenWidth, game.maskCard.getTranslationX(), 0.5f);
            assertEquals(level, game.gameLayout.getChildCount());
            // 4200 ms let the mask slide off again and one more circle appear.
            idle(4200);
            assertEquals(level + 1, game.gameLayout.getChildCount());
            assertEquals(-game.screenWidth, game.maskCard.getTranslationX(), 0.5f);
        }
        // An older circle is wrong: the newest one turns green and the game ends a second later.
        assertEquals("older circle", R.raw.tip2, tap(game, 1));
        CardView newest = (CardView) game.gameLayout.findViewWithTag(3);
        // 0xFF00FF00 is opaque green in ARGB.
        assertEquals(0xFF00FF00, newest.getCardBackgroundColor().getDefaultColor());
        idle(900);
        // The game fragment is still up at 900 ms and has given way to game over by 1400 ms.
        assertTrue(shown() instanceof GameFragment);
        idle(500);
        assertTrue(shown() instanceof GameOverFragment);
        TextView result = activity.findViewById(R.id.resultTextView);
        assertEquals("60", result.getText().toString()); // progress 4: 70 - 10

        activity.findViewById(R.id.newGameCardView).performClick();
        idle(500);
        // A new game resets progress to 0.
        assertEquals(0, state.progress);
        game = countdownToGame();

        View soundBox = activity.findViewById(R.id.soundEffectCheckBox);
        // Clicking the box turns sounds off, so every right tap below returns 0.
        soundBox.performClick();
        try {
            assertFalse(SoundManager.getInstance(null).enabled);
            // Tapping the last of the cardCount circles (20 on this screen) wins the game.
            for (int level = 1; level <= 20; level++) {
                assertEquals("silent right tap", 0, tap(game, state.progress));
                idle(4200);
            }
        } finally {
            // A second click turns sounds back on, even if the loop fails, since SoundManager is
            // shared.
            soundBox.performClick();
        }
        assertTrue(SoundManager.getInstance(null).enabled);
        // This screen fits 20 circles, so after 20 rounds the game is won and the result shows 20.
        assertEquals(20, game.gameLayout.getChildCount());
        result = activity.findViewById(R.id.resultTextView);
        assertEquals("20", result.getText().toString());
        activity.findViewById(R.id.returnCardView).performClick();
        idle(500);
        // The return card closes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void layoutPositionsClampsCardCountToTheCellsThatFit() {
        LevelState state = LevelState.getInstance(RuntimeEnvironment.getApplication());
        // layoutPositions rewrites cardCount on the shared LevelState, so the old value is saved
        // and put back.
        int saved = state.cardCount;
        try {
            // 600 px less the 100 px margin holds two 220 px cells each way: four cells.
            state.layoutPositions(600, 600, 100, 20);
            assertEquals(4, state.cardCount);
            Set<String> cells = new HashSet<>();
            for (int i = 0; i < 4; i++) {
                cells.add(state.xOffsets.get(i) + "," + state.yOffsets.get(i));
            }
            // Cells start 50 px in and step by 220 px each way.
            assertEquals(Set.of("50,50", "50,270", "270,50", "270,270"), cells);
            // A full-size screen fits all 20 requested cards, so none are dropped.
            state.layoutPositions(1080, 1920, 100, 20);
            assertEquals(20, state.cardCount);
            assertEquals(20, state.xOffsets.size());
        } finally {
            state.cardCount = saved;
        }
    }
}
