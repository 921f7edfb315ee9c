// Stand-in for Google Mobile Ads' InterstitialAd (not served here): never loaded; every request fails to load.
package a.m.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    public final h_2 a = this;
    private b_2 listener;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        // The failure comes a second later, as over a network: VSA loads a new one on each failure.
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.a(3), 1000);
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
