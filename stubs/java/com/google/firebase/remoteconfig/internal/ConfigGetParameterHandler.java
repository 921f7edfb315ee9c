// Stand-in for Firebase Remote Config's value lookups (not served here): active and default values, true/false patterns.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.Properties;
import java.util.regex.Pattern;

public class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("(?i)true|1|yes|on");
    public static final Pattern FALSE_REGEX = Pattern.compile("(?i)false|0|no|off|");
    public volatile Properties a = new Properties();
    public final Properties b = new Properties();

    public static String getStringFromCache(Properties values, String key) {
        return values.getProperty(key);
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No " + type + " value for key " + key);
    }
}
