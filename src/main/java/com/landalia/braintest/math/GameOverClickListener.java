package com.landalia.braintest.math;

import android.view.View;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;

/**
 * Records the tapped card's tag and bounces it for 400 ms. Navigation waits for the bounce to end.
 */
final class GameOverClickListener implements View.OnClickListener {

    final MathGameOverFragment fragment;

    GameOverClickListener(MathGameOverFragment f){
        fragment = f;
    }

    @Override
    public final void onClick(final View v) {
        String tag = (String) v.getTag();
        if (!fragment.busy){
            fragment.busy = true;
            fragment.selectedTag = tag;
            d_2 animationBuilder = c_2.a(b_2.Bounce);
            animationBuilder.c = 400L;
            animationBuilder.a(fragment.animationListener).a(v);
        }
    }
}
