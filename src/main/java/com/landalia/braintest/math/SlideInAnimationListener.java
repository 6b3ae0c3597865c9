/*
 * Brings the expression card back after the shake listener's slide-out. When that slide-out ends,
 * it plays a 400 ms slide-in from the right on the same card, with no listener attached, so the
 * sequence stops there.
 */
package com.landalia.braintest.math;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class SlideInAnimationListener extends AnimatorListenerAdapter {

    final MathQuestionFragment fragment;

    SlideInAnimationListener(MathQuestionFragment f){
        fragment = f;
    }
    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        YoYo.AnimationComposer animationBuilder = YoYo.with(Techniques.SlideInRight);
        animationBuilder.duration(400L);
        animationBuilder.playOn(fragment.expressionCardView);
    }
}
