/*
 * Advances the countdown shown by CountdownFragment each time a digit's fade-out ends. It plays a
 * tick sound, lowers the fragment's count, shows the new digit and fades it out with the
 * fragment's same listener. When the last digit's fade-out ends, it asks the host to navigate
 * instead.
 */
package com.landalia.braintest;

import android.net.Uri;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class CountDownListener extends AnimatorListenerAdapter {
    final CountdownFragment fragment;

    CountDownListener(CountdownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator info) {

    }

    @Override
    public final void onAnimationEnd(Animator info) {
        if (fragment.count == 1) {
            Uri uri = Uri.parse("braintest://countdown");
            if (fragment.host != null) {
                fragment.host.onNavigate(uri);
            }
        } else {
            if (fragment.count == 2) {
                // Showing "1" plays the cursor33 clip through the pool directly, while earlier
                // steps use the cursor34 clip through playCursorSound.
                SoundManager soundManager = SoundManager.getInstance(null);
                if (soundManager.enabled) {
                    float volume = soundManager.getVolume();
                    soundManager.soundPool.play(soundManager.cursor33Id, volume, volume, 1, 0, 1.0f);
                }
            } else {
                SoundManager.getInstance(null).playCursorSound();
            }
            fragment.count--;
            fragment.countText.setText(fragment.count + "");
            YoYo.AnimationComposer anim = YoYo.with(Techniques.FadeOut);
            anim.duration(fragment.delayMs);
            anim.withListener(fragment.tickListener).playOn(fragment.countText);
        }
    }
}
