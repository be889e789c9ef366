package com.zalletor.wifihotspot.utils;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad network's native ads, which are not rebuilt here: no ad is served, so the
 * slot stays empty.
 */
public class Ads {

    public static void initNative(String idAds, LinearLayout lnNative, int layoutAd, int layoutInstall, Activity activity) {
    }
}
