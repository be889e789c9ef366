/*
 * Runs the launcher screen. It fills the name and password fields from stored settings and shows a
 * device list backed by listClient. On every resume it relabels the hotspot button from the
 * current access-point state and asks ManagerWifiAccess for the clients, whose answer arrives
 * later through onFinishScan. A hotspot tap stores both fields before toggling, so what is stored
 * always matches what the access point was asked to use.
 */
package com.zalletor.wifihotspot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalletor.wifihotspot.adapter.DeviceListAdapter;
import com.zalletor.wifihotspot.controller.FinishScanListener;
import com.zalletor.wifihotspot.controller.ManagerWifiAccess;
import com.zalletor.wifihotspot.controller.STATE_WIFI_AP;
import com.zalletor.wifihotspot.discovery.DiscoveryActivity;
import com.zalletor.wifihotspot.model.ScanResultClient;
import com.zalletor.wifihotspot.utils.ClassHelper;
import com.zalletor.wifihotspot.utils.ClassMySetting;

import java.util.ArrayList;

/**
 * The launcher screen: hotspot name, password and start/stop, the connected devices, more apps
 * and feedback.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, FinishScanListener {

    EditText edName, edPass;
    Button btHotspot;

    /**
     * Shared by reference with the adapter, so it must be refilled in place and never replaced, or
     * the adapter would keep showing the old list.
     */
    private ArrayList<ScanResultClient> listClient = new ArrayList<>();
    private DeviceListAdapter deviceListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        // The Wi-Fi popup waits an hour from this first open.
        if (ClassMySetting.isOpenFirst(this)) {
            // Clearing the flag before stamping means only the very first launch writes the stamp;
            // later launches keep the original time.
            ClassMySetting.putOpenFirst(this, false);
            ClassMySetting.putOpenLockscreen(this);
        }

        edName = findViewById(R.id.edNameHotspot);
        edPass = findViewById(R.id.edPassHotspot);
        btHotspot = findViewById(R.id.btHotspot);
        edName.setText(ClassMySetting.getHotspot(this));
        edPass.setText(ClassMySetting.getPassword(this));

        RecyclerView rvDevice = findViewById(R.id.rvDevice);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        deviceListAdapter = new DeviceListAdapter(listClient, this);
        rvDevice.setAdapter(deviceListAdapter);

        btHotspot.setOnClickListener(this);
        findViewById(R.id.btMoreApps).setOnClickListener(this);
        findViewById(R.id.btFeedback).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first scan starts here, and a hotspot changed
        // outside the app is shown again on return.
        refresh();
    }

    private boolean isHotspotOn() {
        STATE_WIFI_AP state = ManagerWifiAccess.getWifiApState(this);
        // Enabling counts as on, so a tap while the access point is still starting asks for off
        // instead of a second start.
        return state == STATE_WIFI_AP.WIFI_AP_STATE_ENABLED || state == STATE_WIFI_AP.WIFI_AP_STATE_ENABLING;
    }

    /**
     * The button says what a tap will do, and the device list is read again.
     */
    private void refresh() {
        btHotspot.setText(isHotspotOn() ? R.string.main_stop : R.string.main_start);
        // Passes this activity as the FinishScanListener; the list itself changes only when
        // onFinishScan runs.
        ManagerWifiAccess.getClientList(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btHotspot:
                String name = edName.getText().toString();
                String password = edPass.getText().toString();
                ClassMySetting.setHotspot(this, name);
                ClassMySetting.setPassword(this, password);
                // Requests the inverse of the state read at the moment of the tap; refresh then
                // reads the state again to relabel the button.
                ManagerWifiAccess.setWifiApState(this, !isHotspotOn(), name, password);
                refresh();
                break;
            case R.id.btMoreApps:
                startActivity(new Intent(this, DiscoveryActivity.class));
                break;
            case R.id.btFeedback:
                ClassHelper.feedback(this);
                break;
        }
    }

    @Override
    public void onFinishScan(ArrayList<ScanResultClient> listClient) {
        // Clear then addAll keeps the adapter's list instance; an empty scan result empties the
        // screen's list.
        this.listClient.clear();
        this.listClient.addAll(listClient);
        deviceListAdapter.notifyDataSetChanged();
    }
}
