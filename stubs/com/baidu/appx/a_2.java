// Stand-in for the Baidu banner view under its shortened name. There is no ad network here: the
// view takes its place in the layout and tells its listener that no ad came.
package com.baidu.appx;

import android.app.Activity;
import android.widget.FrameLayout;

public final class a_2 extends FrameLayout {
    public a_2(Activity activity, String apiKey, String placeId) {
        super(activity);
    }

    public void setAdListener(b listener) {
        listener.a();
    }
}
