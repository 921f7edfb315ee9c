// Stand-in for ExoPlayer's AdaptiveTrackSelection and its Factory (2.9-era API, not served here).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection {
    public static class Factory {
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
