package com.landalia.braintest.color;

import android.view.View;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;

final class GameOverClickListener implements View.OnClickListener {
    final GameOverFragment fragment;

    GameOverClickListener(final GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final String tag = (String) view.getTag();
        // A second tap is ignored until GameOverAnimationListener clears busy. The stored tag
        // decides where that listener goes next.
        if (!fragment.busy) {
            fragment.busy = true;
            fragment.selectedTag = tag;

            final d_2 builder = c_2.a(b_2.Bounce);
            builder.c = 400L;
            builder.a(fragment.animationListener).a(view);
        }
    }
}
