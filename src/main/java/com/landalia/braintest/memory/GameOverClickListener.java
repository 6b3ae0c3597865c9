package com.landalia.braintest.memory;

import android.view.View;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;

/**
 * Stores the tapped card's tag before the bounce so GameOverAnimationListener can choose where to
 * go. Taps are ignored while busy.
 */
final class GameOverClickListener implements View.OnClickListener {
    private final MemoryGameOverFragment fragment;

    GameOverClickListener(MemoryGameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final String tag = (String) v.getTag();
        if (!this.fragment.busy) {
            this.fragment.busy = true;
            this.fragment.selectedTag = tag;
            /* Animate card view selection. */
            final d_2 bounceBuilder = c_2.a(b_2.Bounce);
            bounceBuilder.c = 400;
            bounceBuilder.a(this.fragment.animationListener).a(v);
        }
    }

}
