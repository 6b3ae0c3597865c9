package com.landalia.braintest;

import android.net.Uri;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;

final class CountDownListener implements com.b.a.b {
    final CountdownFragment fragment;

    CountDownListener(CountdownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(com.b.a.a_2 info) {

    }

    @Override
    public final void b(com.b.a.a_2 info) {
        if (fragment.count == 1) {
            Uri uri = Uri.parse("braintest://countdown");
            if (fragment.host != null) {
                fragment.host.onNavigate(uri);
            }
        } else {
            // The step that shows 1 plays cursor33; the other steps play cursor34.
            if (fragment.count == 2) {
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
            d_2 anim = c_2.a(b_2.FadeOut);
            anim.c = fragment.delayMs;
            anim.a(fragment.tickListener).a(fragment.countText);
        }
    }
}
