// Stand-in for Firebase Remote Config (not served here): the config object, answering "" for an unknown key.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    public final Executor b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigFetchHandler f = new ConfigFetchHandler(b);
    public final ConfigGetParameterHandler g = new ConfigGetParameterHandler();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        String value = ConfigGetParameterHandler.getStringFromCache(g.a, key);
        if (value == null) {
            value = ConfigGetParameterHandler.getStringFromCache(g.b, key);
        }
        return value == null ? "" : value;
    }
}
