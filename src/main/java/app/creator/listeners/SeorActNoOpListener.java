/*
 * Completion handler that does nothing when playback ends; the activity passed to its constructor
 * is not stored.
 */
package app.creator.listeners;

import devbrackets.android.exomedia.listener.OnCompletionListener;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.SeorAct;

/**
 * Empty player event handler
 */
public class SeorActNoOpListener implements OnCompletionListener {

    public SeorActNoOpListener(SeorAct channelVideo2Activity) {
    }

    @Override
    public void onCompletion() {
        //No-op
    }
}
