// Stand-in for ExoPlayer's TransferListener (2.9-era API, not served here).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
