package app.creator.listeners;

import devbrackets.android.exomedia.listener.OnPreparedListener;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.MCreat;

/**
 * Listener that calls the creator's video view once the player is prepared
 */
public class CreatorPreparedListener implements OnPreparedListener {
    /**
     * Kept so the prepared callback can reach the creator's video view when the event fires.
     */
    public final MCreat creator;

    /**
     * @param creator Creator activity whose video view is called when ready
     */
    public CreatorPreparedListener(MCreat creator) {
        this.creator=creator;
    }

    /**
     * Called as soon as the player is prepared
     */
    @Override
    public void onPrepared() {
        // videoView is read at event time, not at construction.
        this.creator.videoView.start();
    }
}
