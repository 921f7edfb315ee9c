// Stand-in for ExoPlayer's MediaSource (2.9-era API, not served here).
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
