package com.landalia.braintest.math;

import android.net.Uri;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class ShakeAnimationListener extends AnimatorListenerAdapter{

    final MathQuestionFragment fragment;

    ShakeAnimationListener(MathQuestionFragment f){
        fragment = f;
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        fragment.busy = false;
        // After a tap that fills only one slot nothing more happens, and the player picks the
        // other operator.
        if (fragment.expressionComplete){
            if (MathGame.getInstance(null).isGameOver()){
                Uri uri = Uri.parse("braintest://gameover");
                if (fragment.listener != null) {
                    fragment.listener.onNavigate(uri);
                }
            } else {
                // The new question is written before the slide-out starts, so the card already
                // shows the new numbers as it leaves.
                fragment.generateQuestion();
                YoYo.AnimationComposer animationBuilder = YoYo.with(Techniques.SlideOutLeft);
                animationBuilder.duration(400L);
                animationBuilder.withListener(fragment.slideInListener).playOn(fragment.expressionCardView);
            }
        }
    }
}
