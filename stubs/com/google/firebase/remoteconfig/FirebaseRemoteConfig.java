package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config, which no registry here serves. No server is asked: each
 * key answers the default that the app set for it, and a key with no default answers false.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, counts here, unlike Firebase, which also accepts "1", "yes" or
        // "on".
        return Boolean.parseBoolean(String.valueOf(defaults.get(key)));
    }
}
