/*
 * Finishes a game-over button tap: when the bounce ends, it unlocks input and asks the host for a
 * new game if the tapped tag was "newGame", or for a return to the main screen for any other tag.
 */
package com.landalia.braintest.figure;

import android.net.Uri;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class GameOverAnimationListener extends AnimatorListenerAdapter {

    final GameOverFragment fragment;

    GameOverAnimationListener(final GameOverFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onAnimationStart(Animator animation) {

    }

    // Called when the button animation has finished.
    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.inputLocked = false;
        if ( fragment.selectedTag.equals("newGame") ) {
            fragment.onFragmentInteraction(Uri.parse("braintest://" + "newgame"));
        } else {
            fragment.onFragmentInteraction(Uri.parse("braintest://" + "returnmain"));
        }
    }
}
