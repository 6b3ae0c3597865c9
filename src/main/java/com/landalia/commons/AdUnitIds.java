/*
 * Holds the AdMob unit ids and picks one by the current time.
 */
package com.landalia.commons;

public final class AdUnitIds {
    static final String[] admobUnitIds = {
            "YOUR_ADMOB_UNIT_ID_1",
            "YOUR_ADMOB_UNIT_ID_2",
            "YOUR_ADMOB_UNIT_ID_3",
            "YOUR_ADMOB_UNIT_ID_4",
            "YOUR_ADMOB_UNIT_ID_5"
    };
    static final String[] backupUnitIds = {
            "YOUR_ADMOB_UNIT_ID_6",
            "YOUR_ADMOB_UNIT_ID_7"
    };

    public static String randomAdUnitId(){
        // currentTimeMillis is positive, so r runs from 0 to 4. For example, 1234 % 5 = 4 returns
        // the fifth id.
        int r = (int)(System.currentTimeMillis() % admobUnitIds.length);
        return admobUnitIds[r];
    }
}
