// Stand-in for Firebase Remote Config's metadata client (not served here): its store `a` keeps the settings.
package com.google.firebase.remoteconfig.internal;

import java.util.Properties;

public class ConfigMetadataClient {
    public final Store a = new Store();

    public static class Store extends Properties {
        public long getLong(String key, long defaultValue) {
            return Long.parseLong(getProperty(key, String.valueOf(defaultValue)));
        }
    }
}
