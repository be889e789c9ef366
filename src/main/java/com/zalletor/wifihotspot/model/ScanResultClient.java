/*
 * Value object for one hotspot client: IP address, hardware address and interface, set once by the
 * constructor.
 */
package com.zalletor.wifihotspot.model;

/**
 * One client of the hotspot, as a row of the ARP table gives it.
 */
public class ScanResultClient {

    private String ipAddr;
    private String hwAddr;
    /**
     * The interface column of the row, such as wlan0 or ap0 in the tests, not a model name.
     */
    private String device;

    public ScanResultClient(String ipAddr, String hwAddr, String device) {
        this.ipAddr = ipAddr;
        this.hwAddr = hwAddr;
        this.device = device;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public String getHWAddr() {
        return hwAddr;
    }

    public String getDevice() {
        return device;
    }
}
