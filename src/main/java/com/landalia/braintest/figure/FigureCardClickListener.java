/*
 * Handles a tap on one of the four figure cards. The first tap locks input on the fragment, scores
 * the pick against the game's odd card, uses up one try, and shows a green or red mark with a
 * sound. It then shakes the two swapped tiles on the odd card and turns all four cards. Only the
 * last card's rotation carries the fragment's animation listener, which unlocks input and
 * navigates once the turn ends.
 */
package com.landalia.braintest.figure;

import android.animation.Animator;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.landalia.braintest.SoundManager;
import com.landalia.commons.RotationAnimator;

final class FigureCardClickListener implements View.OnClickListener {

    final FigureFragment fragment;

    FigureCardClickListener(final FigureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        String selectedTag = (String) view.getTag();
        // Taps that arrive while a previous answer is still animating are dropped.
        if ( !fragment.inputLocked ) {
            fragment.inputLocked = true;
            fragment.selectedTag = selectedTag;

            String answerText;
            FigureGame game = FigureGame.getInstance(null);
            int which;
            // Any tag other than figure0 to figure3 counts as card 0.
            switch ( fragment.selectedTag ) {
                case "figure0":
                    which = 0;
                    break;
                case "figure1":
                    which = 1;
                    break;
                case "figure2":
                    which = 2;
                    break;
                case "figure3":
                    which = 3;
                    break;
                default:
                    which = 0;
            }
            boolean correct = which == game.correctTile;
            if ( correct ) {
                game.correctCount += 1;
            } else {
                game.wrongCount += 1;
            }
            // Every tap costs one try whether right or wrong, so from the ten tries set by reset,
            // ten answers end the game.
            game.remainingTries -= 1;
            if ( correct ) {
                answerText = new String(Character.toChars(0x2714));
                fragment.answerTextView.setText(answerText);
                fragment.answerTextView.setTextColor(Color.GREEN);
                SoundManager.getInstance(null).playCorrectSound();
            } else {
                answerText = new String(Character.toChars(0x2716));
                fragment.answerTextView.setText(answerText);
                fragment.answerTextView.setTextColor(Color.RED);
                SoundManager.getInstance(null).playWrongSound();
            }
            CardView answerCard = null;
            // The odd card is found from correctTile, not from the tapped card, so the shake hint
            // always plays on the right answer.
            switch ( FigureGame.getInstance(null).correctTile ) {
                case 0:
                    answerCard = fragment.card0;
                    break;
                case 1:
                    answerCard = fragment.card1;
                    break;
                case 2:
                    answerCard = fragment.card2;
                    break;
                case 3:
                    answerCard = fragment.card3;
                    break;
            }
            int highlightA = FigureGame.getInstance(null).highlightA;
            int highlightB = FigureGame.getInstance(null).highlightB;
            // addColorTiles adds the five tiles in index order, and this child lookup relies on
            // that order to reach the two highlighted tiles.
            View highlightAView = answerCard.getChildAt(highlightA);
            View highlightBView = answerCard.getChildAt(highlightB);
            YoYo.AnimationComposer shakeAnimation = YoYo.with(Techniques.Shake);
            shakeAnimation.duration(fragment.animationDuration);
            shakeAnimation.playOn(highlightAView);
            YoYo.AnimationComposer shakeAnimation2 = YoYo.with(Techniques.Shake);
            shakeAnimation2.duration(fragment.animationDuration);
            shakeAnimation2.playOn(highlightBView);

            // Each card turns to an angle from the game's rotation list, and all four use the
            // fragment's duration, so they run side by side.
            Animator rotation0 = RotationAnimator.createRotationAnimator(fragment.card0, FigureGame.getInstance(null).getRotation(0));
            rotation0.setDuration(fragment.animationDuration);
            rotation0.start();
            Animator rotation1 = RotationAnimator.createRotationAnimator(fragment.card1, FigureGame.getInstance(null).getRotation(1));
            rotation1.setDuration(fragment.animationDuration);
            rotation1.start();
            Animator rotation2 = RotationAnimator.createRotationAnimator(fragment.card2, FigureGame.getInstance(null).getRotation(2));
            rotation2.setDuration(fragment.animationDuration);
            rotation2.start();
            final Animator rotation3 = RotationAnimator.createRotationAnimator(fragment.card3, FigureGame.getInstance(null).getRotation(3));
            rotation3.setDuration(fragment.animationDuration);
            // Only this rotation gets the listener, so the round-ending callback fires once per
            // tap rather than four times.
            rotation3.addListener(fragment.animationListener);
            rotation3.start();
        }
    }
}
