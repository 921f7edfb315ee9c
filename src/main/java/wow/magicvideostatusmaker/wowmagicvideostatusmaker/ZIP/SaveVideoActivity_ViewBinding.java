/*
 * Connects SaveVideoActivity to its layout: the constructor looks up each required view by id,
 * stores the ones the activity keeps as fields and sends clicks on the rest to the activity's
 * onClick methods. Each listener is a ButterKnife DebouncingOnClickListener, and a missing id or a
 * wrong view type makes the Utils lookup throw while the activity is being bound.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

/**
 * ButterKnife.bind(this) in SaveVideoActivity.onCreate creates this class with the activity as
 * target.
 */
public class SaveVideoActivity_ViewBinding implements Unbinder {
    public SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
        View view;
        // iv_download is both stored as downloadBtn and given a click handler; the view variable
        // is then reused for each click-only lookup that follows.
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'downloadBtn' and method 'onClickDownload'");
        target.downloadBtn = (ImageView) Utils.castView(view, R.id.iv_download, "field 'downloadBtn'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickDownload();
            }
        });
        // These views are only stored: pausePlayback and startPlayback switch the icons, the fit
        // methods size playerCardView, and initializePlayer gives playerView its player.
        target.firstSpace = (Space) Utils.findRequiredViewAsType(source, R.id.space_start, "field 'firstSpace'", Space.class);
        target.pauseBtn = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
        target.playBtn = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
        target.playerCardView = (CardView) Utils.findRequiredViewAsType(source, R.id.cv_player_parentcreat, "field 'playerCardView'", CardView.class);
        target.playerView = (PlayerView) Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_next, "method 'onClickHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickHome();
            }
        });
        // Tapping anywhere on bt_full_player toggles playback through onClickVideoPlayer.
        view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickVideoPlayer();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_whatsapp, "method 'onClickWhatsapp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickWhatsapp();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onClickFacebook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_instagram, "method 'onClickInstagram'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickInstagram();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickMore();
            }
        });
    }

    public void unbind() {
    }
}
