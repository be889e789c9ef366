/*
 * Wraps one private SharedPreferences file named by SETTINGS. Each accessor opens it afresh, so
 * values persist across launches and are seen by every caller. Paired put and get methods store
 * the rating state, the two country codes read by ClassHelper.isPriorityFacebook, first-open and
 * display toggles, two timestamps used as one-hour throttles, and the hotspot name and password,
 * whose defaults come from string resources. Every write uses commit, which writes synchronously;
 * some setters return its success flag and others discard it.
 */
package com.zalletor.wifihotspot.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalletor.wifihotspot.R;

public class ClassMySetting {
    /**
     * Both intervals are one hour in milliseconds: 60 * 60 * 1000 = 3,600,000, well within int
     * range.
     */
    public static final int TIME_OPEN_LOCKSCREEN = 60 * 60 * 1000;
    public static final int TIME_NOTIFICATION_BATTERY = 60 * 60 * 1000;

    /**
     * Name of the preferences file that holds every key below, so renaming it loses all stored
     * values.
     */
    public static final String SETTINGS = "key_settings";

    private static final String KEY_MY_COUNTRY_CODE = "key_my_country_code";
    private static final String KEY_LIST_COUNTRY_CODE = "key_list_country_code";
    public static final String KEY_RATE_APP = "rate_app";

    public static final String KEY_OPEN_FIRST = "open_first";
    private static final String KEY_NOTIFICATION_BATTERY = "notification_battery_30";
    private static final String KEY_SHOW_LOCK_SCREEN = "show_lock_screen";
    public static final String KEY_OPEN_LOCKSCREEN = "open_lockscreen";
    public static final String KEY_SHOW_PASS = "key_show_pass";
    public static final String KEY_CHANGE_PASS = "key_change_pass";
    public static final String KEY_HOTSPOT = "key_hotspot";
    public static final String KEY_PASSWORD = "key_password";

    /**
     * Returns 0 until putRateApp stores a value; what the stored int means is left to callers.
     */
    public static int getRateApp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return sp.getInt(KEY_RATE_APP, 0);
    }

    public static boolean putRateApp(Context context, int show) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(KEY_RATE_APP, show);
        return edit.commit();
    }

    /**
     * Returns "" when nothing is stored, and isPriorityFacebook treats that as no match.
     */
    public static String getListCountryCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return sp.getString(KEY_LIST_COUNTRY_CODE, "");
    }

    public static void putListCountryCode(Context context, String listCCode) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_LIST_COUNTRY_CODE, listCCode);
        edit.commit();
    }

    /**
     * Returns "" when nothing is stored, which also makes isPriorityFacebook return false.
     */
    public static String getMyCountryCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return sp.getString(KEY_MY_COUNTRY_CODE, "");
    }

    public static void putMyCountryCode(Context context, String string) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_MY_COUNTRY_CODE, string);
        edit.commit();
    }

    public static void putOpenFirst(Context context, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(KEY_OPEN_FIRST, isShow);
        edit.commit();
    }

    /**
     * Defaults to true, so a fresh install reports a first open until false is stored.
     */
    public static boolean isOpenFirst(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_OPEN_FIRST, true);
    }

    // notification battery
    public static boolean isNotificationBattery(Context context) {
        // True while less than an hour has passed since the last stamp. With nothing stored the
        // start is 0, so the gap is huge and the result is false. For example, a stamp at 10:00
        // gives true at 10:40 and false at exactly 11:00, since the check is strictly less-than.
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        long preTime = sp.getLong(KEY_NOTIFICATION_BATTERY, 0);
        long nowTime = System.currentTimeMillis();

        if (nowTime - preTime < TIME_NOTIFICATION_BATTERY)
            return true;
        else return false;
    }

    /**
     * Stores the current time, starting a new one-hour window for isNotificationBattery.
     */
    public static boolean putNotificationBattery(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(KEY_NOTIFICATION_BATTERY, System.currentTimeMillis());
        return edit.commit();
    }

    // lockscreen
    public static void putShowLockScreen(Context context, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(KEY_SHOW_LOCK_SCREEN, isShow);
        edit.commit();
    }

    /**
     * Defaults to true until putShowLockScreen stores a value.
     */
    public static boolean isShowLockScreen(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_SHOW_LOCK_SCREEN, true);
    }

    // true once more than TIME_OPEN_LOCKSCREEN has passed since the last stored open
    public static boolean isOpenLockscreen(Context context) {
        // With nothing stored, the default is the current time, so the gap is about zero and the
        // result is false. This is the opposite sense of isNotificationBattery, which is true
        // within the hour rather than after it.
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        long preTime = sp.getLong(KEY_OPEN_LOCKSCREEN, System.currentTimeMillis());
        long nowTime = System.currentTimeMillis();

        if ((nowTime - preTime) > TIME_OPEN_LOCKSCREEN)
            return true;
        else return false;
    }

    /**
     * Stores the current time, so isOpenLockscreen stays false for the next hour.
     */
    public static boolean putOpenLockscreen(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(KEY_OPEN_LOCKSCREEN, System.currentTimeMillis());
        return edit.commit();
    }

    // show password
    public static boolean putShowPassword(Context context, boolean ishowPass) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(KEY_SHOW_PASS, ishowPass);
        return edit.commit();
    }

    /**
     * Defaults to true until putShowPassword stores a value.
     */
    public static boolean isShowPass(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_SHOW_PASS, true);
    }

    // change password
    public static boolean putChangePassword(Context context, boolean isChangePass) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(KEY_CHANGE_PASS, isChangePass);
        return edit.commit();
    }

    /**
     * Defaults to true until putChangePassword stores a value.
     */
    public static boolean isChangePass(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_CHANGE_PASS, true);
    }


    //set hotspot
    public static boolean setHotspot(Context context, String nameHotspot) {
        // Passing null to putString removes the key, so getHotspot falls back to its resource
        // default again.
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_HOTSPOT, nameHotspot);
        return edit.commit();
    }

    public static String getHotspot(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // The default is read from the main_name_default string resource on each call, so it
        // follows the device locale whenever no name is stored.
        return sp.getString(KEY_HOTSPOT, context.getResources().getString(R.string.main_name_default));
    }


    // set password
    public static boolean setPassword(Context context, String password) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_PASSWORD, password);
        return edit.commit();
    }

    public static String getPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // Falls back to the main_pass_default string resource until setPassword stores a value;
        // storing null restores this fallback.
        return sp.getString(KEY_PASSWORD, context.getResources().getString(R.string.main_pass_default));
    }
}
