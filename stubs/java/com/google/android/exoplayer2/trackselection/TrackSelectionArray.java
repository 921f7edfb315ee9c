// Stand-in for ExoPlayer's TrackSelectionArray (2.9-era API, not served here).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
