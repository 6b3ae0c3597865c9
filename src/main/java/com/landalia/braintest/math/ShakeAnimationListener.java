package com.landalia.braintest.math;

import android.net.Uri;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;
import com.b.a.a_2;
import com.b.a.b;

/**
 * Runs when the operator-tap shake ends. It unlocks taps, then either ends the game or moves on to
 * the next question.
 */
final class ShakeAnimationListener implements b{

    final MathQuestionFragment fragment;

    ShakeAnimationListener(MathQuestionFragment f){
        fragment = f;
    }

    @Override
    public final void a(final a_2 animator) {
    }

    @Override
    public final void b(final a_2 animator) {
        // Cleared first so the next question takes taps even while its slide animations run.
        fragment.busy = false;
        if (fragment.expressionComplete){
            if (MathGame.getInstance(null).isGameOver()){
                Uri uri = Uri.parse("braintest://gameover");
                if (fragment.listener != null) {
                    fragment.listener.onNavigate(uri);
                }
            } else {
                // The new question is written into the views before the card slides out.
                fragment.generateQuestion();
                d_2 animationBuilder = c_2.a(b_2.SlideOutLeft);
                animationBuilder.c = 400L;
                animationBuilder.a(fragment.slideInListener).a(fragment.expressionCardView);
            }
        }
    }
}
