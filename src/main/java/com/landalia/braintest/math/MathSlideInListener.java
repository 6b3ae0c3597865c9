package com.landalia.braintest.math;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;

/**
 * Attached to the slide-out from MathShakeEndListener. It brings the expression card back in from
 * the right and adds no further listener.
 */
final class MathSlideInListener implements com.b.a.b {
    private final MathFragment fragment;
    MathSlideInListener(MathFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(com.b.a.a_2 a) {}
    @Override
    public final void b(com.b.a.a_2 a) {
        /* Slide in the new item. */
        final d_2 slideOutBuilder = c_2.a(b_2.SlideInRight);
        slideOutBuilder.c = 400;
        slideOutBuilder.a(fragment.expressionCardView);
    }
}
