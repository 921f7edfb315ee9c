// Stand-in for ExoPlayer's ExtractorsFactory (2.9-era API, not served here).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
