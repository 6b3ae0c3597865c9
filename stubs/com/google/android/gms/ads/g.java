// Stand-in for the AdMob banner view under its shortened name. There is no ad network here: the
// view takes its place in the layout and a(request) loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class g extends FrameLayout {
    private String adUnitId;
    private f adSize;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request; with no ad network none arrives. */
    public void a(d request) {
    }
}
