/*
 * Lazily creates one shared holder around the Firebase Remote Config instance. It registers a
 * default for turn_on_popup so reads answer true before any fetched value arrives.
 */
package com.zalletor.wifihotspot.utils.Config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

/**
 * Holds the app's remote config, with the defaults it answers until a fetched value replaces them.
 */
public class ClassRemoteConfigs {

    private static ClassRemoteConfigs instance;

    private FirebaseRemoteConfig config;

    private ClassRemoteConfigs() {
        config = FirebaseRemoteConfig.getInstance();
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("turn_on_popup", true);
        config.setDefaults(defaults);
    }

    /**
     * Synchronized, so two first callers on different threads cannot each build an instance and
     * set the defaults twice.
     */
    public static synchronized ClassRemoteConfigs getInstance() {
        if (instance == null) {
            instance = new ClassRemoteConfigs();
        }
        return instance;
    }

    public FirebaseRemoteConfig getConfig() {
        return config;
    }
}
