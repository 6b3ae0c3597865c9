/*
 * Scores a tap on one of the six option cards. The card's tag gives its position, and the word
 * index at that position in cardOrder is compared with the target's ink index. The counters and
 * remaining rounds are then updated, and a check or cross is shown with a sound. A 300 ms
 * animation follows, and ColorAnimationListener moves on when it ends; the fragment's busy flag
 * stops a round from being scored twice.
 */
package com.landalia.braintest.color;

import android.graphics.Color;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.landalia.braintest.SoundManager;

final class OptionClickListener implements View.OnClickListener {
    final ColorGameFragment fragment;

    OptionClickListener(final ColorGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Every option card needs a String tag: a missing one leaves selectedTag null and makes
        // the string switch below throw NullPointerException.
        final String tag = (String) view.getTag();
        if (!fragment.busy) {
            fragment.busy = true;
            fragment.selectedTag = tag;
            int order;
            switch (fragment.selectedTag) {
                case "option1":
                    order = 0;
                    break;
                case "option2":
                    order = 1;
                    break;
                case "option3":
                    order = 2;
                    break;
                case "option4":
                    order = 3;
                    break;
                case "option5":
                    order = 4;
                    break;
                case "option6":
                    order = 5;
                    break;
                // An unknown tag is scored as position 0.
                default:
                    order = 0;
                    break;
            }
            // Check answer
            final ColorGameState gameState = ColorGameState.getInstance(null);
            // Correct means the card's word names the target's ink, not that its ink matches: with
            // targetIndex 1, the card whose cardOrder entry is 1 wins, whatever colour it is drawn
            // in.
            final int selectedColor = (Integer) gameState.cardOrder.get(order);
            boolean isCorrect = (selectedColor == gameState.targetIndex);
            if (isCorrect) {
                gameState.correct += 1;
            } else {
                gameState.wrong += 1;
            }
            // Decremented before the animation, so ColorAnimationListener sees zero right after
            // the last answer.
            gameState.remaining -= 1;

            // Answer feedback
            if (isCorrect) {
                // The mark stays until the next round's fragment replaces this one.
                final String check = new String(Character.toChars(0x2714));
                fragment.answerTextView.setText(check);
                fragment.answerTextView.setTextColor(Color.GREEN);
                SoundManager.getInstance(null).playCorrectSound();
            } else {
                final String cross = new String(Character.toChars(0x2716));
                fragment.answerTextView.setText(cross);
                fragment.answerTextView.setTextColor(Color.RED);
                SoundManager.getInstance(null).playWrongSound();
            }

            // Animation to go to the next round
            final YoYo.AnimationComposer builder = YoYo.with(Techniques.Tada);
            builder.duration(300L);
            builder.withListener(fragment.animationListener).playOn(view);
        }
    }
}
