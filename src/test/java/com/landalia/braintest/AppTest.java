package com.landalia.braintest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

/** What the game tests share: advancing the main looper and the sounds SoundManager played. */
public final class AppTest {
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts MainActivity, taps the menu card with the tag and returns the intent started after its animation. */
    public static Intent openFromMenu(String tag) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.container).findViewWithTag(tag).performClick();
        idle(500);
        return shadowOf(main).getNextStartedActivity();
    }

    /** One idleFor jumps the clock at once past later delayed tasks, so this advances it in frames. */
    public static void idleInFrames(long ms, long frameMs) {
        for (long t = 0; t < ms; t += frameMs) {
            idle(frameMs);
        }
    }

    /** tip3 is the right-answer sound, tip2 the wrong-answer sound. */
    public static ShadowSoundPool sounds() {
        return shadowOf(SoundManager.getInstance(null).soundPool);
    }
}
