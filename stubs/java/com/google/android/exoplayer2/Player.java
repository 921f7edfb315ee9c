// Stand-in for ExoPlayer's Player and its EventListener (2.9-era API, not served here).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        void a(boolean playWhenReady, int playbackState);

        void a(PlaybackParameters playbackParameters);

        void a(ExoPlaybackException error);

        void a(Timeline timeline, Object manifest, int reason);

        void a(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void a(boolean isLoading);

        void b(int repeatMode);

        void b(boolean shuffleModeEnabled);

        void a(int reason);

        void i();
    }
}
