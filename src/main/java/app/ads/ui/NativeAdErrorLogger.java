/*
 * Ignores every native ad event except errors, whose message it writes to the error log under the
 * tag error.
 */
package app.ads.ui;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class NativeAdErrorLogger implements NativeAdListener {
    public void onAdLoaded(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
        String adError = error.getErrorMessage();
        Log.e("error", adError);
    }
}
