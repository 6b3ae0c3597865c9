package com.landalia.braintest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

/** What the game tests share: advancing the main looper and the sounds SoundManager played. */
public final class AppTest {
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** tip3 is the right-answer sound, tip2 the wrong-answer sound. */
    public static ShadowSoundPool sounds() {
        return shadowOf(SoundManager.getInstance(null).soundPool);
    }
}
