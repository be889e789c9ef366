/*
 * On each broadcast, checks whether the active network is wifi. If the ICESettings wifi throttle
 * allows it, the lockscreen setting is on and the remote "turn_on_popup" flag is true, it records
 * the time and launches PopupActivity in wifi mode (KEY_SCAN 4).
 */
package com.zalletor.wifihotspot.popup.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalletor.wifihotspot.utils.ClassMySetting;
import com.zalletor.wifihotspot.utils.Config.ClassRemoteConfigs;

public class OpenWifiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMan.getActiveNetworkInfo();
            // A null active network, meaning no connection, or a non-wifi type ends the handler
            // without showing anything.
            if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                // show the wifi popup at most once per TIME_OPEN_WIFI
                if(ICESettings.isPopupWifi(context)
                        && ClassMySetting.isOpenLockscreen(context)
                        && ClassRemoteConfigs.getInstance().getConfig().getBoolean("turn_on_popup")){
                    // The timestamp is saved before the launch, so another broadcast within the
                    // hour is ignored even if starting the activity fails.
                    ICESettings.putPopupWifi(context);
                    Intent i = new Intent(context, PopupActivity.class);
                    i.putExtra(PopupActivity.KEY_SCAN, 4);
                    // NEW_TASK is needed to start an activity from a receiver's context, and
                    // CLEAR_TASK combined with it clears any existing task for that activity
                    // first.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
