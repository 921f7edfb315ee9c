/*
 * Provides, through one shared instance, a bandwidth meter that always estimates 0, returns no
 * transfer listener and ignores listener registration. Its estimate call also invokes
 * VideoCreatingActivity.getZeroTime and discards the result.
 */
package app.video.core;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.os.Handler;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.VideoCreatingActivity;

public final class ActivityClock implements BandwidthMeter {

    public static final ActivityClock instance = new ActivityClock();

    @Override
    public final long getBitrateEstimate() {
        VideoCreatingActivity.getZeroTime();
        return 0L;
    }

    @Override
    public TransferListener getTransferListener() {
        return null;
    }

    @Override
    public void removeEventListener(EventListener listener) {

    }

    @Override
    public void addEventListener(Handler handler, EventListener listener) {

    }

}
