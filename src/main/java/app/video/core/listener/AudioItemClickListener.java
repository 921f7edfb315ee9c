package app.video.core.listener;

import android.view.View;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.AudioListActivity;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.adapter.AudioListAdapter;

public final class AudioItemClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final int position;

    /**
     * The position is fixed when bound. The adapter's context must be an AudioListActivity, or the
     * cast in onClick throws.
     */
    public AudioItemClickListener(AudioListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Passes the bound position to togglePlayback.
     */
    @Override
    public final void onClick(View view) {
        ((AudioListActivity) adapter.context).togglePlayback(this.position);
    }
}
