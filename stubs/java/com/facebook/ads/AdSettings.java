// Stand-in for Audience Network's AdSettings (not served here).
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignores the hash, which the library records so that device gets test ads.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
