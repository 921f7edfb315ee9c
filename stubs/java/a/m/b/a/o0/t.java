// Stand-in for ExoPlayer's ExtractorMediaSource (2.9-era API, not served here): keeps the URI it plays.
package a.m.b.a.o0;

import a.m.b.a.k0.i_2;

import android.net.Uri;
import android.os.Handler;

public class t implements v {
    public final Uri a;

    public t(Uri uri, Object dataSourceFactory, i_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        a = uri;
    }
}
