// Stand-in for Firebase Remote Config's settings (not served here): the minimum fetch interval.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long c;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        c = builder.c;
    }

    public static class Builder {
        public long c;
    }
}
