/*
 * Runs the launcher screen under Robolectric and checks each action end to end. The hotspot button
 * writes settings and toggles Wi-Fi, the device list is built from an ARP file the test writes,
 * more apps leads to grids whose items open a store or an installed app, and feedback starts a
 * mail intent. Tests set shared static state such as ManagerWifiAccess.ARP_FILE and shadow package
 * entries before launching, because the activity reads them during setup. Scans answer from
 * another thread, so waitFor polls and drains the main looper until a condition holds.
 */
package com.zalletor.wifihotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zalletor.wifihotspot.controller.FinishScanListener;
import com.zalletor.wifihotspot.controller.ManagerWifiAccess;
import com.zalletor.wifihotspot.discovery.DiscoveryActivity;
import com.zalletor.wifihotspot.model.ScanResultClient;
import com.zalletor.wifihotspot.utils.ClassMySetting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Hotspot, device list, more apps and feedback, each from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Gives each test a fresh directory for the ARP files it writes, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Finds the launcher activity through the launch intent rather than by name, then runs it
     * through create, start and resume.
     */
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the scan's thread finish and its answer reach the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, then returns whether or not the condition
        // held; callers assert afterwards, so a timeout shows as a failed assertion.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void hotspotButtonStoresNameAndPasswordAndTurnsWifiOff() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts enabled so the later check can see the hotspot tap switch it off.
        wifi.setWifiEnabled(true);
        Activity main = launch();
        EditText name = main.findViewById(R.id.edNameHotspot);
        EditText pass = main.findViewById(R.id.edPassHotspot);
        // Before anything is stored, the name field shows the default hotspot name and the button
        // offers to start, since no access point is on.
        assertEquals("Wifi Hotspot", name.getText().toString());
        assertEquals("Start hotspot", ((TextView) main.findViewById(R.id.btHotspot)).getText().toString());

        name.setText("Cafe");
        pass.setText("secret99");
        // The single tap must both store the two fields and leave Wi-Fi disabled.
        main.findViewById(R.id.btHotspot).performClick();

        assertEquals("Cafe", ClassMySetting.getHotspot(app));
        assertEquals("secret99", ClassMySetting.getPassword(app));
        assertFalse(wifi.isWifiEnabled());
        // A second launch reads the stored name back into its field, so the value outlives the
        // first activity.
        EditText again = launch().findViewById(R.id.edNameHotspot);
        assertEquals("Cafe", again.getText().toString());
    }

    /** A system that still declares setWifiApEnabled, as the older ones this app targets do. */
    public static class ApWifiManager extends WifiManager {
        /**
         * The configuration passed to the last setWifiApEnabled call, null until one arrives.
         */
        WifiConfiguration given;

        /**
         * Passes the real service's binder, read by reflection from its mService field, so the
         * superclass is built on the same backing service as the platform manager.
         */
        ApWifiManager() {
            super(RuntimeEnvironment.getApplication(), ReflectionHelpers.getField(
                    RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE), "mService"),
                    Looper.getMainLooper());
        }

        /**
         * Records the configuration and always reports success, so the test can check both the
         * returned flag and what was built from the name and password.
         */
        public boolean setWifiApEnabled(WifiConfiguration config, boolean enabled) {
            given = config;
            return true;
        }
    }

    @Test
    public void hotspotSwitchReportsWhatTheSystemAnswered() {
        ApWifiManager wifi = new ApWifiManager();
        // Replaces the Wi-Fi service for this application, so ManagerWifiAccess receives this
        // subclass.
        shadowOf(app).setSystemService(Context.WIFI_SERVICE, wifi);

        // The return value is what setWifiApEnabled answered; the configuration carries the name
        // as SSID and the password as pre-shared key.
        assertTrue(ManagerWifiAccess.setWifiApState(app, true, "Cafe", "secret99"));
        assertEquals("Cafe", wifi.given.SSID);
        assertEquals("secret99", wifi.given.preSharedKey);
    }

    @Test
    public void connectedDevicesComeFromTheArpTable() throws Exception {
        File arp = folder.newFile("arp");
        // A header and three rows; the second differs from the others in its flags and its zeroed
        // address, and the expected count of two shows it is left out.
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "192.168.43.10    0x1         0x2         aa:bb:cc:dd:ee:01     *        wlan0\n"
                + "192.168.43.11    0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
                + "192.168.43.12    0x1         0x2         aa:bb:cc:dd:ee:02     *        ap0\n").getBytes());
        // Static and shared across tests, so each scanning test sets it, and it must be set before
        // launch because onResume starts the scan.
        ManagerWifiAccess.ARP_FILE = arp.getPath();
        RecyclerView list = launch().findViewById(R.id.rvDevice);
        // Waits for at least two rows, then requires exactly two, so an extra row fails instead of
        // being hidden by the wait.
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Binding position 1 by hand reads the second kept row, the ap0 client, showing that file
        // order is kept and that IP, hardware address and interface reach the three text views.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        View row = holder.itemView;
        assertEquals("192.168.43.12", ((TextView) row.findViewById(R.id.tvIPListDevice)).getText().toString());
        assertEquals("aa:bb:cc:dd:ee:02", ((TextView) row.findViewById(R.id.tvMACListDevice)).getText().toString());
        assertEquals("ap0", ((TextView) row.findViewById(R.id.tvNameDevice)).getText().toString());
    }

    @Test
    public void missingArpTableGivesNoDevices() throws Exception {
        // A path that is never created inside the temporary folder.
        ManagerWifiAccess.ARP_FILE = new File(folder.getRoot(), "none").getPath();
        // A one-element array, so the anonymous listener can set a flag the test reads afterwards.
        final boolean[] done = {false};
        final List<ScanResultClient> found = new ArrayList<>();
        // Calls the scanner directly without an activity, to show that a missing file still calls
        // back, with an empty list.
        ManagerWifiAccess.getClientList(new FinishScanListener() {
            @Override
            public void onFinishScan(ArrayList<ScanResultClient> listClient) {
                found.addAll(listClient);
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        assertTrue(done[0]);
        assertEquals(0, found.size());
    }

    @Test
    public void moreAppsOpensTheGridsAndTheirLinks() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.btMoreApps).performClick();
        // Robolectric records started activities instead of running them, so the next screen is
        // built by hand from the recorded intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DiscoveryActivity.class.getName(), next.getComponent().getClassName());
        Activity discovery = Robolectric.buildActivity(DiscoveryActivity.class, next).setup().get();
        // Both fragments use the same grid id, so each grid is looked up inside its own fragment
        // container.
        GridView featured = discovery.findViewById(R.id.frFeaturedDiscovery).findViewById(R.id.grReaturedDiscovery);
        GridView apps = discovery.findViewById(R.id.frAppDiscovery).findViewById(R.id.grReaturedDiscovery);
        assertEquals(13, featured.getAdapter().getCount());
        assertEquals(7, apps.getAdapter().getCount());

        // Block Classic: not installed, with a link of its own.
        View item = featured.getAdapter().getView(6, null, featured);
        assertEquals("Block Classic", ((TextView) item.findViewById(R.id.tvAppNameItemDiscovery)).getText().toString());
        // The started intent's data is the entry's own link, with its query percent-encoded,
        // rather than a store address.
        item.findViewById(R.id.lnItemDiscovery).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("utm_medium%3Dmore_games"));
        // Music Player: not installed, no link.
        apps.getAdapter().getView(0, null, apps).findViewById(R.id.lnItemDiscovery).performClick();
        // With an empty link, the tap falls back to the market scheme followed by the package id.
        assertEquals("market://details?id=com.imuzicteam.musicplayer", shadowOf(app).getNextStartedActivity().getDataString());

        // Installed: its own launch intent.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.imuzicteam.musicplayer");
        // Registering a launcher activity for the package makes the package manager report it
        // installed, so the same tap now starts that activity instead of the store.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.imuzicteam.musicplayer", "Main"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.imuzicteam.musicplayer", "Main"),
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        apps.getAdapter().getView(0, null, apps).findViewById(R.id.lnItemDiscovery).performClick();
        assertEquals("Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Install with no store app: the web store page.
        shadowOf(app).checkActivities(true);
        // With activity checking on, starting an intent that nothing resolves throws; giving only
        // the web address a resolver shows that the install button falls back to the web page.
        String web = "https://play.google.com/store/apps/details?id=com.ibear.antivirus";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        apps.getAdapter().getView(3, null, apps).findViewById(R.id.btInstallItemDiscovery).performClick();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackSendsMailOrTheChooser() throws Exception {
        Activity main = launch();
        // With no mail app registered, the tap must start a chooser whose wrapped intent carries
        // the recipient list.
        main.findViewById(R.id.btFeedback).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("feedback@mail.example", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // Registering an activity for mailto sends makes the direct path available, so the second
        // tap starts the mail intent without a chooser.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail.app", "Compose"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail.app", "Compose"),
                new android.content.IntentFilter(Intent.ACTION_SENDTO) {{ addDataScheme("mailto"); }});
        main.findViewById(R.id.btFeedback).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The address, subject and body sit percent-encoded in the mailto URI, so both checks
        // match the encoded form, including the app version in the body.
        assertTrue(sent.getDataString().startsWith("mailto:feedback%40mail.example?subject=FeedBack"));
        assertTrue(sent.getDataString().contains("App%20version%3A%201.0"));
    }
}
