// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (2.9-era API, not served here).
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory {
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
    }
}
