/*
 * Starts a 400 ms bounce on a clicked game-over button and records the button's tag as the
 * fragment's action. While busy is set, further clicks are ignored until the animation listener
 * clears the flag and acts on that action.
 */
package com.landalia.braintest.memory2;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class ButtonClickListener implements View.OnClickListener {
    final GameOverFragment fragment;

    ButtonClickListener(GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String action = (String) view.getTag();
        if (!fragment.busy) {
            YoYo.AnimationComposer animator;
            fragment.busy = true;
            fragment.action = action;
            animator = YoYo.with(Techniques.Bounce);
            animator.duration(400);
            animator.withListener(fragment.animationListener).playOn(view);
        }
    }
}
