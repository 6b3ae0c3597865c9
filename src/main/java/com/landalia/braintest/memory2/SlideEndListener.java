/*
 * Handles the end of each mask slide-in that a right tap starts. While the mask sits at
 * translation 0, it adds the card for the new progress. It then slides the mask off to the left
 * over two seconds to reveal the board. Cancel and repeat events are ignored.
 */
package com.landalia.braintest.memory2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

final class SlideEndListener implements Animator.AnimatorListener {
    final GameFragment fragment;

    SlideEndListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.addCard();
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(fragment.maskCard, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, -fragment.screenWidth));
        anim.setDuration(2000).start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
