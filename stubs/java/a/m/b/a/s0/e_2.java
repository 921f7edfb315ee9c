// Stand-in for ExoPlayer's BandwidthMeter and its EventListener (2.9-era API, not served here).
package a.m.b.a.s0;

import android.os.Handler;

public interface e_2 {
    long b();

    b0 a();

    void a(a_2 listener);

    void a(Handler eventHandler, a_2 listener);

    interface a_2 {
    }
}
