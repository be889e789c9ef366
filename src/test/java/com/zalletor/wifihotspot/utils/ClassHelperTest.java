/*
 * Checks ClassHelper's device helpers against Robolectric shadows. Covered are connection type and
 * state, mobile data read through a hidden call, Wi-Fi toggling guarded by the connection state,
 * the music stream mute, device names, country-based ad priority, the more-games list, native-ad
 * colours and the status bar colour. network sets the active network that the checks read, so each
 * block of assertions depends on the last network call before it.
 */
package com.zalletor.wifihotspot.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.support.v4.content.ContextCompat;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.zalletor.wifihotspot.R;
import com.zalletor.wifihotspot.discovery.MoreGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Device and network helpers. */
@RunWith(RobolectricTestRunner.class)
public class ClassHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void network(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means no active network at all; connected sets the detailed and plain
        // states together so they never disagree.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void connectionChecks() {
        network(ConnectivityManager.TYPE_WIFI, true);
        assertTrue(ClassHelper.isConnectedInternet(app));
        assertTrue(ClassHelper.isWifiConnected(app));
        // A Wi-Fi connection counts as internet but not as mobile.
        assertFalse(ClassHelper.is3GConnected(app));
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertTrue(ClassHelper.isConnectedInternet(app));
        assertFalse(ClassHelper.isWifiConnected(app));
        assertTrue(ClassHelper.is3GConnected(app));
        // A mobile network that is present but disconnected counts as neither internet nor mobile.
        network(ConnectivityManager.TYPE_MOBILE, false);
        assertFalse(ClassHelper.isConnectedInternet(app));
        assertFalse(ClassHelper.is3GConnected(app));
        network(-1, false);
        assertFalse(ClassHelper.isConnectedInternet(app));
        assertFalse(ClassHelper.isWifiConnected(app));
        assertFalse(ClassHelper.is3GConnected(app));

        // The hidden call fails while no SIM answers, and reads as null.
        assertNull(ClassHelper.isMobileDataEnabled(app));
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Registering the manager for the default data subscription gives the hidden call
        // something to answer from; once data is enabled, the result is TRUE rather than null.
        shadowOf(tm).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), tm);
        shadowOf(tm).setDataEnabled(true);
        assertEquals(Boolean.TRUE, ClassHelper.isMobileDataEnabled(app));
    }

    @Test
    public void wifiOffOnlyWhenConnectedAndOnOnlyWhenNot() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // turnOffWifi acts only while a Wi-Fi connection is active, so with no network Wi-Fi stays
        // on.
        network(-1, false);
        ClassHelper.turnOffWifi(app);
        assertTrue(wifi.isWifiEnabled());
        network(ConnectivityManager.TYPE_WIFI, true);
        ClassHelper.turnOffWifi(app);
        assertFalse(wifi.isWifiEnabled());
        // turnOnWifi acts only when no network is active, so while Wi-Fi is reported connected it
        // leaves Wi-Fi off.
        ClassHelper.turnOnWifi(app);
        assertFalse(wifi.isWifiEnabled());
        network(-1, false);
        ClassHelper.turnOnWifi(app);
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void muteAndUnmute() {
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Both calls act on the music stream, the one checked here.
        ClassHelper.muteSound(app);
        assertTrue(am.isStreamMute(AudioManager.STREAM_MUSIC));
        ClassHelper.unMuteSound(app);
        assertFalse(am.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void deviceNameNamesTheMakerOnce() {
        // A model that already starts with the maker is only capitalized; otherwise the
        // capitalized maker goes in front: abc with abc 9 gives Abc 9, abc with X2 gives Abc X2.
        ShadowBuild.setManufacturer("abc");
        ShadowBuild.setModel("abc 9");
        assertEquals("Abc 9", ClassHelper.getDeviceName());
        ShadowBuild.setModel("X2");
        assertEquals("Abc X2", ClassHelper.getDeviceName());
        // An empty string comes back empty rather than failing on its first character.
        assertEquals("", ClassHelper.capitalize(""));
    }

    @Test
    public void adPriorityByCountry() {
        // With no stored list the answer is false, and a list alone is not enough without a stored
        // country; matching ignores case and surrounding spaces, so th matches " VN, TH " while us
        // does not.
        assertFalse(ClassHelper.isPriorityFacebook(app));
        ClassMySetting.putListCountryCode(app, " VN, TH ");
        assertFalse(ClassHelper.isPriorityFacebook(app));
        ClassMySetting.putMyCountryCode(app, "th");
        assertTrue(ClassHelper.isPriorityFacebook(app));
        ClassMySetting.putMyCountryCode(app, "us");
        assertFalse(ClassHelper.isPriorityFacebook(app));
    }

    @Test
    public void moreGamesNativeColoursAndStatusBar() {
        // Relies on the list's fixed order: the first entry's name, package and icon are checked,
        // the second has an empty link and the third a web link.
        ArrayList<MoreGame> games = ClassHelper.getMoreGame(app);
        assertEquals(6, games.size());
        assertEquals("Dragon Goku", games.get(0).getName());
        assertEquals("com.dragonboy.fighter", games.get(0).getPackageName());
        assertEquals(R.drawable.exit_dragonball, games.get(0).getIcon());
        assertTrue(games.get(2).getLink().startsWith("https://"));
        assertEquals("", games.get(1).getLink());

        List<Integer> colours = Arrays.asList(R.color.blue_native, R.color.purple_native, R.color.green_native,
                R.color.orange_native, R.color.red_native, R.color.darkblue_native, R.color.darkpurple_native,
                R.color.darkgreen_native, R.color.darkorange_native, R.color.darkred_native);
        // The colour is chosen from these ten, so only membership is checked, not which one.
        assertTrue(colours.contains(ClassHelper.getColorNativeAds(app)));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassHelper.setColorStatusBar(activity, R.color.translucent_3);
        // The status bar gets the resolved colour value, not the resource id.
        assertEquals(ContextCompat.getColor(app, R.color.translucent_3), activity.getWindow().getStatusBarColor());
    }
}
