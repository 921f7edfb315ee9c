// Stand-in for ExoPlayer's BandwidthMeter and its EventListener (2.9-era API, not served here).
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

public interface BandwidthMeter {
    long getBitrateEstimate();

    TransferListener getTransferListener();

    void removeEventListener(EventListener listener);

    void addEventListener(Handler eventHandler, EventListener listener);

    interface EventListener {
    }
}
