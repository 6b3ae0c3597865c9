// Stand-in for the GDT banner listener: onNoAD when no ad can be shown, onADReceiv when one arrives.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(int errorCode);

    public abstract void onADReceiv();
}
