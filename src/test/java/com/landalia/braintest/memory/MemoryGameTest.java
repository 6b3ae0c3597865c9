/*
 * Plays the number-memory game under Robolectric, with two tests. One test goes from the menu card
 * through ten boards, a new game and the return card. The other checks the board's random
 * sequences and card layout over many draws. The play test moves time forward with idle(ms) so
 * countdowns and pauses run out, and it reads the shared MemoryBoard instance (pending, level,
 * sequenceLength, failureCounts) both to pick which card to tap and to check state after each
 * board. Sound checks clear the pool's record before an action and query it afterwards.
 */
package com.landalia.braintest.memory;

import static com.landalia.braintest.AppTest.idle;
import static com.landalia.braintest.AppTest.openFromMenu;
import static com.landalia.braintest.AppTest.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.landalia.braintest.CountdownFragment;
import com.landalia.braintest.R;
import com.landalia.braintest.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {
    /**
     * Set by the play test; shown(), text() and tap() read it, so they work only after
     * buildActivity.
     */
    private MemoryActivity activity;

    /**
     * Gives whichever fragment fills the container in the current phase: countdown, board or game
     * over.
     */
    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.containerFragment);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the card holding the next number (right) or any other card (wrong). */
    private void tap(boolean right) {
        MemoryFragment board = (MemoryFragment) shown();
        // The head of pending is the number the board expects next; tap(false) picks the first
        // card whose tag differs from it.
        Object head = MemoryBoard.getInstance(null).pending.get(0);
        // gameFrame also holds one child that is not a CardView (a board has length + 1 children),
        // so the instanceof check skips it.
        for (int i = 0; i < board.gameFrame.getChildCount(); i++) {
            View card = board.gameFrame.getChildAt(i);
            if (card instanceof CardView && card.getTag().equals(head) == right) {
                card.performClick();
                return;
            }
        }
        // Fails at the tap itself, so a board with no matching card shows up here rather than as a
        // wrong count later.
        fail("no card to tap");
    }

    @Test
    public void aWholeGamePlaysFromTheMenuCardToItsResult() throws Exception {
        Intent intent = openFromMenu("memory");
        activity = Robolectric.buildActivity(MemoryActivity.class, intent).setup().get();
        MemoryBoard board = MemoryBoard.getInstance(null);
        assertEquals(activity.getString(R.string.memory_intro), text(R.id.introTextView));
        activity.findViewById(R.id.startCardView).performClick();
        idle(100);
        // 100 ms after start the countdown is up; the next 3400 ms bring the board with its
        // numbers showing.
        assertTrue(shown() instanceof CountdownFragment);
        idle(3400);
        // The numbers are shown: a tap now is ignored.
        sounds().clearPlayed();
        tap(true);
        // pending still holds all three numbers and no right-tap sound played.
        assertEquals(3, board.pending.size());
        assertFalse(sounds().wasResourcePlayed(R.raw.tip3));
        idle(1000);
        // Boards: finished, miss, miss at the same length, then finished ones until no card is left.
        int[] lengths = {3, 4, 4, 4, 5, 6, 7, 8, 9, 10};
        // Counts boards won, for the Right figure in the status line.
        int right = 0;
        for (int b = 0; b < lengths.length; b++) {
            MemoryFragment fragment = (MemoryFragment) shown();
            // One more than the board length, for the non-card child.
            assertEquals(lengths[b] + 1, fragment.gameFrame.getChildCount());
            // Left drops by one per board, Right counts wins, and Wrong is the board's level,
            // which here rises only on the misses.
            assertEquals("Left: " + (10 - b) + "   Right: " + right + "   Wrong: " + board.level,
                    text(R.id.statusTextView));
            sounds().clearPlayed();
            if (b == 1 || b == 2) {
                tap(false);
                assertEquals("\u2716", fragment.feedbackTextView.getText().toString());
                assertTrue(sounds().wasResourcePlayed(R.raw.tip2));
                // After a miss every card's label is visible again.
                for (int i = 0; i < lengths[b]; i++) {
                    View label = ((CardView) fragment.gameFrame.getChildAt(i)).getChildAt(0);
                    assertEquals(View.VISIBLE, label.getVisibility());
                }
                // After a miss sequenceLength reads 3 even though the board held 4 cards;
                // failureCounts is checked at key 4, the board length, and holds 1 after the first
                // miss and 2 after the second.
                assertEquals(3, board.sequenceLength);
                assertEquals(b, board.level);
                assertEquals(Integer.valueOf(b), board.failureCounts.get(4));
            } else {
                if (b == 0) {
                    // A revealed card takes no more taps.
                    tap(true);
                    fragment.selectedCardView.performClick();
                    assertEquals(lengths[b] - 1, board.pending.size());
                }
                while (!board.pending.isEmpty()) {
                    tap(true);
                }
                right++;
                assertTrue(sounds().wasResourcePlayed(R.raw.tip3));
                assertFalse(sounds().wasResourcePlayed(R.raw.tip2));
                // The last board leads to game over, so its feedback mark is not checked.
                if (b < lengths.length - 1) {
                    assertEquals("\u2714", fragment.feedbackTextView.getText().toString());
                }
                if (b == 0) {
                    // A tap in the pause starts no second countdown: only its 3 and 2 play cursor34.
                    sounds().clearPlayed();
                    idle(100);
                    // Calls the listener directly on the first child: tap() would read pending,
                    // which is empty once the board is finished.
                    fragment.cardClickListener.onClick(fragment.gameFrame.getChildAt(0));
                    idle(4400);
                    assertEquals(2, sounds().getResourcePlaybacks(R.raw.cursor34).size());
                }
            }
            // Waits out the gap before the next board appears.
            idle(5500);
        }
        // level 2, length 10: 2 * 5 + 20 - 10.
        assertTrue(shown() instanceof MemoryGameOverFragment);
        assertEquals("20", text(R.id.resultTextView));

        activity.findViewById(R.id.newGameCardView).performClick();
        // A new game brings back a three-card board and the starting status.
        idle(4800);
        assertEquals(3, ((MemoryFragment) shown()).gameFrame.getChildCount() - 1);
        assertEquals("Left: 10   Right: 0   Wrong: 0", text(R.id.statusTextView));
        // The sound box switches the sounds off; the last board ends on a miss.
        try {
            assertTrue(((CheckBox) activity.findViewById(R.id.soundEffectCheckBox)).isChecked());
            activity.findViewById(R.id.soundEffectCheckBox).performClick();
            // Makes this board the last one, so a single miss ends the game.
            board.totalCards = 1;
            sounds().clearPlayed();
            tap(false);
            assertFalse(sounds().wasResourcePlayed(R.raw.tip2));
        } finally {
            // SoundManager is shared between tests, so sound is switched back on even if an
            // assertion above fails.
            SoundManager.getInstance(null).enabled = true;
        }
        idle(500);
        assertEquals("23", text(R.id.resultTextView));
        activity.findViewById(R.id.returnCardView).performClick();
        idle(500);
        // The return card closes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boardDrawsDistinctRisingNumbersOnDistinctCellsInsideTheScreen() {
        // Uses the application context because this test builds no activity.
        MemoryBoard board = MemoryBoard.getInstance(RuntimeEnvironment.getApplication());
        // Lengths 2 to 12, with 50 draws for each length.
        for (int length = 2; length <= 12; length++) {
            for (int k = 0; k < 50; k++) {
                board.sequenceLength = length;
                List<Integer> sequence = board.generateSequence();
                assertEquals(length, sequence.size());
                // Numbers rise strictly and lie from 0 to length + 4; for length 3 the last one is
                // at most 7.
                assertTrue(sequence.get(0) >= 0 && sequence.get(length - 1) < length + 5);
                for (int i = 1; i < length; i++) {
                    assertTrue(sequence.toString(), sequence.get(i - 1) < sequence.get(i));
                }
                // On a 1080 by 1920 screen with a 100 px margin, each card must start at least 50
                // px in and leave 200 px before the far edges; the x,y string set catches two
                // cards placed on one cell.
                board.layoutPositions(1080, 1920, 100, length);
                Set<String> cells = new HashSet<>();
                for (int i = 0; i < length; i++) {
                    int x = board.xPositions.get(i);
                    int y = board.yPositions.get(i);
                    assertTrue(x >= 50 && x + 200 <= 1080 && y >= 50 && y + 200 <= 1920);
                    cells.add(x + "," + y);
                }
                assertEquals(length, cells.size());
            }
        }
    }
}
