package com.landalia.commons;

import com.baidu.appx.b;

/**
 * The callback is empty, so a missing Baidu ad triggers nothing.
 */
final class BaiduBannerListener implements b {
    @Override
    public final void a() {
    }
}
