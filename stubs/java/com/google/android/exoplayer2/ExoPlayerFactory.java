// Stand-in for ExoPlayer's ExoPlayerFactory (2.9-era API, not served here).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelector;

import android.content.Context;

public class ExoPlayerFactory {
    /**
     * Ignores both arguments, which the library uses to build renderers and select tracks.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
