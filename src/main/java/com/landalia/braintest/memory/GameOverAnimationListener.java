/*
 * Finishes a choice on the game over screen when the bounce on the tapped card ends: it clears
 * busy, then navigates to a new game when the recorded tag is "newGame" and back to the main
 * screen for any other tag.
 */
package com.landalia.braintest.memory;

import android.net.Uri;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class GameOverAnimationListener extends AnimatorListenerAdapter {
    private final MemoryGameOverFragment fragment;

    GameOverAnimationListener(MemoryGameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.fragment.busy = false;
        if (this.fragment.selectedTag.equals("newGame")) {
            this.fragment.navigate(Uri.parse("braintest://newgame"));
        } else {
            this.fragment.navigate(Uri.parse("braintest://returnmain"));
        }
    }
}
