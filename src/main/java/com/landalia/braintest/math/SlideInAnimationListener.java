package com.landalia.braintest.math;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;
import com.b.a.a_2;
import com.b.a.b;

/**
 * Runs when the question card's slide-out ends. It slides the same card back in over 400 ms.
 */
final class SlideInAnimationListener implements b {

    final MathQuestionFragment fragment;

    SlideInAnimationListener(MathQuestionFragment f){
        fragment = f;
    }
    @Override
    public final void a(a_2 animator) {
    }

    @Override
    public final void b(a_2 animator) {
        d_2 animationBuilder = c_2.a(b_2.SlideInRight);
        animationBuilder.c = 400L;
        animationBuilder.a(fragment.expressionCardView);
    }
}
