// Stand-in for the GDT banner size.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
