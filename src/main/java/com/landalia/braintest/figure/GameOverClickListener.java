package com.landalia.braintest.figure;

import android.view.View;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;

/**
 * Records the tapped button and bounces it; navigation waits for GameOverAnimationListener.
 */
final class GameOverClickListener implements View.OnClickListener {

    final GameOverFragment fragment;

    GameOverClickListener(final GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String selectedTag = (String) view.getTag();
        // Later taps are dropped until GameOverAnimationListener releases the lock.
        if ( !fragment.inputLocked ) {
            fragment.inputLocked = true;
            fragment.selectedTag = selectedTag;
            d_2 builder = c_2.a(b_2.Bounce);
            builder.c = 400L;
            builder.a(fragment.animationListener).a(view);
        }
    }
}
