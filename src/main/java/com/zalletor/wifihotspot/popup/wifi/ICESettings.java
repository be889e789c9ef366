/*
 * Throttles several kinds of popup and notification by timestamp, all in one private preferences
 * file. Six kinds each have a pair of methods. The is-method compares the current time with the
 * last time saved under its key and returns true once that kind's interval has passed. The
 * put-method stores the current time under the key, which restarts the interval. Callers check the
 * is-method first and call the put-method when they actually show something; OpenWifiReceiver does
 * this for the wifi popup.
 */
package com.zalletor.wifihotspot.popup.wifi;

import android.content.Context;
import android.content.SharedPreferences;

public class ICESettings {
    private static final String SETTINGS = "com.ipsum.lorem.screen.ICE.SETTINGS";
    private static final String KEY_POPUP_WIFI = "KEY_POPUP_WIFI";
    private static final String KEY_POPUP_RAM = "KEY_POPUP_RAM";
    private static final String KEY_POPUP_COOLER = "KEY_POPUP_COOLER";
    private static final String KEY_POPUP_ANTIVIRUS = "KEY_POPUP_ANTIVIRUS";
    private static final String KEY_NOTIFICATION_BATTERY = "KEY_NOTIFICATION_BATTERY";


    private static final String FB_NATIVE = "FB_NATIVE";
    private static final String GG_NATIVE = "GG_NATIVE";


    private static final String KEY_POPUP_SCREEN_30 = "KEY_POPUP_SCREEN_30";


    /**
     * Intervals are in milliseconds: 1000 * 60 * 60 is 3,600,000 ms, or one hour. The five-hour
     * values below are 18,000,000 ms, which still fits in an int.
     */
    public static final int TIME_OPEN_WIFI = 1000 * 60 * 60;

    public static final int TIME_RAM = 1000 * 60 * 60 * 5;
    /**
     * 1000 * 60 * 30 is 1,800,000 ms, or thirty minutes, the interval for the screen popup.
     */
    public static final int TIME_SCREEN_ON = 1000 * 60 * 30;
    public static final int TIME_COOLER = 1000 * 60 * 60 * 5;
    public static final int TIME_SCAN_VIRUS = 1000 * 60 * 60 * 5;
    public static final int TIME_NOTIFICATION_BATTERY = 1000 * 60 * 60 *5; //5 giờ

    /**
     * With no saved time the default of 0 makes now - past the whole epoch time, so the first
     * check on a fresh install returns true.
     */
    public static boolean isPopupScanVirus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        long past = preferences.getLong(KEY_POPUP_ANTIVIRUS, 0);
        long now = System.currentTimeMillis();

        // The comparison is strict: after a put at time t, a check at t + 18,000,000 returns false
        // and one at t + 18,000,001 returns true. If the device clock is set back before the saved
        // time, now - past is negative and the check stays false until the clock passes the saved
        // time plus the interval.
        if((now-past) > TIME_SCAN_VIRUS){
            return true;
        }
        return false;
    }

    /**
     * Returns commit's result, which is true when the timestamp was written to storage.
     */
    public static boolean putPopupScanVirus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_POPUP_ANTIVIRUS, System.currentTimeMillis());
        return editor.commit();
    }

    /**
     * Same check as isPopupScanVirus, against its own key and with the same five-hour interval.
     */
    public static boolean isNotificationBattery(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        long past = preferences.getLong(KEY_NOTIFICATION_BATTERY, 0);
        long now = System.currentTimeMillis();

        if((now-past) > TIME_NOTIFICATION_BATTERY){
            return true;
        }
        return false;
    }

    public static boolean putNotificationBattery(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_NOTIFICATION_BATTERY, System.currentTimeMillis());
        return editor.commit();
    }

    /**
     * Uses the one-hour interval: after a put at t, a check at t + 1,800,000 returns false and one
     * at t + 3,600,001 returns true.
     */
    public static boolean isPopupWifi(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        long past = preferences.getLong(KEY_POPUP_WIFI, 0);
        long now = System.currentTimeMillis();

        if((now-past) > TIME_OPEN_WIFI){
            return true;
        }
        return false;
    }

    /**
     * Callers must call this when the popup is shown; otherwise isPopupWifi stays true and the
     * popup can reappear on every check.
     */
    public static boolean putPopupWifi(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_POPUP_WIFI, System.currentTimeMillis());
        return editor.commit();
    }

    public static boolean isPopupRam(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        long past = preferences.getLong(KEY_POPUP_RAM, 0);
        long now = System.currentTimeMillis();

        if((now-past) > TIME_RAM){
            return true;
        }
        return false;
    }

    public static boolean putPopupRam(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_POPUP_RAM, System.currentTimeMillis());
        return editor.commit();
    }

    public static boolean isPopupCooler(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        long past = preferences.getLong(KEY_POPUP_COOLER, 0);
        long now = System.currentTimeMillis();

        if((now-past) > TIME_COOLER){
            return true;
        }
        return false;
    }

    public static boolean putPopupCooler(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_POPUP_COOLER, System.currentTimeMillis());
        return editor.commit();
    }



    /**
     * Uses the thirty-minute TIME_SCREEN_ON interval, the shortest of the six.
     */
    public static boolean isPopupScreen30(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        long past = preferences.getLong(KEY_POPUP_SCREEN_30, 0);
        long now = System.currentTimeMillis();

        if((now-past) > TIME_SCREEN_ON){
            return true;
        }
        return false;
    }

    public static boolean putPopupScreen30(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_POPUP_SCREEN_30, System.currentTimeMillis());
        return editor.commit();
    }
}
