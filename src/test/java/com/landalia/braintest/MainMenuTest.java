package com.landalia.braintest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.view.View;

import com.landalia.braintest.math.MathActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void menuShowsSixCardsAndATapOpensItsGameAfterTheAnimation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View container = activity.findViewById(R.id.container);
        for (String tag : new String[]{"figure", "color", "math", "memory", "memory2", "slithorse"}) {
            assertNotNull(tag, (CardView) container.findViewWithTag(tag));
        }

        container.findViewWithTag("math").performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MathActivity.class.getName(), started.getComponent().getClassName());
    }
}
