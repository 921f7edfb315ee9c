// Stand-in for ExoPlayer's TrackGroupArray (2.9-era API, not served here).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
