/*
 * Starts the game screen chosen on the main menu once a card's feedback animation finishes.
 * MainActivity stores the tapped card's tag in selectedTag and sets busy before playing the
 * animation with this listener. onAnimationEnd then reads that tag, clears busy so the menu
 * accepts taps again, and maps the tag to one game activity.
 */
package com.landalia.braintest;

import android.content.Intent;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.landalia.braintest.color.ColorActivity;
import com.landalia.braintest.figure.FigureActivity;
import com.landalia.braintest.math.MathActivity;
import com.landalia.braintest.memory.MemoryActivity;
import com.landalia.braintest.memory2.Memory2Activity;
import com.landalia.braintest.slithorse.SlitHorseActivity;

final class ActivityLauncher extends AnimatorListenerAdapter {
    final MainActivity activity;

    ActivityLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator info) {
        super.onAnimationEnd(info);
        // The tag is read from the activity rather than from the animation, so it must be stored
        // before the animation starts.
        String tag = activity.selectedTag;
        activity.busy = false;

        Intent intent;

        switch (tag) {
            case "figure": {
                intent = new Intent(activity, FigureActivity.class);
                break;
            }
            case "color": {
                intent = new Intent(activity, ColorActivity.class);
                break;
            }
            case "math": {
                intent = new Intent(activity, MathActivity.class);
                break;
            }
            case "memory": {
                intent = new Intent(activity, MemoryActivity.class);
                break;
            }
            case "memory2": {
                intent = new Intent(activity, Memory2Activity.class);
                break;
            }
            case "slithorse": {
                intent = new Intent(activity, SlitHorseActivity.class);
                break;
            }
            // Any unmatched tag opens the color game, so a card tagged, for example, "speed" still
            // starts ColorActivity.
            default: {
                intent = new Intent(activity, ColorActivity.class);
                break;
            }
        }
        activity.startActivity(intent);
    }
}
