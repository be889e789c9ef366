/*
 * Builds a grid of thirteen entries from getListMoreGame, seven shared with AppFragment and six
 * more, then passes the lnNative container to Ads.initNative. Both fragments look up the grid by
 * the same view id, so each of their layouts must define it. The ad step is wrapped in a try
 * block. A failure there is printed and the grid is still returned.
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

public class FeaturedFragment extends Fragment {
    GridView grFeatured;
    ArrayList<MoreGame> listMoreGame;
    AdapterGridDiscovery adapterGridDiscovery;

    LinearLayout lnNative;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_featured, container, false);
        grFeatured = view.findViewById(R.id.grReaturedDiscovery);
        // The list is rebuilt on each onCreateView, so the grid contents never depend on saved
        // state.
        listMoreGame = getListMoreGame();
        adapterGridDiscovery = new AdapterGridDiscovery(getActivity(), listMoreGame);
        grFeatured.setAdapter(adapterGridDiscovery);
        // Any exception from the ad setup is caught and printed here, so the inflated view is
        // still returned.
        try {
            String ID_ADS_NATIVE = "YOUR_NATIVE_AD_UNIT_ID";
            LinearLayout lnNative = view.findViewById(R.id.lnNative);
            int layoutAd = R.layout.native_gg_ad_content_small_main;
            int layoutInstall = R.layout.native_gg_ad_app_install_small;
            // This call passes the local lnNative found in the inflated view.
            Ads.initNative(ID_ADS_NATIVE, lnNative, layoutAd, layoutInstall, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * All thirteen constructed entries are added, each exactly once. Eleven have an empty trailing
     * string, and two have a non-empty one holding a store web address.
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
        MoreGame gameNoiHoaQua = new MoreGame("nối hoa quả", "com.ziky.fruitsplash.match3", R.drawable.ic_game_chemhoaqua, "");
        // Unlike most entries, this one carries a non-empty trailing string.
        MoreGame gameXepHinh = new MoreGame("Block Puzzle", "com.ziky.blockpuzzle.jewel.blockblack.blockgame", R.drawable.ic_game_xephinh, "https://play.google.com/store/apps/details?id=com.ziky.blockpuzzle.jewel.blockblack.blockgame&referrer=utm_source%3Dother_source%26utm_medium%3Dmoregame%26utm_campaign%3Dantivirus");
        MoreGame gameBlockClassic = new MoreGame("Block Classic", "com.ziky.blockpuzzle.jewel.blockgame.classic", R.drawable.ic_game_block_classic, "https://play.google.com/store/apps/details?id=com.ziky.blockpuzzle.jewel.blockgame.classic&referrer=utm_source%3Dother_source%26utm_medium%3Dmore_games%26utm_campaign%3Dantivirus");
        MoreGame gameCupOnHead = new MoreGame("Cup on Head Run", "com.zikysoft.cuponhead", R.drawable.ic_game_cuphead, "");
        MoreGame gameDragonGoku = new MoreGame("Dragon Goku", "com.dragonboy.fighter", R.drawable.ic_game_dragon_boy, "");
        MoreGame gameGodline = new MoreGame("Godline", "com.zikysoft.godline.onestroke", R.drawable.ic_game_gog_line, "");
        // This add order sets the grid order. Entries of both kinds are interleaved, from the
        // first tile to the thirteenth.
        moreGames.add(gameCupOnHead);
        moreGames.add(appImuzic);
        moreGames.add(gameGodline);
        moreGames.add(appHotSpot);
        moreGames.add(appVolumeBooster);
        moreGames.add(appBattery);
        moreGames.add(gameBlockClassic);
        moreGames.add(gameDragonGoku);
        moreGames.add(appVirus);
        moreGames.add(appMp3Player);
        moreGames.add(appPhoneCooler);
        moreGames.add(gameNoiHoaQua);
        moreGames.add(gameXepHinh);
        return moreGames;
    }
}
