/*
 * Wires the views of the video-creating screen into the fields and click handlers of a
 * VideoCreatingActivity, all inside the constructor. Each lookup searches the given root view by
 * resource id and casts the result to the field's type. Butter Knife puts the quoted description
 * into the error it raises when an id is absent or has the wrong type, so a layout missing any of
 * these ids fails at construction. The constructor must run after the activity's layout exists and
 * before any of these fields is read.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class VideoCreatingActivity_ViewBinding implements Unbinder {
    public VideoCreatingActivity_ViewBinding(VideoCreatingActivity videoCreatingActivity, View view) {
        videoCreatingActivity.changedMusicTextView = Utils.findRequiredViewAsType(view, R.id.tv_change_music, "field 'changedMusicTextView'", TextView.class);
        videoCreatingActivity.imageSelectionRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_image_selection, "field 'imageSelectionRecyclerView'", RecyclerView.class);
        // The music frame is needed both as a field and as a click target, so it is looked up once
        // untyped, cast for the field, and the same instance gets the listener.
        View musicView = Utils.findRequiredView(view, R.id.fl_music_view, "field 'musicFramelayout' and method 'onClickChangeMusic'");
        videoCreatingActivity.musicFramelayout = Utils.castView(musicView, R.id.fl_music_view, "field 'musicFramelayout'", FrameLayout.class);
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, so a fast double tap calls onClickChangeMusic once.
        musicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoCreatingActivity.onClickChangeMusic();
            }
        });
        videoCreatingActivity.musicImageView = Utils.findRequiredViewAsType(view, R.id.iv_music, "field 'musicImageView'", ImageView.class);
        videoCreatingActivity.musicSelectionLayout = Utils.findRequiredViewAsType(view, R.id.ll_music_selection, "field 'musicSelectionLayout'", LinearLayout.class);
        videoCreatingActivity.playerParentCardView = Utils.findRequiredViewAsType(view, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
        videoCreatingActivity.playerParentLayout = Utils.findRequiredViewAsType(view, R.id.rl_video_player, "field 'playerParentLayout'", RelativeLayout.class);
        videoCreatingActivity.playerView = Utils.findRequiredViewAsType(view, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
        videoCreatingActivity.videoPreviewLayout = Utils.findRequiredViewAsType(view, R.id.rl_video_preview, "field 'videoPreviewLayout'", RelativeLayout.class);
        // Views that only carry a click handler are never stored in a field; the listener and the
        // activity it captures live as long as the view.
        Utils.findRequiredView(view, R.id.cv_next, "method 'onClickNextButton'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoCreatingActivity.onClickNextButton();
            }
        });
        Utils.findRequiredView(view, R.id.bt_full_player, "method 'onClickVideoPlayer'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoCreatingActivity.onClickVideoPlayer();
            }
        });
        Utils.findRequiredView(view, R.id.ib_icon_back, "method 'onBackButtonPressed'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                videoCreatingActivity.onBackButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
