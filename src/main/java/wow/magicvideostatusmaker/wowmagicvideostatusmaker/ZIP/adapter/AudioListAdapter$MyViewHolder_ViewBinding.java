/*
 * Fills the seven view fields of an AudioListAdapter row holder from the inflated row, in the
 * constructor. ButterKnife.bind in the holder's constructor reaches this class, so every field is
 * set before onBindViewHolder first reads it.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class AudioListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AudioListAdapter$MyViewHolder_ViewBinding(AudioListAdapter.MyViewHolder myViewHolder, View view) {
        // A row layout missing any of these ids makes Butter Knife throw at holder creation,
        // naming the quoted field in the message.
        myViewHolder.audioAlbumTextView = Utils.findRequiredViewAsType(view, R.id.tv_audio_album, "field 'audioAlbumTextView'", TextView.class);
        myViewHolder.audioBackgroundImageView = Utils.findRequiredViewAsType(view, R.id.ic_background_image, "field 'audioBackgroundImageView'", ImageView.class);
        myViewHolder.audioImageCardView = Utils.findRequiredViewAsType(view, R.id.cv_play_pause, "field 'audioImageCardView'", CardView.class);
        myViewHolder.audioNameTextView = Utils.findRequiredViewAsType(view, R.id.tv_audio_name, "field 'audioNameTextView'", TextView.class);
        // Play and pause are separate views; the adapter shows one and hides the other depending
        // on whether the row is selected.
        myViewHolder.audioPauseImageView = Utils.findRequiredViewAsType(view, R.id.ic_action_pause, "field 'audioPauseImageView'", ImageView.class);
        myViewHolder.audioPlayImageView = Utils.findRequiredViewAsType(view, R.id.ic_action_play, "field 'audioPlayImageView'", ImageView.class);
        myViewHolder.useCardView = Utils.findRequiredViewAsType(view, R.id.cv_use, "field 'useCardView'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
