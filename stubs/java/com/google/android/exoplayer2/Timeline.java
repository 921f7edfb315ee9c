// Stand-in for ExoPlayer's Timeline (2.9-era API, not served here).
package com.google.android.exoplayer2;

public class Timeline {
}
