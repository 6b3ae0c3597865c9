// Stand-in for the AdMob banner size under its shortened name.
package com.google.android.gms.ads;

public final class f {
    /** The standard banner, 320 by 50 dp. */
    public static final f a = new f(320, 50);

    final int width;
    final int height;

    private f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
