/*
 * Acts on the game over screen once a card's bounce ends: it unlocks the fragment, then navigates
 * to a new game when the tapped card's tag is newGame, or back to the main screen for any other
 * tag.
 */
package com.landalia.braintest.color;

import android.net.Uri;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class GameOverAnimationListener extends AnimatorListenerAdapter {
    final GameOverFragment fragment;

    GameOverAnimationListener(final GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(final Animator animationInfo) {
    }

    @Override
    public final void onAnimationEnd(final Animator animationInfo) {
        fragment.busy = false;
        // selectedTag is set by GameOverClickListener before the animation starts; a null tag
        // would throw here.
        if (fragment.selectedTag.equals("newGame")) {
            fragment.navigate(Uri.parse("braintest://newgame"));
        } else {
            fragment.navigate(Uri.parse("braintest://returnmain"));
        }
    }
}
