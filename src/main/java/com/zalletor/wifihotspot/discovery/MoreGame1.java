package com.zalletor.wifihotspot.discovery;

/**
 * A MoreGame with its store category, as the more-games list builds it.
 */
public class MoreGame1 extends MoreGame {
    private String category;

    public MoreGame1(String name, String link, String packageName, int icon, String category) {
        super(name, packageName, icon, link);
        this.category = category;
    }
}
