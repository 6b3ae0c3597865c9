// Stand-in for the AdMob ad request and its builder; it carries no targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
