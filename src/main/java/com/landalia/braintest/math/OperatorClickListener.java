/*
 * Handles taps on the eight operator cards of the question screen. A tap accepted while no shake
 * runs fills the first or second slot from the card's tag. Once both slots are filled, it
 * evaluates the chosen expression against the stored numbers, counts the round as right or wrong,
 * shows a mark and plays a sound. Every accepted tap ends by shaking the tapped card, after which
 * the fragment's shake listener clears busy and decides what comes next.
 */
package com.landalia.braintest.math;

import android.graphics.Color;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.landalia.braintest.SoundManager;

final class OperatorClickListener implements View.OnClickListener {
    final MathQuestionFragment fragment;

    OperatorClickListener(MathQuestionFragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        String tag = (String) v.getTag();
        // busy stays set until the 400 ms shake ends, so taps during it are dropped.
        if (!fragment.busy) {
            fragment.busy = true;
            fragment.selectedTag = tag;
            // Tags without a 2 fill the first slot and tags ending in 2 fill the second.
            // Re-tapping a slot before the other is chosen replaces the earlier choice, and an
            // unknown tag changes nothing but still shakes the card.
            switch (fragment.selectedTag) {
                case "plus":
                    String plus = new String(Character.toChars(0x2795));
                    fragment.firstOperator = "+";
                    fragment.operatorTextView.setText(plus);
                    break;
                case "minus":
                    fragment.firstOperator = "-";
                    String minus = new String(Character.toChars(0x2796));
                    fragment.operatorTextView.setText(minus);
                    break;
                case "times":
                    fragment.firstOperator = "*";
                    String times = new String(Character.toChars(0x274c));
                    fragment.operatorTextView.setText(times);
                    break;
                case "divide":
                    fragment.firstOperator = "/";
                    String divide = new String(Character.toChars(0x2797));
                    fragment.operatorTextView.setText(divide);
                    break;
                case "plus2":
                    fragment.secondOperator = "+";
                    String plus2 = new String(Character.toChars(0x2795));
                    fragment.operator2TextView.setText(plus2);
                    break;
                case "minus2":
                    fragment.secondOperator = "-";
                    String minus2 = new String(Character.toChars(0x2796));
                    fragment.operator2TextView.setText(minus2);
                    break;
                case "times2":
                    fragment.secondOperator = "*";
                    String times2 = new String(Character.toChars(0x274c));
                    fragment.operator2TextView.setText(times2);
                    break;
                case "divide2":
                    fragment.secondOperator = "/";
                    String divide2 = new String(Character.toChars(0x2797));
                    fragment.operator2TextView.setText(divide2);
                    break;
            }
            // Scoring happens on the tap that fills the last empty slot. The slots stay filled
            // until generateQuestion clears them, and no tap is accepted before the shake listener
            // moves on.
            if (!fragment.firstOperator.isEmpty() && !fragment.secondOperator.isEmpty()) {
                fragment.expressionComplete = true;
                boolean isCorrect = false;
                final MathGame game = MathGame.getInstance(null);
                final String operator1 = fragment.firstOperator;
                final String operator2 = fragment.secondOperator;
                int ans;
                // Uses the same precedence rule generateQuestion used for the target, so any pair
                // that reaches the target counts as correct, not only the generated pair. For 2 ?
                // 2 ? 5 with target 9, both 2 + 2 + 5 and 2 * 2 + 5 give 9. Divisors here are
                // always num2 or num3, which are at least 2.
                if (game.precedence.get(operator1) >= game.precedence.get(operator2)) {
                    int ans1 = MathGame.applyOperator(operator1, game.num1, game.num2);
                    ans = MathGame.applyOperator(operator2, ans1, game.num3);
                } else {
                    int ans1 = MathGame.applyOperator(operator2, game.num2, game.num3);
                    ans = MathGame.applyOperator(operator1, game.num1, ans1);
                }
                if (ans == game.answer) isCorrect = true;
                if (isCorrect) game.correctCount++;
                else game.wrongCount++;
                // Each completed expression uses up one round, and isGameOver checks for remaining
                // reaching 0.
                game.remaining--;
                if (isCorrect) {
                    String tick = new String(Character.toChars(0x2714));
                    fragment.answerTextView.setVisibility(View.VISIBLE);
                    fragment.answerTextView.setText(tick);
                    fragment.answerTextView.setTextColor(Color.GREEN);
                    SoundManager.getInstance(null).playCorrectSound();
                } else {
                    String cross = new String(Character.toChars(0x2716));
                    fragment.answerTextView.setVisibility(View.VISIBLE);
                    fragment.answerTextView.setText(cross);
                    fragment.answerTextView.setTextColor(Color.RED);
                    SoundManager.getInstance(null).playWrongSound();
                }
            }
            // The shake plays for partial and complete expressions alike. Only expressionComplete
            // makes its listener advance.
            YoYo.AnimationComposer animationBuilder = YoYo.with(Techniques.Shake);
            animationBuilder.duration(400L);
            animationBuilder.withListener(fragment.shakeListener).playOn(v);
        }
    }
}
