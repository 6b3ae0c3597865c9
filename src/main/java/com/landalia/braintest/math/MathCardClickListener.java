/*
 * Handles a tap on one of the operator cards of the arithmetic quiz. The card's tag names the
 * operator the player picks. That operator is shown in the expression and checked against the
 * operands and result that MathFragment.newRound stored in MathGame. The tap updates MathGame's
 * counts and shows a right or wrong mark with a sound. It then shakes the tapped card;
 * MathShakeEndListener moves the game on when the shake ends.
 */
package com.landalia.braintest.math;

import android.graphics.Color;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.landalia.braintest.SoundManager;

final class MathCardClickListener implements View.OnClickListener {
    private final MathFragment fragment;
    MathCardClickListener(final MathFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(final View v) {
        final String tag = (String) v.getTag();
        // Taps that arrive while busy is set, from here until the shake ends, are dropped, so a
        // round is scored only once.
        if (!this.fragment.busy) {
            this.fragment.busy = true;
            this.fragment.operation = tag;
            /* Check for correctness */
            String operator = "";
            String operatorGlyph = "";
            // A tag other than these four leaves operator and operatorGlyph empty, so the operator
            // slot is cleared and the default branch below scores the tap as wrong.
            switch (this.fragment.operation) {
                case "plus":
                    operator = "+";
                    operatorGlyph = new String(Character.toChars(0x2795));
                    break;
                case "minus":
                    operator = "-";
                    operatorGlyph = new String(Character.toChars(0x2796));
                    break;
                case "times":
                    operator = "*";
                    operatorGlyph = new String(Character.toChars(0x274C));
                    break;
                case "divide":
                    operator = "/";
                    operatorGlyph = new String(Character.toChars(0x2797));
                    break;
            }
            this.fragment.operatorTextView.setText(operatorGlyph);
            /* Evaluate the operation. */
            final MathGame game = MathGame.getInstance(null);
            // The operator the player chose is tested, not the one newRound drew, so any operator
            // giving the same result is accepted; num1 4, num2 2, answer 2 counts both "-" and "/"
            // as right.
            boolean correct;
            switch (operator) {
                case "+":
                    correct = game.num1 + game.num2 == game.answer;
                    break;
                case "-":
                    correct = game.num1 - game.num2 == game.answer;
                    break;
                case "*":
                    correct = game.num1 * game.num2 == game.answer;
                    break;
                case "/":
                    correct = game.num1 / game.num2 == game.answer;
                    break;
                default:
                    correct = false;
                    break;
            }
            if (correct) {
                game.correctCount++;
            } else {
                game.wrongCount++;
            }
            // remaining drops on every scored tap, right or wrong.
            game.remaining--;
            String answerGlyph;
            if (correct) {
                answerGlyph = new String(Character.toChars(0x2714));
                this.fragment.answerTextView.setVisibility(View.VISIBLE);
                this.fragment.answerTextView.setText(answerGlyph);
                this.fragment.answerTextView.setTextColor(Color.GREEN);
                SoundManager.getInstance(null).playCorrectSound();
            } else {
                answerGlyph = new String(Character.toChars(0x2716));
                this.fragment.answerTextView.setVisibility(View.VISIBLE);
                this.fragment.answerTextView.setText(answerGlyph);
                this.fragment.answerTextView.setTextColor(Color.RED);
                SoundManager.getInstance(null).playWrongSound();
            }
            /* Change to next round. */
            final YoYo.AnimationComposer shakeBuilder = YoYo.with(Techniques.Shake);
            shakeBuilder.duration(400);
            shakeBuilder.withListener(this.fragment.shakeEndListener).playOn(v);
        }
    }
}
