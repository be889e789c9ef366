/*
 * Fills a grid with one tile per MoreGame, each showing an icon, a name and an install button.
 * Tapping the tile launches the app if it is installed. Otherwise it opens the entry's link when
 * that link is non-empty, or else opens the store through the market scheme. If no activity
 * handles that scheme, it falls back to the store's web page. The button takes the same path but
 * never uses the link. The list is read by position at bind time and again on every click, so it
 * must not shrink while tiles are showing.
 */
package com.zalletor.wifihotspot.discovery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletor.wifihotspot.R;

import java.util.ArrayList;

public class AdapterGridDiscovery extends BaseAdapter {
    private ArrayList<MoreGame> listMoreGame;

    private LayoutInflater inflater;
    private Context context;

    public AdapterGridDiscovery(Context context, ArrayList<MoreGame> listMoreGame) {
        this.context = context;
        this.listMoreGame = listMoreGame;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ItemMoreGame item;
        // A null convertView means there is no recycled tile, so a new one is inflated and its
        // views are looked up once. A non-null view reuses the holder kept in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_discovery, null);
            item = new ItemMoreGame();
            item.imgIcon = view.findViewById(R.id.imgIconItemDiscovery);
            item.tvName = view.findViewById(R.id.tvAppNameItemDiscovery);
            item.lnFrame = view.findViewById(R.id.lnItemDiscovery);
            item.btInstall = view.findViewById(R.id.btInstallItemDiscovery);
            // The holder is stored in the tag so the else branch can get the child views back
            // without calling findViewById again.
            view.setTag(item);
        } else {
            item = (ItemMoreGame) view.getTag();
        }
        final MoreGame moreGame = listMoreGame.get(i);
        item.imgIcon.setImageResource(moreGame.getIcon());
        item.tvName.setText(moreGame.getName());
        // New listeners are set on every bind. A recycled tile therefore captures the current
        // position i rather than the position it held before.
        item.lnFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(listMoreGame.get(i).getPackageName());
                if (launchIntent == null) {
                    // An empty string counts as having no link, and the flow drops through to the
                    // store lookup on the package name.
                    if (!moreGame.getLink().equals("")) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreGame.getLink())));
                    } else {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + listMoreGame.get(i).getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // This runs only when startActivity throws ActivityNotFoundException
                            // for the market URI.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + listMoreGame.get(i).getPackageName())));
                        }
                    }
                } else {
                    // Starting an activity from a Context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
            }
        });
        item.btInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the tile, the button ignores the link and goes straight to the store when
                // the app is missing.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(listMoreGame.get(i).getPackageName());
                if (launchIntent == null) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + listMoreGame.get(i).getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + listMoreGame.get(i).getPackageName())));
                    }
                } else {
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
            }
        });

        return view;
    }

    @Override
    public int getCount() {
        return listMoreGame.size();
    }

    @Override
    public Object getItem(int i) {
        return listMoreGame.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so the ids change whenever the list order changes.
        return i;
    }

    /**
     * Caches the four child views of one tile. An instance lives in each tile's tag.
     */
    class ItemMoreGame {
        LinearLayout lnFrame;

        ImageView imgIcon;
        TextView tvName;
        Button btInstall;
    }
}
