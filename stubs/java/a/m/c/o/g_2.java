// Stand-in for Firebase Remote Config's settings task (not served here): stores the minimum fetch interval.
package a.m.c.o;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public class g_2 implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public g_2(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.h.a.setProperty("minimum_fetch_interval_in_seconds", String.valueOf(settings.c));
        return null;
    }
}
