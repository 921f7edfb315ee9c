// Stand-in for Audience Network's NativeAdsManager (not served here): no ad ever loads; loadAds ends in onAdError.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdError(new AdError());
            }
        });
    }

    /**
     * Always null here; the library hands out its loaded ads in turn.
     */
    public NativeAd nextNativeAd() {
        return null;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
