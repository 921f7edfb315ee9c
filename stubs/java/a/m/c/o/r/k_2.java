// Stand-in for Firebase Remote Config's value lookups (not served here): active and default values, true/false patterns.
package a.m.c.o.r;

import android.util.Log;

import java.util.Properties;
import java.util.regex.Pattern;

public class k_2 {
    public static final Pattern c = Pattern.compile("(?i)true|1|yes|on");
    public static final Pattern d = Pattern.compile("(?i)false|0|no|off|");
    public volatile Properties a = new Properties();
    public final Properties b = new Properties();

    public static String a(Properties values, String key) {
        return values.getProperty(key);
    }

    public static void a(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No " + type + " value for key " + key);
    }
}
