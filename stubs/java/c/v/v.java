// Stand-in for ExoPlayer's ExoPlayerFactory (2.9-era API, not served here).
package c.v;

import a.m.b.a.e0;
import a.m.b.a.q0.g_2;

import android.content.Context;

public class v {
    public static e0 a(Context context, g_2 trackSelector) {
        return new e0();
    }
}
