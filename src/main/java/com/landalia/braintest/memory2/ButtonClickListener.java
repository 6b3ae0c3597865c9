package com.landalia.braintest.memory2;

import android.view.View;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;

final class ButtonClickListener implements View.OnClickListener {
    final GameOverFragment fragment;

    ButtonClickListener(GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String action = (String) view.getTag();
        // busy blocks further taps until ButtonAnimationListener clears it, so only the first
        // tap's action is stored.
        if (!fragment.busy) {
            d_2 animator;
            fragment.busy = true;
            fragment.action = action;
            animator = c_2.a(b_2.Bounce);
            animator.c = 400;
            animator.a(fragment.animationListener).a(view);
        }
    }
}
