/*
 * Shows a banner ad in an activity once the stored use count is above 3. The ad network depends on
 * whether Google Play services is installed. showAdsIfEligible reads "useCount" from the default
 * shared preferences, treating a missing value as 0. It then calls loadBanner, which adds an AdMob
 * AdView to admobLayout. If the Google Play services lookup fails, it adds another network's
 * banner instead, chosen by the clock. Each loader needs its container id in the activity's
 * current layout. showAdHub separately makes the myAdHub layout visible.
 */
package com.landalia.commons;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.landalia.braintest.R;

public final class AdLoader {
    private static Context appContext;

    public static void showAdsIfEligible(Activity activity){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        int useCount = sharedPreferences.getInt("useCount", 0);
        // Counts of 0 to 3 show no ad; the first count that loads one is 4.
        if(useCount > 3) {
            loadBanner(activity);
        }
    }

    public static void loadBanner(Activity activity) {
        try {
            // Throws when Google Play services is missing; other ad networks are used then
            activity.getPackageManager().getPackageInfo("com.google.android.gms" , 0);
            appContext = activity.getApplicationContext();
            AdView adView = new AdView(activity);
            // The unit id is chosen from the current time, so different loads may use different
            // ids.
            adView.setAdUnitId(AdUnitIds.randomAdUnitId());
            adView.setAdSize(AdSize.BANNER);
            LinearLayout linearLayout = (LinearLayout)activity.findViewById(R.id.admobLayout);
            linearLayout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Only r equal to 0 picks the a_2 banner. Case 1 and every other value, including any
            // negative result of the int cast, load the BannerView banner.
            int r = (int) System.currentTimeMillis() % 50;
            switch (r){
                case 0:
                    appContext = activity.getApplicationContext();
                    com.baidu.appx.a_2 baiduBanner = new com.baidu.appx.a_2(activity, "YOUR_BAIDU_API_KEY","YOUR_BAIDU_AD_PLACE_ID");
                    baiduBanner.setAdListener(new BaiduBannerListener());
                    RelativeLayout bannerView = (RelativeLayout)activity.findViewById(R.id.appx_banner_container);
                    bannerView.addView(baiduBanner);
                    break;
                case 1:
                    loadGdtBanner(activity);
                    break;
                default:
                    loadGdtBanner(activity);
                    break;
            }
        }
    }

    public static void showAdHub(Activity activity){
        RelativeLayout adHub = (RelativeLayout)activity.findViewById(R.id.myAdHub);
        adHub.setVisibility(View.VISIBLE);
    }

    private static void loadGdtBanner(Activity activity){
        // Multi-process mode is set before the BannerView is built.
        MultiProcessFlag.setMultiProcess(true);
        BannerView banner = new BannerView(activity, ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID");
        // The banner refreshes every 30 (seconds as passed to setRefresh) after loadAD starts it.
        banner.setRefresh(30);
        banner.setADListener(new BannerAdListener());
        RelativeLayout gdtAdContainer = (RelativeLayout)activity.findViewById(R.id.GDT_bannerContainer);
        gdtAdContainer.addView(banner);
        banner.loadAD();
    }
}
