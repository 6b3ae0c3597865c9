/*
 * Robolectric tests of the figure game. Each turn shows four cards of five colored tiles. Three
 * cards are identical, and the odd card has two tiles swapped. The tests check each board against
 * the FigureGame singleton, tap the right or a wrong card, and follow the answer sound, the shake
 * of the swapped tiles, the rotation reset and the status line through two full games. Fields
 * right, wrong and sound carry the expected counts and sound setting between tap calls. Also
 * tested: setupBoard's layout rules, and that taps after the first in a turn are ignored.
 */
package com.landalia.braintest.figure;

import static com.landalia.braintest.AppTest.idleInFrames;
import static com.landalia.braintest.AppTest.openFromMenu;
import static com.landalia.braintest.AppTest.sounds;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.landalia.braintest.R;
import com.landalia.braintest.SoundManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FigureGameTest {

    private FigureActivity activity;
    private int right, wrong;
    private boolean sound = true;

    @Before
    public void singletons() {
        // Frames then come at the looper's pace instead of running each animation to its end.
        ShadowChoreographer.setPaused(true);
        // Shakes left running by a failed test would hold back every later view animation.
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        // Creating both singletons with the application lets every later getInstance(null) in
        // these tests return them.
        SoundManager.getInstance(RuntimeEnvironment.getApplication());
        FigureGame.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void soundBackOn() {
        // Sound is a shared singleton, so it is switched back on after every test, including a
        // failed one.
        SoundManager.getInstance(null).enabled = true;
    }

    private static void idle(long ms) {
        // 10 ms frames let animation frames and delayed tasks run in order rather than all at
        // once.
        idleInFrames(ms, 10);
    }

    private View shown() {
        return activity.getFragmentManager().findFragmentById(R.id.containerFragment).getView();
    }

    private FigureFragment board() {
        return (FigureFragment) activity.getFragmentManager().findFragmentById(R.id.containerFragment);
    }

    /** Checks the countdown's circle and waits for the board. */
    private void countdown() {
        idle(100);
        View count = shown().findViewById(R.id.numTextView);
        // The countdown number sits on the red circle drawable; together with the 2900 ms that
        // follow, three seconds reach the first board.
        assertEquals(R.drawable.circle_red, shadowOf(count.getBackground()).getCreatedFromResId());
        idle(2900);
        // Resets the expected counts, so the status checks restart for each new game.
        right = wrong = 0;
    }

    /** Checks the board's status and tiles, taps a right or wrong card and ends the turn. */
    private void tap(boolean isRight) {
        FigureFragment f = board();
        FigureGame g = FigureGame.getInstance(null);
        assertEquals("Left: " + (10 - right - wrong) + "   Right: " + right + "   Wrong: " + wrong,
                ((TextView) shown().findViewById(R.id.statusTextView)).getText().toString());
        CardView[] cards = {f.card0, f.card1, f.card2, f.card3};
        int[][] colors = new int[4][5];
        for (int c = 0; c < 4; c++) {
            for (int i = 0; i < 5; i++) {
                colors[c][i] = ((ColorDrawable) cards[c].getChildAt(i).getBackground()).getColor();
            }
        }
        // correctTile is the odd card; highlightA and highlightB are its two swapped tiles.
        int odd = g.correctTile, a = g.highlightA, b = g.highlightB;
        // The other three cards must be identical and use five distinct colors. The odd card is
        // the same with tiles a and b exchanged: with a = 1 and b = 3, colors [c0,c1,c2,c3,c4]
        // become [c0,c3,c2,c1,c4].
        int[] same = colors[(odd + 1) % 4];
        assertArrayEquals(same, colors[(odd + 2) % 4]);
        assertArrayEquals(same, colors[(odd + 3) % 4]);
        assertEquals(5, Arrays.stream(same).distinct().count());
        int[] swapped = same.clone();
        swapped[a] = same[b];
        swapped[b] = same[a];
        assertArrayEquals(swapped, colors[odd]);

        ShadowSoundPool pool = sounds();
        pool.clearPlayed();
        cards[isRight ? odd : (odd + 1) % 4].performClick();
        if (isRight) right++; else wrong++;
        assertEquals(isRight ? "\u2714" : "\u2716", f.answerTextView.getText().toString());
        // Only the sound matching the answer may play, and none plays while sound is off.
        assertEquals(sound && isRight, pool.wasResourcePlayed(R.raw.tip3));
        assertEquals(sound && !isRight, pool.wasResourcePlayed(R.raw.tip2));
        // 300 ms after the tap, only the two swapped tiles of the odd card are moved sideways by
        // the shake.
        idle(300);
        for (int i = 0; i < 5; i++) {
            float x = cards[odd].getChildAt(i).getTranslationX();
            assertEquals("tile " + i + " shakes", i == a || i == b, x != 0f);
        }
        // By 1600 ms every card's rotation is back to 0; the last second waits for the next board.
        idle(1300);
        for (CardView card : cards) {
            assertEquals(0f, card.getRotation(), 0f);
        }
        idle(1000);
    }

    @Test
    public void wholeGameFromTheMenuCard() {
        Intent intent = openFromMenu("figure");
        activity = Robolectric.buildActivity(FigureActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.figure_intro),
                ((TextView) shown().findViewById(R.id.introTextView)).getText().toString());

        shown().findViewById(R.id.startCardView).performClick();
        countdown();
        for (int n = 0; n < 10; n++) {
            // Taps 1, 5 and 9 are wrong, so this game ends with 7 right and 3 wrong.
            tap(n % 4 != 1);
        }
        assertEquals("35", ((TextView) shown().findViewById(R.id.resultTextView)).getText().toString());

        shown().findViewWithTag("newGame").performClick();
        idle(500);
        countdown();
        View box = activity.findViewById(R.id.soundEffectCheckBox);
        box.performClick();
        sound = false;
        assertFalse(SoundManager.getInstance(null).enabled);
        for (int n = 0; n < 10; n++) {
            tap(n != 0);
            // Sound is off for taps 0 and 1 and back on for taps 2 to 9. Only tap 0 is wrong,
            // giving 9 right and 1 wrong.
            if (n == 1) {
                box.performClick();
                sound = true;
            }
        }
        assertEquals("25", ((TextView) shown().findViewById(R.id.resultTextView)).getText().toString());
        shown().findViewWithTag("return").performClick();
        idle(600);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setupBoardKeepsTilesInsideWithOneOfEachRotationAndTwoDifferentTiles() {
        FigureGame g = FigureGame.getInstance(null);
        // Repeats 300 random boards on a 480 px area. Every tile must fit inside, the four cards
        // must use 0, 90, 180 and 270 degrees once each, and the two swapped tiles must differ.
        for (int n = 0; n < 300; n++) {
            g.setupBoard(480);
            for (int i = 0; i < 5; i++) {
                int x = (Integer) g.tileX.get(i), y = (Integer) g.tileY.get(i);
                assertTrue(x >= 0 && y >= 0 && x + g.tileSize <= 480 && y + g.tileSize <= 480);
            }
            Set<Integer> angles = new HashSet<>();
            for (int i = 0; i < 4; i++) {
                angles.add(g.getRotation(i));
            }
            assertEquals(new HashSet<>(Arrays.asList(0, 90, 180, 270)), angles);
            assertNotEquals(g.highlightA, g.highlightB);
            assertTrue(g.highlightB >= 0 && g.highlightB < 5);
        }
    }

    @Test
    public void aTapDuringTheTurnIsNotScored() {
        // Built without the menu intent, so the game starts straight at the intro.
        activity = Robolectric.buildActivity(FigureActivity.class).setup().get();
        shown().findViewById(R.id.startCardView).performClick();
        countdown();
        FigureFragment f = board();
        FigureGame g = FigureGame.getInstance(null);
        f.getView().findViewWithTag("figure" + g.correctTile).performClick();
        ShadowSoundPool pool = sounds();
        // The first tap's sound is cleared so that only sounds from the later taps are checked.
        pool.clearPlayed();
        idle(500);
        // These taps come 500 ms into the turn's feedback. The mark stays on the first tap's
        // check, and no sound plays.
        f.getView().findViewWithTag("figure" + (g.correctTile + 1) % 4).performClick();
        f.getView().findViewWithTag("figure" + g.correctTile).performClick();
        assertEquals("\u2714", f.answerTextView.getText().toString());
        assertFalse(pool.wasResourcePlayed(R.raw.tip2) || pool.wasResourcePlayed(R.raw.tip3));
        idle(2500);
        // tap checks the status line first, so the next board must show 9 left, 1 right and 0
        // wrong.
        right = 1; // the next board's status must count the first tap only
        tap(false);
    }
}
