// Stand-in for ExoPlayer's ExtractorMediaSource (2.9-era API, not served here): keeps the URI it plays.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import android.net.Uri;
import android.os.Handler;

public class ExtractorMediaSource implements MediaSource {
    public final Uri uri;

    /**
     * Keeps only the URI; the data source factory, extractors, handler and listener are all
     * ignored.
     */
    public ExtractorMediaSource(Uri uri, Object dataSourceFactory, ExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }
}
