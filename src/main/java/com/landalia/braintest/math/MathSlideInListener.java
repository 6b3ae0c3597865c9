/*
 * Second half of the round change: once the expression card has slid out to the left, it slides
 * the same card back in from the right over 400 ms, with no further listener, so the chain ends
 * here.
 */
package com.landalia.braintest.math;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class MathSlideInListener extends AnimatorListenerAdapter {
    private final MathFragment fragment;
    MathSlideInListener(MathFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onAnimationStart(Animator animation) {}
    @Override
    public final void onAnimationEnd(Animator animation) {
        /* Slide in the new item. */
        final YoYo.AnimationComposer slideInBuilder = YoYo.with(Techniques.SlideInRight);
        slideInBuilder.duration(400);
        slideInBuilder.playOn(fragment.expressionCardView);
    }
}
