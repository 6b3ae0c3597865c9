package com.landalia.braintest.color;

import android.net.Uri;

/**
 * Clears busy, then goes to game over once no rounds remain, otherwise to a fresh round.
 */
final class ColorAnimationListener implements com.b.a.b {
    final ColorGameFragment fragment;

    ColorAnimationListener(final ColorGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final com.b.a.a_2 animationInfo) {
    }

    @Override
    public final void b(final com.b.a.a_2 animationInfo) {
        fragment.busy = false;
        final int remaining = ColorGameState.getInstance(null).remaining;

        // Exact equality is enough because remaining drops by exactly one per scored tap.
        if (remaining == 0) {
            fragment.navigate(Uri.parse("braintest://gameover"));
        } else {
            fragment.navigate(Uri.parse("braintest://color"));
        }
    }
}
