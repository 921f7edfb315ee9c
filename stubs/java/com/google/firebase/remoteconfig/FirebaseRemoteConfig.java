// Stand-in for Firebase Remote Config (not served here): the config object, answering "" for an unknown key.
package com.google.firebase.remoteconfig;

import a.m.c.o.r.j_2;
import a.m.c.o.r.k_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    public final Executor b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });
    public final j_2 f = new j_2(b);
    public final k_2 g = new k_2();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        String value = k_2.a(g.a, key);
        if (value == null) {
            value = k_2.a(g.b, key);
        }
        return value == null ? "" : value;
    }
}
