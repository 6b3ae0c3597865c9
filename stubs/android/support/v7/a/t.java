// Stand-in for the compatibility delegate under a shortened name: a() gives the activity's action
// bar, or null when the theme has none.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public final class t {
    private final Activity activity;

    t(Activity activity) {
        this.activity = activity;
    }

    public a_2 a() {
        ActionBar bar = activity.getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
