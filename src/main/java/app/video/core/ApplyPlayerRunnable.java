/*
 * Carries one set of encoding statistics to the activity held by a VideoHolder; when run, it
 * stores them there and asks the activity to update its progress.
 */
package app.video.core;

import com.arthenica.mobileffmpeg.Statistics;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.VideoCreatingActivity.VideoHolder;

public class ApplyPlayerRunnable implements Runnable {
    /**
     * Both fields are fixed at construction, so each runnable delivers exactly the statistics it
     * was given.
     */
    public final VideoHolder holder;
    public final Statistics statistics;

    public ApplyPlayerRunnable(VideoHolder holder, Statistics statistics) {
        this.holder = holder;
        this.statistics = statistics;
    }

    /**
     * The statistics are stored first so updateProgress sees the new value.
     */
    @Override
    public void run() {
        holder.activity.encodingStatistics = statistics;
        holder.activity.updateProgress();
    }
}
