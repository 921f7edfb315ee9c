// Stand-in for Google Mobile Ads' banner view (not served here): an empty frame; every request fails to load.
package com.google.android.gms.ads;

import a.m.b.b.a.b_2;
import a.m.b.b.a.d_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(3));
    }
}
