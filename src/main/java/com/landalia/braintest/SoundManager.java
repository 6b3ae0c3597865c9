/*
 * Holds one shared SoundPool, limited to two streams on the music stream and preloaded with four
 * clips, and plays them at the device's current music volume. The first getInstance call creates
 * the instance. Each play method checks enabled, which is set true at construction.
 * CountDownListener reads soundPool, enabled and cursor33Id directly.
 */
package com.landalia.braintest;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundManager {
    static SoundManager instance = null;

    private Context context;
    SoundPool soundPool;

    public boolean enabled;

    private int cursor34Id;
    int cursor33Id;
    private int tip3Id;
    private int tip2Id;

    private SoundManager(Context context) {
        // Keeps the application context, which getVolume uses to reach AudioManager.
        this.context = context.getApplicationContext();
        this.enabled = true;
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        cursor34Id = soundPool.load(context, R.raw.cursor34, 1);
        cursor33Id = soundPool.load(context, R.raw.cursor33, 1);
        tip3Id = soundPool.load(context, R.raw.tip3, 1);
        tip2Id = soundPool.load(context, R.raw.tip2, 1);
    }

    /**
     * Only the first caller's application context is kept. Later arguments, including null, are
     * ignored once an instance exists.
     */
    public static SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context);
        }
        return instance;
    }

    final float getVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float currentVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Ratio of the current to the maximum music volume, used for both channels; for example, 5
        // of 15 gives about 0.33.
        return currentVolume / maxVolume;
    }

    public final void playCursorSound() {
        if (enabled) {
            float volume = getVolume();

            // Priority 1, no loop and normal rate, so each call plays the clip once.
            soundPool.play(cursor34Id, volume, volume, 1, 0, 1.0f);
        }
    }

    public final void playCorrectSound() {
        if (enabled) {
            float volume = getVolume();

            soundPool.play(tip3Id, volume, volume, 1, 0, 1.0f);
        }
    }

    public final void playWrongSound() {
        if (enabled) {
            float volume = getVolume();

            soundPool.play(tip2Id, volume, volume, 1, 0, 1.0f);
        }
    }
}
