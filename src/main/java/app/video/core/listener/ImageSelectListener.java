package app.video.core.listener;

import android.view.View;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.VideoCreatingActivity;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.adapter.ImageSelectionAdapter;

public class ImageSelectListener implements View.OnClickListener {
    public final ImageSelectionAdapter adapter;
    public final int position;

    /**
     * The position is fixed when bound. The adapter's context must be a VideoCreatingActivity, or the
     * cast in onClick throws.
     */
    public ImageSelectListener(ImageSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Passes the bound position to openImageEditor.
     */
    @Override
    public void onClick(View view) {
        ((VideoCreatingActivity) adapter.context).openImageEditor(position);
    }
}
