// Stand-in for ExoPlayer's ExoPlaybackException (2.9-era API, not served here).
package com.google.android.exoplayer2;

/**
 * Not an Exception here, unlike the library's class, so it cannot be thrown or caught.
 */
public class ExoPlaybackException {
}
