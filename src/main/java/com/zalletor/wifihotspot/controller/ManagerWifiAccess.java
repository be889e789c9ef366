package com.zalletor.wifihotspot.controller;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalletor.wifihotspot.model.ScanResultClient;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ManagerWifiAccess {

    /**
     * The ARP table that lists the hotspot's clients.
     */
    public static String ARP_FILE = "/proc/net/arp";

    /**
     * Reaches the hidden getWifiApState by reflection. Newer systems answer 10 to 14, older ones 0
     * to 4, both in the order of STATE_WIFI_AP; any failure reads as WIFI_AP_STATE_FAILED.
     */
    public static STATE_WIFI_AP getWifiApState(Context context) {
        WifiManager wManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            int state = (Integer) wManager.getClass().getMethod("getWifiApState").invoke(wManager);
            return STATE_WIFI_AP.values()[state % 10];
        } catch (Exception e) {
            return STATE_WIFI_AP.WIFI_AP_STATE_FAILED;
        }
    }

    /**
     * Reads the ARP table on a background thread and hands its clients to the listener on the
     * main thread. Rows whose hardware address is all zeros are left out; an unreadable table
     * gives an empty list.
     */
    public static void getClientList(final FinishScanListener finishListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ScanResultClient> result = new ArrayList<>();
                try (BufferedReader br = new BufferedReader(new FileReader(ARP_FILE))) {
                    // The first line holds the column names.
                    String line = br.readLine();
                    while ((line = br.readLine()) != null) {
                        String[] splitted = line.trim().split("\\s+");
                        if (splitted.length >= 6 && !splitted[3].equals("00:00:00:00:00:00")) {
                            result.add(new ScanResultClient(splitted[0], splitted[3], splitted[5]));
                        }
                    }
                } catch (IOException e) {
                    Log.e("ContentValues", "cannot read " + ARP_FILE, e);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finishListener.onFinishScan(result);
                    }
                });
            }
        }).start();
    }

    /**
     * Reaches setWifiApEnabled by reflection. When enabling, Wi-Fi is turned off first; when
     * disabling, Wi-Fi is turned back on if it is off. Answers what setWifiApEnabled answered,
     * or false if it could not be called.
     */
    public static boolean setWifiApState(Context context, boolean enabled, String nameHotspot, String password) {
        boolean apstate = false;
        WifiManager wManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (enabled) {
            wManager.setWifiEnabled(!enabled);
        } else {
            if (!wManager.isWifiEnabled())
                wManager.setWifiEnabled(!enabled);
        }
        // The method is matched by name only. If no such method is declared, nothing is invoked.
        Method[] wmMethods = wManager.getClass().getDeclaredMethods();
        for (Method method : wmMethods) {
            if (method.getName().equals("setWifiApEnabled")) {
                WifiConfiguration netConfig = new WifiConfiguration();
                // Only when both name and password are empty is the default, unset configuration
                // passed.
                if (!nameHotspot.isEmpty() || !password.isEmpty()) {
                    netConfig.SSID = nameHotspot;
                    netConfig.preSharedKey = password;
                    netConfig.hiddenSSID = false;
                    netConfig.status = WifiConfiguration.Status.ENABLED;
                    netConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                    netConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                    netConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                    netConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                    netConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                    netConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                    netConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                }

                try {
                    apstate = (Boolean) method.invoke(wManager, netConfig, enabled);
                    Log.e("ContentValues", "set hotspot enable method");

                } catch (Exception e) {
                    Log.e("ContentValues", "cannot set hotspot", e);
                }
                // Only the first method with a matching name is invoked.
                break;
            }
        }
        return apstate;

    }

    /**
     * Builds a WPA2 configuration using CCMP only.
     */
    public static WifiConfiguration getWifiApConfiguration(String nameHotspot, String password) {
        WifiConfiguration conf = new WifiConfiguration();
        // From Lollipop the SSID is stored as given. Before it, the SSID is wrapped in double
        // quotes, so MyAp becomes "MyAp".
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            conf.SSID = nameHotspot;
        } else {
            conf.SSID = "\"" + nameHotspot + "\"";
        }
        conf.preSharedKey = password;
        conf.hiddenSSID = false;
        conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        try {
            // 4 is the hidden WPA2_PSK key management value
            conf.allowedKeyManagement.set(4);
        } catch (Exception ignored) {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }

        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        return conf;
    }
}
