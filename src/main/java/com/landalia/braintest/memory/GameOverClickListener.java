/*
 * Handles taps on the game over cards one at a time: it sets the fragment's busy flag, records the
 * card's tag for GameOverAnimationListener and bounces the card for 400 ms, after which that
 * listener navigates.
 */
package com.landalia.braintest.memory;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class GameOverClickListener implements View.OnClickListener {
    private final MemoryGameOverFragment fragment;

    GameOverClickListener(MemoryGameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final String tag = (String) v.getTag();
        // Further taps are ignored until the bounce ends.
        if (!this.fragment.busy) {
            this.fragment.busy = true;
            this.fragment.selectedTag = tag;
            /* Animate card view selection. */
            final YoYo.AnimationComposer bounceBuilder = YoYo.with(Techniques.Bounce);
            bounceBuilder.duration(400);
            bounceBuilder.withListener(this.fragment.animationListener).playOn(v);
        }
    }

}
