// Stand-in for ExoPlayer's Player and its EventListener (2.9-era API, not served here).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /**
     * Every method is abstract here, so a listener must implement each one; in the library they
     * have empty defaults.
     */
    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onPlayerError(ExoPlaybackException error);

        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPositionDiscontinuity(int reason);

        void onSeekProcessed();
    }
}
