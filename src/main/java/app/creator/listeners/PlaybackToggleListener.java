package app.creator.listeners;

import devbrackets.android.exomedia.listener.OnPreparedListener;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.MCreat;

/**
 * Listener that alternates, on each prepared event, between calling the creator's
 * video view and setting the playing flag
 */
public class PlaybackToggleListener implements OnPreparedListener {
    /**
     * The toggle state lives in the creator's wasPlaying flag, not in this listener.
     */
    public final MCreat creator;

    /**
     * @param creator Creator activity that contains the viewer that will be toggled
     */
    public PlaybackToggleListener(MCreat creator) {
        this.creator=creator;
    }

    /**
     * Toggles the current status of the viewer each time it is called
     */
    @Override
    public void onPrepared() {
        // With wasPlaying false, the first event only sets the flag. The second calls
        // videoView.start() and clears it, so start() runs on every second event.
        if(this.creator.wasPlaying) {
            this.creator.videoView.start();
            this.creator.wasPlaying=false;
        } else {
            this.creator.wasPlaying=true;
        }
    }
}
