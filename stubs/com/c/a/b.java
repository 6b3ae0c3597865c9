// Stand-in for the analytics service under its shortened name: with no analytics server here it
// records no session.
package com.c.a;

import android.content.Context;

public final class b {
    /** Called when an activity pauses. */
    public static void a(Context context) {
    }

    /** Called when an activity resumes. */
    public static void b(Context context) {
    }
}
