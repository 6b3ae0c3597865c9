/*
 * Robolectric tests that open the color game from its menu card, go through the intro and the
 * countdown, and play it through ColorActivity's current fragment. The helpers work out the right
 * card from the views on screen and the shared ColorGameState singleton, then check the answer
 * mark, the sounds, the status line, the result, the new-game and return cards, the sound
 * checkbox, and that only one tap per round is scored.
 */
package com.landalia.braintest.color;

import static com.landalia.braintest.AppTest.idle;
import static com.landalia.braintest.AppTest.openFromMenu;
import static com.landalia.braintest.AppTest.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landalia.braintest.R;
import com.landalia.braintest.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorGameTest {
    /**
     * Called only after an activity has been built, so getInstance(null) returns the state that
     * activity uses.
     */
    static final ColorGameState S() { return ColorGameState.getInstance(null); }

    static View v(Activity a, int id) {
        // Looks inside whichever fragment is currently in the container, so the same id lookups
        // work on the intro, countdown, game and result screens.
        return a.getFragmentManager().findFragmentById(R.id.containerFragment).getView().findViewById(id);
    }

    static String text(Activity a, int id) { return ((TextView) v(a, id)).getText().toString(); }

    /** From the menu card, through the intro and the countdown, to the first round. */
    static ColorActivity open() {
        ColorActivity a = Robolectric.buildActivity(ColorActivity.class, openFromMenu("color")).setup().get();
        assertEquals(a.getString(R.string.color_intro), text(a, R.id.introTextView));
        v(a, R.id.startCardView).performClick();
        sounds().clearPlayed();
        // 100 ms into the countdown it shows "3"; after 2000 ms more, both countdown sounds have
        // played and the first round is up.
        idle(100);
        assertEquals("3", text(a, R.id.numTextView));
        idle(2000);
        assertTrue(sounds().wasResourcePlayed(R.raw.cursor34) && sounds().wasResourcePlayed(R.raw.cursor33));
        return a;
    }

    static final int[] CARDS = {R.id.option1CardView, R.id.option2CardView, R.id.option3CardView,
            R.id.option4CardView, R.id.option5CardView, R.id.option6CardView};
    static final int[] WORDS = {R.id.option1TextView, R.id.option2TextView, R.id.option3TextView,
            R.id.option4TextView, R.id.option5TextView, R.id.option6TextView};

    /** The slot of the card whose word names the target's printed ink, read from the views. */
    static int right(Activity a) {
        int ink = ((TextView) v(a, R.id.targetTextView)).getCurrentTextColor();
        // colorValues and colorNames share indexes, so the target's ink color gives its name, and
        // that name is matched against the six card words.
        Object name = S().colorNames.get(S().colorValues.indexOf(ink));
        for (int i = 0; i < 6; i++) if (text(a, WORDS[i]).equals(name)) return i;
        throw new AssertionError("no card names " + name);
    }

    static void tap(Activity a, boolean right) {
        int r = right(a);
        // A wrong tap uses the next slot round-robin; this card differs from the right one, so the
        // tap is scored wrong.
        v(a, CARDS[right ? r : (r + 1) % 6]).performClick();
    }

    @Test
    public void wholeGameFromTheMenuCardToResultNewGameAndReturn() {
        ColorActivity a = open();
        String status = a.getString(R.string.status);
        assertEquals(String.format(status, 20, 0, 0), text(a, R.id.statusTextView));
        for (int round = 0; round < 20; round++) {
            boolean right = round % 7 != 0; // rounds 0, 7, 14 wrong
            sounds().clearPlayed();
            tap(a, right);
            assertEquals(new String(Character.toChars(right ? 0x2714 : 0x2716)), text(a, R.id.answerTextView));
            assertTrue(sounds().wasResourcePlayed(right ? R.raw.tip3 : R.raw.tip2));
            assertFalse(sounds().wasResourcePlayed(right ? R.raw.tip2 : R.raw.tip3));
            idle(1000);
            if (round < 19) {
                // Rounds 0 to 6 leave one wrong answer, 7 to 13 two, 14 to 19 three. After round
                // 7, for example, the status reads 12 left, 6 right and 2 wrong.
                int wrong = round / 7 + 1;
                assertEquals(String.format(status, 19 - round, round + 1 - wrong, wrong), text(a, R.id.statusTextView));
            }
        }
        assertEquals("28", text(a, R.id.resultTextView)); // 20 + 3 * 2.5 = 27.5
        v(a, R.id.newGameCardView).performClick();
        idle(1000);
        // After New game and its transition, the state is back to 20 rounds with no score, and the
        // countdown's number view is shown.
        assertEquals(20, S().remaining);
        assertEquals(0, S().correct + S().wrong);
        assertTrue(v(a, R.id.numTextView) != null);
        idle(2000);
        assertEquals(String.format(status, 20, 0, 0), text(a, R.id.statusTextView));
        // Setting the singleton to one round left makes the next tap the last, so the result
        // screen follows at once.
        S().remaining = 1;
        tap(a, false);
        idle(1000);
        assertEquals("23", text(a, R.id.resultTextView)); // 22.5 rounds half up
        assertFalse(a.isFinishing());
        v(a, R.id.returnCardView).performClick();
        idle(1000);
        assertTrue(a.isFinishing());
    }

    @Test
    public void soundBoxSwitchesTheAnswerSoundsOffAndOn() {
        ColorActivity a = open();
        View box = a.findViewById(R.id.soundEffectCheckBox);
        // SoundManager is a singleton shared by every test, so the finally block turns sound back
        // on even if an assertion fails.
        try {
            box.performClick();
            assertFalse(SoundManager.getInstance(null).enabled);
            sounds().clearPlayed();
            tap(a, true);
            idle(1000);
            tap(a, false);
            idle(1000);
            // With sound off, neither answer sound plays for a right or a wrong tap; after the box
            // is ticked again, both do.
            assertFalse(sounds().wasResourcePlayed(R.raw.tip3) || sounds().wasResourcePlayed(R.raw.tip2));
            box.performClick();
            assertTrue(SoundManager.getInstance(null).enabled);
            tap(a, true);
            idle(1000);
            tap(a, false);
            assertTrue(sounds().wasResourcePlayed(R.raw.tip3) && sounds().wasResourcePlayed(R.raw.tip2));
        } finally {
            SoundManager.getInstance(null).enabled = true;
        }
    }

    @Test
    public void onlyTheCardNamingTheInkIsRightInEachSlotAndASecondTapIsNotScored() {
        ColorActivity a = open();
        for (int slot = 0; slot < 6; slot++) {
            // Keeps playing wrong rounds, up to 200, until the right card lands in this slot;
            // resetting remaining to 20 keeps the game from reaching its result screen.
            for (int n = 0; n < 200 && right(a) != slot; n++) { // rounds until the right card is here
                S().remaining = 20;
                tap(a, false);
                idle(1000);
            }
            S().remaining = 20;
            int correct = S().correct, wrong = S().wrong;
            v(a, CARDS[slot]).performClick();
            // The second tap falls inside the feedback pause; exactly one more right answer and
            // one fewer round show it was ignored.
            v(a, CARDS[(slot + 1) % 6]).performClick(); // during the feedback
            idle(1000);
            assertEquals(correct + 1, S().correct);
            assertEquals(wrong, S().wrong);
            assertEquals(19, S().remaining);
        }
    }
}
