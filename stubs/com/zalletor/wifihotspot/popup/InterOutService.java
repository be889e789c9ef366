package com.zalletor.wifihotspot.popup;

/**
 * Stand-in for the out-of-app interstitial ad service, which is not rebuilt here: no ad network,
 * so nothing is shown. InterActivity still closes on the "close_inter_ug" broadcast.
 */
public class InterOutService {

    public static void showInterstitial_UG() {
    }
}
