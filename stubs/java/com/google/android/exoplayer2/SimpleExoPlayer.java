// Stand-in for ExoPlayer's SimpleExoPlayer (2.9-era API, not served here): keeps its state, tells its listeners, renders nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {
    public final SimpleExoPlayer c_4 = this;
    public final Set<Player.EventListener> h = new CopyOnWriteArraySet<>();
    public MediaSource source;
    public boolean playWhenReady;
    public int state = STATE_IDLE;
    public int repeatMode;
    public int window;
    public long position;

    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        this.source = source;
        if (resetPosition) {
            window = 0;
            position = 0;
        }
        // Goes straight to ready with no buffering state first, and nothing later moves it to
        // ended, which the library reports when playback finishes.
        setState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        setState(state);
    }

    public void seekTo(int window, long position) {
        this.window = window;
        this.position = position;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void stop(boolean reset) {
        setState(STATE_IDLE);
    }

    public void release() {
        h.clear();
        state = STATE_IDLE;
    }

    public void t() {
    }

    public int getPlaybackState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
        boolean playWhenReady = this.playWhenReady;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Player.EventListener listener : h) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        });
    }
}
