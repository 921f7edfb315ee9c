// Stand-in for ExoPlayer's DefaultDataSourceFactory (2.9-era API, not served here).
package a.m.b.a.s0;

import android.content.Context;

public class p_2 {
    public p_2(Context context, b0 listener, r baseFactory) {
    }
}
