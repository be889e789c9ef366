/*
 * Shows a fixed grid of seven entries built by getListMoreGame, then passes the lnNative container
 * and two layout ids to Ads.initNative. The ad setup sits inside a try block. Any exception from
 * it is printed and the view is still returned with its grid in place.
 */
package com.zalletor.wifihotspot.discovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zalletor.wifihotspot.R;
import com.zalletor.wifihotspot.utils.Ads;

import java.util.ArrayList;

public class AppFragment extends Fragment {
    GridView grFeatured;
    ArrayList<MoreGame> listMoreGame;
    AdapterGridDiscovery adapterGridDiscovery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app, container, false);
        grFeatured = view.findViewById(R.id.grReaturedDiscovery);
        // The list and the adapter are rebuilt on every onCreateView, so recreating the view
        // always shows the same seven entries.
        listMoreGame = getListMoreGame();
        adapterGridDiscovery = new AdapterGridDiscovery(getActivity(), listMoreGame);
        grFeatured.setAdapter(adapterGridDiscovery);

        // Catching Exception here keeps a failure in the ad setup from stopping the fragment's
        // view from being created.
        try {
            String ID_ADS_NATIVE = "YOUR_NATIVE_AD_UNIT_ID";
            LinearLayout lnNative = view.findViewById(R.id.lnNative);
            int layoutAd = R.layout.native_gg_ad_content_small_main;
            int layoutInstall = R.layout.native_gg_ad_app_install_small;
            Ads.initNative(ID_ADS_NATIVE, lnNative, layoutAd, layoutInstall, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Each entry gets a label, a package name, a drawable and a trailing string. The trailing
     * string is empty for all seven, so in AdapterGridDiscovery a tap on a missing app goes to the
     * store lookup.
     */
    private ArrayList<MoreGame> getListMoreGame() {
        ArrayList<MoreGame> moreGames = new ArrayList<>();
        MoreGame appVolumeBooster = new MoreGame("Volume Booster", "com.ibear.volume.booster.sound.equalizer", R.drawable.ic_app_volume_booster, "");
        MoreGame appImuzic = new MoreGame("Music Player", "com.imuzicteam.musicplayer", R.drawable.ic_app_imuzic_player, "");
        MoreGame appPhoneCooler = new MoreGame("Phone Cooler", "com.ibear.phonecooler.smartcooler", R.drawable.ic_app_phone_cooler, "");
        MoreGame appVirus = new MoreGame("Antivirus", "com.ibear.antivirus", R.drawable.ic_app_virus, "");
        MoreGame appMp3Player = new MoreGame("Mp3 Player", "com.ibear.musicplayer.equalizer", R.drawable.ic_app_mp3_player, "");
        MoreGame appHotSpot = new MoreGame("Wifi Hotspot", "com.ibear.wifihotspot", R.drawable.ic_app_wifi_hotspot, "");
        MoreGame appBattery = new MoreGame("Battery Saver", "com.ibear.batterysaver", R.drawable.ic_app_battery, "");
        // The grid shows entries in this add order, not in the order they were created above.
        moreGames.add(appImuzic);
        moreGames.add(appPhoneCooler);
        moreGames.add(appHotSpot);
        moreGames.add(appVirus);
        moreGames.add(appMp3Player);
        moreGames.add(appVolumeBooster);
        moreGames.add(appBattery);
        return moreGames;
    }
}
