// Stand-in for the AdMob ad request under a shortened name; it carries no targeting.
package com.google.android.gms.ads;

public final class d {
}
