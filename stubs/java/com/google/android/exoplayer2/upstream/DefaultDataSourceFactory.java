// Stand-in for ExoPlayer's DefaultDataSourceFactory (2.9-era API, not served here).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, TransferListener listener, DefaultHttpDataSourceFactory baseFactory) {
    }
}
