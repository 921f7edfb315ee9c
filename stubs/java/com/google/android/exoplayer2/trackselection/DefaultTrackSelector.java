// Stand-in for ExoPlayer's DefaultTrackSelector (2.9-era API, not served here).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
