/*
 * Drives the Wi-Fi popup by sending connectivity broadcasts with a shadowed active network and
 * reading which activity each one starts. It also checks that the interstitial screen closes on
 * its broadcast. Before each test the first-open stamp is set two hours back, so that timer does
 * not block the popup, and each test then changes one condition at a time. connect returns null
 * when nothing was started.
 */
package com.zalletor.wifihotspot.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalletor.wifihotspot.R;
import com.zalletor.wifihotspot.popup.ug.InterActivity;
import com.zalletor.wifihotspot.popup.wifi.ICESettings;
import com.zalletor.wifihotspot.popup.wifi.PopupActivity;
import com.zalletor.wifihotspot.popup.wifi.PopupWifiActivity;
import com.zalletor.wifihotspot.utils.ClassMySetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The Wi-Fi popup from the connectivity broadcast, and the interstitial screen. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void firstOpenedTwoHoursAgo() {
        // Writes the stamp straight into the file and key ClassMySetting uses, since
        // putOpenLockscreen would stamp the current time.
        app.getSharedPreferences(ClassMySetting.SETTINGS, 0).edit()
                .putLong(ClassMySetting.KEY_OPEN_LOCKSCREEN, System.currentTimeMillis() - 2 * 3600 * 1000L).commit();
    }

    private Intent connect(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type stands for no active network; otherwise a connected network of that type
        // is reported.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver runs on the main looper, so the looper must be drained before reading what
        // was started.
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void wifiConnectionOpensThePopupThenTheWifiScreen() {
        Intent started = connect(ConnectivityManager.TYPE_WIFI);
        assertEquals(PopupActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra(PopupActivity.KEY_SCAN, 0));

        Activity popup = Robolectric.buildActivity(PopupActivity.class, started).setup().get();
        // These texts are the Wi-Fi ones and come from the extra the popup was started with;
        // without it the texts differ, as the next test shows.
        assertEquals(app.getString(R.string.other_open_wifi), ((TextView) popup.findViewById(R.id.tvScanVirus)).getText().toString());
        Button button = popup.findViewById(R.id.btnScanVirus);
        assertEquals(app.getString(R.string.other_wifi_button), button.getText().toString());
        button.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PopupWifiActivity.class.getName(), next.getComponent().getClassName());
        // The popup finishes itself as it hands over to the Wi-Fi screen.
        assertTrue(popup.isFinishing());

        ActivityController<PopupWifiActivity> controller = Robolectric.buildActivity(PopupWifiActivity.class, next).create();
        Activity wifi = controller.get();
        View content = wifi.findViewById(R.id.lnContentShortcut);
        // The content stays invisible after create and appears only once the screen is resumed and
        // visible and the looper has run.
        assertEquals(View.INVISIBLE, content.getVisibility());
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, content.getVisibility());
        // Back does not close this screen; only the close image does.
        wifi.onBackPressed();
        assertFalse(wifi.isFinishing());
        wifi.findViewById(R.id.imgCloseShortcut).performClick();
        assertTrue(wifi.isFinishing());
    }

    @Test
    public void popupStaysClosedUnlessEveryGatePasses() {
        // Neither no network nor a mobile network opens the popup.
        assertNull(connect(-1));
        assertNull(connect(ConnectivityManager.TYPE_MOBILE));
        // A fresh Wi-Fi popup stamp blocks the popup; after clearing the ICE settings file, a
        // first-open stamp of now blocks it too, so both timers must have run out.
        ICESettings.putPopupWifi(app);
        assertNull(connect(ConnectivityManager.TYPE_WIFI));
        app.getSharedPreferences("com.ipsum.lorem.screen.ICE.SETTINGS", 0).edit().clear().commit();
        ClassMySetting.putOpenLockscreen(app);
        assertNull(connect(ConnectivityManager.TYPE_WIFI));

        // Started without the extra, the popup shows empty text and the generic button, and its
        // tap neither starts anything nor finishes the popup.
        Activity popup = Robolectric.buildActivity(PopupActivity.class).setup().get();
        Button button = popup.findViewById(R.id.btnScanVirus);
        assertEquals("", ((TextView) popup.findViewById(R.id.tvScanVirus)).getText().toString());
        assertEquals(app.getString(R.string.popup_button), button.getText().toString());
        button.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(popup.isFinishing());
    }

    @Test
    public void interstitialScreenClosesOnItsBroadcast() {
        Activity inter = Robolectric.buildActivity(InterActivity.class).setup().get();
        assertFalse(inter.isFinishing());
        // Only this broadcast is sent, and once the looper runs it alone makes the interstitial
        // finish.
        app.sendBroadcast(new Intent("close_inter_ug"));
        ShadowLooper.idleMainLooper();
        assertTrue(inter.isFinishing());
    }
}
