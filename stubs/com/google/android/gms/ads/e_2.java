// Stand-in for the AdMob request builder under its shortened name: a() builds the request.
package com.google.android.gms.ads;

public final class e_2 {
    public d a() {
        return new d();
    }
}
