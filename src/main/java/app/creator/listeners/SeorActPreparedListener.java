package app.creator.listeners;

import devbrackets.android.exomedia.listener.OnPreparedListener;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.SeorAct;

/**
 * Listener that calls the activity's video view once the player is prepared
 */
public class SeorActPreparedListener implements OnPreparedListener {
    /**
     * Kept so the prepared callback can reach the activity's video view later.
     */
    public final SeorAct act;

    public SeorActPreparedListener(SeorAct act) {
        this.act =act;
    }

    /**
     * Called as soon as the player is prepared
     */
    @Override
    public void onPrepared() {
        // videoView is read when the event fires, so the view set at that time is used.
        this.act.videoView.start();
    }
}
