/*
 * Shows a portrait popup whose picture and texts are set from the KEY_SCAN extra, and loads a
 * native ad into lnNative. Only mode 4, which OpenWifiReceiver sends, changes the layout's content
 * and gives the button an action: opening PopupWifiActivity and closing this popup.
 */
package com.zalletor.wifihotspot.popup.wifi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletor.wifihotspot.R;
import com.zalletor.wifihotspot.utils.Ads;

public class PopupActivity extends AppCompatActivity {

    LinearLayout lnNative;


    public static final String KEY_BATTERY = "KEY_BATTERY";
    public static final String KEY_SCAN = "KEY_SCAN";
    private ImageView imgScan;
    private TextView tvScan;
    private Button btScan;

    private int mode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_popup);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        try {
            // Missing extras throw here and leave mode at 0. In that case the layout's default
            // texts stay and the button does nothing.
            mode = getIntent().getExtras().getInt(KEY_SCAN, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView must run after mode is read, because both the content and the click behavior
        // depend on it.
        initView();

        initNative();
    }

    private void initNative() {
        lnNative = findViewById(R.id.lnNative);
        try {
            Ads.initNative("ca-app-pub-0000000000000000/0000000000", findViewById(R.id.lnNative),
                    R.layout.native_gg_ad_content_for_fragment, R.layout.native_gg_ad_app_install_for_fragment, PopupActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        imgScan = findViewById(R.id.ivScanVirus);
        tvScan = findViewById(R.id.tvScanVirus);
        btScan = findViewById(R.id.btnScanVirus);


        if (mode == 4) {
            imgScan.setImageResource(R.drawable.ic_popup_wifi);
            tvScan.setText(R.string.other_open_wifi);
            btScan.setText(R.string.other_wifi_button);
        }

        btScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other mode leaves the click without effect.
                if (mode == 4) {
                    startActivity(new Intent(PopupActivity.this, PopupWifiActivity.class));
                    finish();
                }
            }
        });
    }


}
