package app.video.core;

import a.e.a.h_2;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.VideoCreatingActivity.VideoHolder;

public class ApplyPlayerRunnable implements Runnable {
    public final VideoHolder holder;
    public final h_2 player;

    public ApplyPlayerRunnable(VideoHolder holder, h_2 player) {
        this.holder = holder;
        this.player = player;
    }

    /**
     * The player is stored first so updateProgress sees the new value.
     */
    @Override
    public void run() {
        holder.activity.encodingStatistics = player;
        holder.activity.updateProgress();
    }
}
