/*
 * getWifiApState picks a constant from values() by ordinal, so reordering these constants changes
 * its results.
 */
package com.zalletor.wifihotspot.controller;

public enum STATE_WIFI_AP {
    WIFI_AP_STATE_DISABLING, WIFI_AP_STATE_DISABLED, WIFI_AP_STATE_ENABLING, WIFI_AP_STATE_ENABLED, WIFI_AP_STATE_FAILED
}
