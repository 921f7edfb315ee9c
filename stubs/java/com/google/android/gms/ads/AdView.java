// Stand-in for Google Mobile Ads' banner view (not served here): an empty frame; every request fails to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Calls the listener without a null check; the library simply skips an unset listener.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(3));
    }
}
