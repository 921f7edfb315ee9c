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

import e.b.b_2;
import e.b.c_2;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

/**
 * Binds views and click handlers of VideoCreatingActivity by resource id. Each description string
 * names the field or method it fills, so a failed lookup can be traced to the activity member.
 */
public class VideoCreatingActivity_ViewBinding implements Unbinder {
    public VideoCreatingActivity_ViewBinding(VideoCreatingActivity videoCreatingActivity, View view) {
        videoCreatingActivity.changedMusicTextView = c_2.b(view, R.id.tv_change_music, "field 'changedMusicTextView'", TextView.class);
        videoCreatingActivity.imageSelectionRecyclerView = c_2.b(view, R.id.rv_image_selection, "field 'imageSelectionRecyclerView'", RecyclerView.class);
        // The fl_music_view view is looked up once and serves both as the musicFramelayout field
        // and as the target of the change-music click. Changing its id affects both.
        View musicView = c_2.a(view, R.id.fl_music_view, "field 'musicFramelayout' and method 'onClickChangeMusic'");
        videoCreatingActivity.musicFramelayout = c_2.a(musicView, R.id.fl_music_view, "field 'musicFramelayout'", FrameLayout.class);
        // The handler calls back into the activity on every click, so onClickChangeMusic must be
        // safe to run repeatedly.
        musicView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                videoCreatingActivity.onClickChangeMusic();
            }
        });
        videoCreatingActivity.musicImageView = c_2.b(view, R.id.iv_music, "field 'musicImageView'", ImageView.class);
        videoCreatingActivity.musicSelectionLayout = c_2.b(view, R.id.ll_music_selection, "field 'musicSelectionLayout'", LinearLayout.class);
        videoCreatingActivity.playerParentCardView = c_2.b(view, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
        videoCreatingActivity.playerParentLayout = c_2.b(view, R.id.rl_video_player, "field 'playerParentLayout'", RelativeLayout.class);
        videoCreatingActivity.playerView = c_2.b(view, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
        videoCreatingActivity.videoPreviewLayout = c_2.b(view, R.id.rl_video_preview, "field 'videoPreviewLayout'", RelativeLayout.class);
        // These views are not stored in fields. Only their click handlers are attached here.
        c_2.a(view, R.id.cv_next, "method 'onClickNextButton'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                videoCreatingActivity.onClickNextButton();
            }
        });
        c_2.a(view, R.id.bt_full_player, "method 'onClickVideoPlayer'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                videoCreatingActivity.onClickVideoPlayer();
            }
        });
        c_2.a(view, R.id.ib_icon_back, "method 'onBackButtonPressed'").setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                videoCreatingActivity.onBackButtonPressed();
            }
        });
    }
}
