/*
 * Listener for the BannerView in AdLoader; its no-ad and received callbacks do nothing.
 */
package com.landalia.commons;

import com.qq.e.ads.banner.AbstractBannerADListener;

final class BannerAdListener extends AbstractBannerADListener {
    @Override
    public final void onNoAD(int i) {
    }

    @Override
    public final void onADReceiv() {
    }
}
