package app.creator.listeners;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.SeorAct;

/**
 * Empty player event handler
 */
public class SeorActNoOpListener implements f.a.a.h.b_2 {

    public SeorActNoOpListener(SeorAct channelVideo2Activity) {
    }

    /**
     * Does nothing, so the event has no effect on the activity.
     */
    @Override
    public void a() {
        //No-op
    }
}
