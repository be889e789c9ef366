/*
 * Asks InterOutService.showInterstitial_UG to show an interstitial when created, then stays open
 * until a "close_inter_ug" broadcast arrives and finishes it. The receiver is registered in
 * onCreate and unregistered in onDestroy, so the activity's lifetime brackets the listening
 * window.
 */
package com.zalletor.wifihotspot.popup.ug;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zalletor.wifihotspot.popup.InterOutService;

public class InterActivity extends Activity {
    BroadcastReceiver receiverCloseInter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to show the interstitial is only logged, so the close receiver below is still
        // registered.
        try {
            InterOutService.showInterstitial_UG();
        } catch (Exception e){
            e.printStackTrace();
            Log.d("xxxx", "error show inter UG");
        }

        try {
            receiverCloseInter = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d("xxxx", "receiver dissmiss inter");
                    finish();
                }
            };
            IntentFilter filter = new IntentFilter("close_inter_ug");
            registerReceiver(receiverCloseInter, filter);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        try {
            System.gc();
            // Skips unregistering when the receiver was never created; a failure to unregister is
            // caught below.
            if(receiverCloseInter != null){
                unregisterReceiver(receiverCloseInter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
