// Stand-in for Google Mobile Ads' InterstitialAd (not served here): never loaded; every request fails to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The failure comes a second later, as over a network: VSA loads a new one on each failure.
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onAdFailedToLoad(3), 1000);
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing, where the library shows a loaded ad full screen.
     */
    public void show() {
    }
}
