// Stand-in for the GDT banner view. There is no ad network here: the view takes its place in the
// layout and loadAD() tells its listener that no ad came.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    /** The error code handed to onNoAD: no ad network can be reached. */
    public static final int NO_NETWORK = 1;

    private int refreshSeconds;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onNoAD(NO_NETWORK);
        }
    }
}
