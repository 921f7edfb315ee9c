package app.video.core;

import a.m.b.a.s0.b0;
import a.m.b.a.s0.e_2;

import android.os.Handler;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.VideoCreatingActivity;

public final class ActivityClock implements e_2 {

    /**
     * One shared instance. The clock holds no state of its own.
     */
    public static final ActivityClock instance = new ActivityClock();

    @Override
    public final long b() {
        // The result is discarded. This method always returns 0.
        VideoCreatingActivity.getZeroTime();
        return 0L;
    }

    /**
     * Always null. The listener methods below do nothing.
     */
    @Override
    public b0 a() {
        return null;
    }

    @Override
    public void a(a_2 listener) {

    }

    @Override
    public void a(Handler handler, a_2 listener) {

    }

}
