/*
 * Holds one promoted entry as fields set once and read through getters. The five-argument
 * constructor delegates to the four-argument one, then adds the category.
 */
package com.zalletor.wifihotspot.discovery;

/**
 * One promoted app or game. An empty link sends taps to the store instead. The more-games list
 * also gives its store category.
 */
public class MoreGame {
    private String name;
    private String packageName;
    /**
     * A drawable resource id, as the tests compare it against R.drawable values.
     */
    private int icon;
    private String link;
    private String category;

    public MoreGame(String name, String packageName, int icon, String link) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.link = link;
    }

    /**
     * The link comes second here but last in the four-argument form, and both are Strings, so the
     * compiler cannot catch a swap.
     */
    public MoreGame(String name, String link, String packageName, int icon, String category) {
        this(name, packageName, icon, link);
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
