/*
 * Handles taps on the game-over cards. While the fragment is not busy, a tap marks it busy, stores
 * the card's tag and bounces the card for 400 ms. When the bounce ends, the fragment's animation
 * listener navigates according to that tag.
 */
package com.landalia.braintest.math;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class GameOverClickListener implements View.OnClickListener {

    final MathGameOverFragment fragment;

    GameOverClickListener(MathGameOverFragment f){
        fragment = f;
    }

    @Override
    public final void onClick(final View v) {
        String tag = (String) v.getTag();
        // Taps that arrive while a bounce is still running are dropped.
        if (!fragment.busy){
            fragment.busy = true;
            fragment.selectedTag = tag;
            YoYo.AnimationComposer animationBuilder = YoYo.with(Techniques.Bounce);
            animationBuilder.duration(400L);
            animationBuilder.withListener(fragment.animationListener).playOn(v);
        }
    }
}
