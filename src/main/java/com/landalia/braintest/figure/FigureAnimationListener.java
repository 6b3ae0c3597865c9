/*
 * Ends a round: when the card rotation it is attached to finishes, it unlocks card input and asks
 * the host for the game-over screen if no tries remain, or for a new round otherwise.
 */
package com.landalia.braintest.figure;

import android.animation.Animator;
import android.net.Uri;

final class FigureAnimationListener implements Animator.AnimatorListener {

    final FigureFragment fragment;

    FigureAnimationListener(final FigureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        fragment.inputLocked = false;
        // The tap that started the animation already decremented remainingTries, so zero here
        // means the last try was just used.
        boolean gameOver = FigureGame.getInstance(null).remainingTries == 0;
        if ( gameOver ) {
            fragment.onFragmentInteraction(Uri.parse("braintest://" + "gameover"));
        } else {
            fragment.onFragmentInteraction(Uri.parse("braintest://" + "figure"));
        }
    }
}
