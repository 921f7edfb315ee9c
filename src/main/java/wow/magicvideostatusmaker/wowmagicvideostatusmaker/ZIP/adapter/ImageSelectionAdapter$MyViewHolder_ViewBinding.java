/*
 * Sets the three view fields of an ImageSelectionAdapter row holder from the inflated row.
 * ButterKnife.bind in the holder's constructor runs it before any bind reads the fields, and a
 * missing id fails there with the quoted field named in the error.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class ImageSelectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ImageSelectionAdapter$MyViewHolder_ViewBinding(ImageSelectionAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.editImageLayout = Utils.findRequiredViewAsType(view, R.id.fl_image_edit, "field 'editImageLayout'", FrameLayout.class);
        myViewHolder.selectImageLayout = Utils.findRequiredViewAsType(view, R.id.fl_image_select, "field 'selectImageLayout'", FrameLayout.class);
        myViewHolder.selectedImageView = Utils.findRequiredViewAsType(view, R.id.iv_selected, "field 'selectedImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
