/*
 * Handles taps on the game over cards. A tap while an animation runs is ignored. Otherwise it
 * locks the fragment, records the card's tag and plays a 400 ms bounce, whose end triggers
 * navigation through GameOverAnimationListener.
 */
package com.landalia.braintest.color;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class GameOverClickListener implements View.OnClickListener {
    final GameOverFragment fragment;

    GameOverClickListener(final GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final String tag = (String) view.getTag();
        if (!fragment.busy) {
            fragment.busy = true;
            fragment.selectedTag = tag;

            final YoYo.AnimationComposer builder = YoYo.with(Techniques.Bounce);
            builder.duration(400L);
            builder.withListener(fragment.animationListener).playOn(view);
        }
    }
}
