/*
 * Takes a tap on either game-over button, records its tag, locks input and plays a 400 ms bounce
 * on the button; the fragment's animation listener navigates when the bounce ends.
 */
package com.landalia.braintest.figure;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class GameOverClickListener implements View.OnClickListener {

    final GameOverFragment fragment;

    GameOverClickListener(final GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String selectedTag = (String) view.getTag();
        // Further taps during the bounce are ignored.
        if ( !fragment.inputLocked ) {
            fragment.inputLocked = true;
            fragment.selectedTag = selectedTag;
            YoYo.AnimationComposer builder = YoYo.with(Techniques.Bounce);
            builder.duration(400L);
            builder.withListener(fragment.animationListener).playOn(view);
        }
    }
}
