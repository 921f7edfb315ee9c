// Stand-in for ExoPlayer's DefaultExtractorsFactory (2.9-era API, not served here).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
