/*
 * Slides the mask card from translation 0 to minus the screen width over two seconds. GameFragment
 * posts it once, one second after building its view, to uncover the first card.
 */
package com.landalia.braintest.memory2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

final class CardSlideTask implements Runnable {
    final GameFragment fragment;

    CardSlideTask(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(fragment.maskCard, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, -fragment.screenWidth));
        anim.setDuration(2000).start();
    }

}
