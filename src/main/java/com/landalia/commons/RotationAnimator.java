/*
 * Builds a two-second rotation that returns a view from startRotation to 0 and then holds it
 * there.
 */
package com.landalia.commons;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class RotationAnimator{
    public static ObjectAnimator createRotationAnimator(View target, float startRotation){
        // Three values spread evenly over the run, so rotation reaches 0 at the midpoint. The
        // animator is returned unstarted.
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.ROTATION, startRotation, 0f, 0f)
        ).setDuration(2000);
    }
}
