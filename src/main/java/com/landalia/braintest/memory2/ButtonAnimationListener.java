/*
 * Runs when the bounce on a game-over button finishes. It clears the fragment's busy flag so the
 * buttons respond again, then starts a new game if the stored action is "newGame" and returns to
 * the main screen for any other action.
 */
package com.landalia.braintest.memory2;

import android.net.Uri;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class ButtonAnimationListener extends AnimatorListenerAdapter {
    final GameOverFragment fragment;

    ButtonAnimationListener(GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.busy = false;
        if (fragment.action.equals("newGame")) {
            fragment.navigate(Uri.parse("braintest://newgame"));
        } else {
            fragment.navigate(Uri.parse("braintest://returnmain"));
        }
    }
}
