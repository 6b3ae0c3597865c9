/*
 * Robolectric tests of the math game's two modes, both opened from the menu card: simple mode has
 * one operator slot, and normal mode has two slots and three numbers. The tests read the MathGame
 * singleton to find the right operators, and overwrite its numbers to force particular questions.
 * They check the answer mark, the sounds, the status line and the results, that applyOperator
 * gives star and slash precedence, and that generated divisions always come out whole.
 */
package com.landalia.braintest.math;

import static com.landalia.braintest.AppTest.idle;
import static com.landalia.braintest.AppTest.openFromMenu;
import static com.landalia.braintest.AppTest.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.landalia.braintest.R;
import com.landalia.braintest.SoundManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MathGameTest {
    /**
     * Maps operator symbols to the tags of the first slot's cards; the second slot's tags add "2".
     */
    private static final Map<String, String> TAG = Map.of("+", "plus", "-", "minus", "*", "times", "/", "divide");
    private MathGame game;
    private MathActivity activity;

    @After
    public void soundOn() {
        // SoundManager is shared across tests, so sound is turned back on after each one.
        SoundManager.getInstance(null).enabled = true;
    }

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.containerFragment);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(String tag) {
        activity.findViewById(R.id.containerFragment).findViewWithTag(tag).performClick();
    }

    /** Opens the math game from the main menu as the app does and taps the mode card. */
    private Fragment start(String mode) {
        Intent intent = openFromMenu("math");
        activity = Robolectric.buildActivity(MathActivity.class, intent).setup().get();
        game = MathGame.getInstance(null);
        assertEquals(activity.getString(R.string.math_intro), text(R.id.introTextView));
        tap(mode);
        idle(2000);
        return shown();
    }

    /** Answers one round through the cards, wrong if asked, and checks mark, sound and status. */
    private void answer(boolean simple, boolean right) throws Exception {
        sounds().clearPlayed();
        int left = game.remaining, ok = game.correctCount, wrong = game.wrongCount;
        if (simple) {
            // A wrong answer uses minus when num1 + num2 already equals the answer, and plus
            // otherwise; for example, 7 and 2 with answer 9 gets minus.
            tap(right ? TAG.get(game.operator1) : game.num1 + game.num2 == game.answer ? "minus" : "plus");
        } else {
            boolean sum = game.num1 + game.num2 + game.num3 == game.answer;
            tap(right ? TAG.get(game.operator1) : sum ? "minus" : "plus");
            // Filling only the first slot scores nothing: remaining is unchanged, and the mark
            // stays invisible until the second slot is tapped.
            idle(500);
            assertEquals(left, game.remaining);
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.answerTextView).getVisibility());
            tap(right ? TAG.get(game.operator2) + "2" : sum ? "minus2" : "plus2");
        }
        assertEquals(right ? "\u2714" : "\u2716", text(R.id.answerTextView));
        assertEquals(SoundManager.getInstance(null).enabled && right, sounds().wasResourcePlayed(R.raw.tip3));
        assertEquals(SoundManager.getInstance(null).enabled && !right, sounds().wasResourcePlayed(R.raw.tip2));
        idle(500);
        // The last round goes to the result screen, so the status line is only checked while
        // rounds remain.
        if (game.remaining > 0) {
            assertEquals(String.format("Left: %d   Right: %d   Wrong: %d", left - 1,
                    ok + (right ? 1 : 0), wrong + (right ? 0 : 1)), text(R.id.statusTextView));
        }
        idle(1000);
    }

    @Test
    public void bothModesPlayFromTheMenuCardToTheirResult() throws Exception {
        assertTrue(start("simple") instanceof MathFragment);
        for (int i = 0; i < 10; i++) {
            // Sound is off only for round 1, so that round expects no answer sound.
            if (i == 1) activity.findViewById(R.id.soundEffectCheckBox).performClick();
            if (i == 2) activity.findViewById(R.id.soundEffectCheckBox).performClick();
            assertEquals(i != 1, SoundManager.getInstance(null).enabled);
            // Rounds 0, 4 and 8 are wrong, giving 7 right; normal mode below gets rounds 0 and 1
            // wrong, giving 8 right.
            answer(true, i % 4 != 0);
        }
        assertTrue(shown() instanceof MathGameOverFragment);
        assertEquals("35", text(R.id.resultTextView));
        // New game goes back through the countdown to a fresh simple board with all 10 rounds
        // left.
        tap("newGame");
        idle(2500);
        assertTrue(shown() instanceof MathFragment);
        assertEquals("Left: 10   Right: 0   Wrong: 0", text(R.id.statusTextView));

        // start opens a new activity from the menu, so the normal game does not carry on from the
        // simple one.
        assertTrue(start("normal") instanceof MathQuestionFragment);
        for (int i = 0; i < 10; i++) answer(false, i >= 2);
        assertTrue(shown() instanceof MathGameOverFragment);
        assertEquals("30", text(R.id.resultTextView));
        tap("return");
        idle(500);
        assertTrue(activity.isFinishing());
    }

    /** Picks the two slots for num1 ? num2 ? num3 = answer; true if it scored right. */
    private boolean pick(int a, int b, int c, int d, String... tags) {
        game.num1 = a; game.num2 = b; game.num3 = c; game.answer = d;
        int ok = game.correctCount, left = game.remaining;
        for (int i = 0; i < tags.length; i++) {
            // Remaining must not drop before any tap, so a tap on the first slot again only
            // changes the choice; the round is scored once, after the second slot.
            assertEquals(left, game.remaining);
            tap(tags[i]);
            idle(500);
        }
        idle(1000);
        assertEquals(left - 1, game.remaining);
        return game.correctCount > ok;
    }

    @Test
    public void operatorsApplyWithStarAndSlashFirstAndOnlyBothSlotsScore() {
        assertEquals(9, MathGame.applyOperator("+", 7, 2));
        assertEquals(5, MathGame.applyOperator("-", 7, 2));
        assertEquals(14, MathGame.applyOperator("*", 7, 2));
        // Division is integer division: 7 / 2 gives 3.
        assertEquals(3, MathGame.applyOperator("/", 7, 2));
        start("normal");
        // 2 + 3 * 4 = 14 is right because times binds first; the plus tap replaces the earlier
        // times in the first slot. 2 * 3 + 4 is not 14. Divisions and minus-then-plus go left to
        // right: 24 / 4 / 2 = 3 and 2 - 3 + 4 = 3.
        assertTrue(pick(2, 3, 4, 14, "times", "plus", "times2"));
        assertFalse(pick(2, 3, 4, 14, "times", "plus2"));
        assertTrue(pick(24, 4, 2, 3, "divide", "divide2"));
        assertTrue(pick(2, 3, 4, 3, "minus", "plus2"));
    }

    @Test
    public void generatedDivisionsComeOutWhole() {
        MathQuestionFragment normal = (MathQuestionFragment) start("normal");
        // Each pass checks the question on screen and then generates the next one. Only questions
        // where operator2 divides a result of operator1 count toward the 50.
        for (int seen = 0; seen < 50; normal.generateQuestion()) {
            if (game.operator1.equals("/")) assertEquals(0, game.num1 % game.num2);
            if (game.operator2.equals("/")) {
                // With operator1 at precedence 1, num3 divides num1 op1 num2; otherwise it divides
                // num2 alone.
                boolean left = game.precedence.get(game.operator1) == 1;
                assertEquals(0, (left ? MathGame.applyOperator(game.operator1, game.num1, game.num2) : game.num2) % game.num3);
                if (left) seen++;
            }
        }
        MathFragment simple = (MathFragment) start("simple");
        // In simple mode, each generated division must satisfy answer * num2 == num1, so no
        // remainder is dropped.
        for (int seen = 0; seen < 50; simple.newRound()) {
            if (game.operator1.equals("/")) {
                assertEquals(game.answer * game.num2, game.num1);
                seen++;
            }
        }
    }
}
