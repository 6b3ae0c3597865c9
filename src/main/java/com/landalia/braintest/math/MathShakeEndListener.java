/*
 * Runs when the shake of a tapped operator card ends. It clears the fragment's busy flag. Once
 * MathGame reports the game over, it asks the host to navigate to the game over screen. Otherwise
 * it builds the next round and slides the expression card out to the left, handing the slide-in to
 * MathSlideInListener.
 */
package com.landalia.braintest.math;

import android.net.Uri;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class MathShakeEndListener extends AnimatorListenerAdapter {
    private final MathFragment fragment;

    MathShakeEndListener(MathFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.fragment.busy = false;
        if (MathGame.getInstance(null).isGameOver()) {
            /* Proceed to the game over screen. */
            final Uri uri = Uri.parse("braintest://gameover");
            // No navigation happens after the fragment has detached.
            if (this.fragment.listener != null) {
                this.fragment.listener.onNavigate(uri);
            }
        } else {
            // The next expression is written before the 400 ms slide-out begins.
            this.fragment.newRound();
            /* Slide out the left item. */
            final YoYo.AnimationComposer slideOutBuilder = YoYo.with(Techniques.SlideOutLeft);
            slideOutBuilder.duration(400);
            slideOutBuilder.withListener(this.fragment.slideInListener).playOn(this.fragment.expressionCardView);
        }
    }
}
