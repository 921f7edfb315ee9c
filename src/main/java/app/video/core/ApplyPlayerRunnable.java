package app.video.core;

import com.arthenica.mobileffmpeg.Statistics;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.VideoCreatingActivity.VideoHolder;

public class ApplyPlayerRunnable implements Runnable {
    public final VideoHolder holder;
    public final Statistics player;

    public ApplyPlayerRunnable(VideoHolder holder, Statistics player) {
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
