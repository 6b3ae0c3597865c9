/*
 * Finishes a round once the answer animation started by OptionClickListener ends: it unlocks the
 * fragment's busy flag, then navigates to the game over screen when no rounds remain or to a new
 * round otherwise.
 */
package com.landalia.braintest.color;

import android.net.Uri;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class ColorAnimationListener extends AnimatorListenerAdapter {
    final ColorGameFragment fragment;

    ColorAnimationListener(final ColorGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(final Animator animationInfo) {
    }

    @Override
    public final void onAnimationEnd(final Animator animationInfo) {
        fragment.busy = false;
        final int remaining = ColorGameState.getInstance(null).remaining;

        // remaining was already decremented in OptionClickListener before the animation started,
        // so zero here means the last round was just answered.
        if (remaining == 0) {
            fragment.navigate(Uri.parse("braintest://gameover"));
        } else {
            fragment.navigate(Uri.parse("braintest://color"));
        }
    }
}
