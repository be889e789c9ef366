/*
 * Callback that receives the scanned client list when a scan finishes.
 */
package com.zalletor.wifihotspot.controller;

import com.zalletor.wifihotspot.model.ScanResultClient;

import java.util.ArrayList;

public interface FinishScanListener {
    void onFinishScan(ArrayList<ScanResultClient> listClient);

}
