/*
 * Checks ClassMySetting, MyCountry and ICESettings against fresh preferences. It covers the
 * default each getter returns, that put values are read back, and how each time stamp gates its
 * popup or notice. stamp writes a time the given milliseconds in the past straight into a file and
 * key, so a test can place a stamp just before or after an interval without waiting.
 */
package com.zalletor.wifihotspot.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalletor.wifihotspot.popup.myCountryCode.MyCountry;
import com.zalletor.wifihotspot.popup.wifi.ICESettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stored values, their defaults and the intervals of the timers. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void stamp(String file, String key, long ago) {
        app.getSharedPreferences(file, 0).edit().putLong(key, System.currentTimeMillis() - ago).commit();
    }

    @Test
    public void mySettingDefaultsAndStoredValues() {
        assertEquals(0, ClassMySetting.getRateApp(app));
        assertTrue(ClassMySetting.isOpenFirst(app));
        assertTrue(ClassMySetting.isShowLockScreen(app));
        assertTrue(ClassMySetting.isShowPass(app));
        assertTrue(ClassMySetting.isChangePass(app));
        // The password has a non-empty default, while the hotspot name below can be stored empty
        // and is read back empty rather than replaced by a default.
        assertEquals("12345678", ClassMySetting.getPassword(app));

        ClassMySetting.putRateApp(app, 5);
        ClassMySetting.putOpenFirst(app, false);
        ClassMySetting.putShowLockScreen(app, false);
        ClassMySetting.putShowPassword(app, false);
        ClassMySetting.putChangePassword(app, false);
        ClassMySetting.setHotspot(app, "");
        ClassMySetting.putMyCountryCode(app, "vn");
        assertEquals(5, ClassMySetting.getRateApp(app));
        assertFalse(ClassMySetting.isOpenFirst(app));
        assertFalse(ClassMySetting.isShowLockScreen(app));
        assertFalse(ClassMySetting.isShowPass(app));
        assertFalse(ClassMySetting.isChangePass(app));
        assertEquals("", ClassMySetting.getHotspot(app));
        assertEquals("vn", ClassMySetting.getMyCountryCode(app));
        // MyCountry keeps its own value, separate from ClassMySetting's country code: after vn is
        // stored there, MyCountry still reads empty until it is set itself.
        assertEquals("", MyCountry.getMyCountryCode(app));
        MyCountry.setMyCountry(app, "us");
        assertEquals("us", MyCountry.getMyCountryCode(app));
    }

    @Test
    public void mySettingTimers() {
        // With no stamp the lockscreen timer is closed; a stamp of now keeps it closed, as does
        // one a minute short of TIME_OPEN_LOCKSCREEN, while one a minute past opens it.
        assertFalse(ClassMySetting.isOpenLockscreen(app));
        ClassMySetting.putOpenLockscreen(app);
        assertFalse(ClassMySetting.isOpenLockscreen(app));
        stamp(ClassMySetting.SETTINGS, ClassMySetting.KEY_OPEN_LOCKSCREEN, ClassMySetting.TIME_OPEN_LOCKSCREEN - 60000);
        assertFalse(ClassMySetting.isOpenLockscreen(app));
        stamp(ClassMySetting.SETTINGS, ClassMySetting.KEY_OPEN_LOCKSCREEN, ClassMySetting.TIME_OPEN_LOCKSCREEN + 60000);
        assertTrue(ClassMySetting.isOpenLockscreen(app));

        // The battery notice counts as within its hour only after a stamp.
        assertFalse(ClassMySetting.isNotificationBattery(app));
        // Unlike isOpenLockscreen, this check reads true right after stamping.
        ClassMySetting.putNotificationBattery(app);
        assertTrue(ClassMySetting.isNotificationBattery(app));
    }

    @Test
    public void iceSettingsIntervals() {
        // Every ICESettings check is true with no stamp and false right after its own put, so each
        // put starts a waiting period.
        assertTrue(ICESettings.isPopupWifi(app));
        assertTrue(ICESettings.isPopupRam(app));
        assertTrue(ICESettings.isPopupCooler(app));
        assertTrue(ICESettings.isPopupScanVirus(app));
        assertTrue(ICESettings.isPopupScreen30(app));
        assertTrue(ICESettings.isNotificationBattery(app));
        ICESettings.putPopupWifi(app);
        ICESettings.putPopupRam(app);
        ICESettings.putPopupCooler(app);
        ICESettings.putPopupScanVirus(app);
        ICESettings.putPopupScreen30(app);
        ICESettings.putNotificationBattery(app);
        assertFalse(ICESettings.isPopupWifi(app));
        assertFalse(ICESettings.isPopupRam(app));
        assertFalse(ICESettings.isPopupCooler(app));
        assertFalse(ICESettings.isPopupScanVirus(app));
        assertFalse(ICESettings.isPopupScreen30(app));
        assertFalse(ICESettings.isNotificationBattery(app));

        String file = "com.ipsum.lorem.screen.ICE.SETTINGS";
        // Written directly by key: the Wi-Fi stamp a minute short of TIME_OPEN_WIFI keeps that
        // popup closed, and the screen stamp a minute past TIME_SCREEN_ON opens that one.
        stamp(file, "KEY_POPUP_WIFI", ICESettings.TIME_OPEN_WIFI - 60000);
        stamp(file, "KEY_POPUP_SCREEN_30", ICESettings.TIME_SCREEN_ON + 60000);
        // The Wi-Fi interval plus a minute is not enough to reopen the RAM popup, so its own wait
        // is longer.
        stamp(file, "KEY_POPUP_RAM", ICESettings.TIME_OPEN_WIFI + 60000);
        assertFalse(ICESettings.isPopupWifi(app));
        assertTrue(ICESettings.isPopupScreen30(app));
        assertFalse(ICESettings.isPopupRam(app));
    }
}
