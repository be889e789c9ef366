package com.zalletor.wifihotspot.model;

/**
 * One client of the hotspot, as a row of the ARP table gives it.
 */
public class ScanResultClient {

    private String IpAddr;
    private String HWAddr;
    private String Device;

    public ScanResultClient(String ipAddr, String hWAddr, String device) {
        IpAddr = ipAddr;
        HWAddr = hWAddr;
        Device = device;
    }

    public String getIpAddr() {
        return IpAddr;
    }

    public String getHWAddr() {
        return HWAddr;
    }

    public String getDevice() {
        return Device;
    }
}
