/*
 * Binds each ScanResultClient in the list to one row showing its IP address, hardware address and
 * device text. RecyclerView asks getItemCount for the row count, creates rows through
 * onCreateViewHolder, and fills them by position in onBindViewHolder.
 */
package com.zalletor.wifihotspot.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletor.wifihotspot.R;
import com.zalletor.wifihotspot.model.ScanResultClient;

import java.util.ArrayList;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.RecyclerViewHolder> {

    /**
     * The caller's list is kept by reference, not copied. Changes made to it later appear only
     * after the adapter is notified.
     */
    private ArrayList<ScanResultClient> listClient;

    private Activity context;

    public DeviceListAdapter(ArrayList<ScanResultClient> listClient, Activity context) {
        this.listClient = listClient;
        this.context = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params.
        // RecyclerView attaches the row itself; attaching here as well would add it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ite_list_device, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        // RecyclerView gives positions from 0 to getItemCount() - 1, so this get stays in range
        // only while the list keeps that size.
        ScanResultClient scanResultClient = listClient.get(position);
        holder.tvIP.setText(scanResultClient.getIpAddr());
        holder.tvMAC.setText(scanResultClient.getHWAddr());
        holder.tvDevice.setText(scanResultClient.getDevice());


    }

    @Override
    public int getItemCount() {
        return listClient.size();
    }
    /**
     * Looks up the three TextViews once, when a row is inflated, so that binding a recycled row
     * skips the findViewById calls.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView tvIP;
        private TextView tvMAC;
        private TextView tvDevice;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvIP = itemView.findViewById(R.id.tvIPListDevice);
            tvMAC = itemView.findViewById(R.id.tvMACListDevice);
            tvDevice = itemView.findViewById(R.id.tvNameDevice);

        }
    }

}
