// Stand-in for the compatibility action bar under its shortened name, over the platform ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public final class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the action bar. */
    public void b() {
        bar.hide();
    }
}
