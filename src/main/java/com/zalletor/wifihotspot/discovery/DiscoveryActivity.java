/*
 * Only inflates ac_discovery; both grids, their items and their click handling come from the
 * fragments that layout declares.
 */
package com.zalletor.wifihotspot.discovery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalletor.wifihotspot.R;

/**
 * The more-apps screen: FeaturedFragment above AppFragment, both placed by its layout.
 */
public class DiscoveryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_discovery);
    }
}
