// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (2.9-era API, not served here).
package a.m.b.a.s0;

public class r {
    public r(String userAgent, b0 listener) {
    }
}
