// Stand-in for the animation composer of the view-animation library under its shortened name. It
// hands the playing on to the androidanimations library and reports start and end to a com.b.a.b.
package com.a.a.a;

import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

public final class d_2 {
    /** Duration in milliseconds. */
    public long c = 1000;
    private final b_2 technique;
    private com.b.a.b listener;

    d_2(b_2 technique) {
        this.technique = technique;
    }

    public d_2 a(com.b.a.b listener) {
        this.listener = listener;
        return this;
    }

    public void a(View view) {
        YoYo.AnimationComposer composer = YoYo.with(technique.technique()).duration(c);
        if (listener != null) {
            final com.b.a.b target = listener;
            composer.withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    target.a(new com.b.a.a_2(animator));
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    target.b(new com.b.a.a_2(animator));
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        composer.playOn(view);
    }
}
