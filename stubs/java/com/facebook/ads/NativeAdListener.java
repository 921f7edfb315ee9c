// Stand-in for Audience Network's NativeAdListener (not served here).
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);

    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError error);
}
