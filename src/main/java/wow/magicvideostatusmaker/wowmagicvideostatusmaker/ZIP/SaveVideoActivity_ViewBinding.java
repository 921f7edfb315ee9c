package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import e.b.b_2;
import e.b.c_2;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

/**
 * Binds SaveVideoActivity's layout views and click handlers. iv_download is both stored and given
 * a handler. The other clickable views are looked up only to attach listeners.
 */
public class SaveVideoActivity_ViewBinding implements Unbinder {
    public SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
        View view;
        view = c_2.a(source, R.id.iv_download, "field 'downloadBtn' and method 'onClickDownload'");
        target.downloadBtn = (ImageView) c_2.a(view, R.id.iv_download, "field 'downloadBtn'", ImageView.class);
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClickDownload();
            }
        });
        target.firstSpace = (Space) c_2.b(source, R.id.space_start, "field 'firstSpace'", Space.class);
        // playBtn and pauseBtn must be bound before pausePlayback or startPlayback run, since both
        // read them.
        target.pauseBtn = (ImageView) c_2.b(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
        target.playBtn = (ImageView) c_2.b(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
        target.playerCardView = (CardView) c_2.b(source, R.id.cv_player_parentcreat, "field 'playerCardView'", CardView.class);
        target.playerView = (PlayerView) c_2.b(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
        view = c_2.a(source, R.id.iv_back, "method 'onClickBack'");
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClickBack();
            }
        });
        view = c_2.a(source, R.id.cv_next, "method 'onClickHome'");
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClickHome();
            }
        });
        view = c_2.a(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClickVideoPlayer();
            }
        });
        view = c_2.a(source, R.id.iv_whatsapp, "method 'onClickWhatsapp'");
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClickWhatsapp();
            }
        });
        view = c_2.a(source, R.id.iv_facebook, "method 'onClickFacebook'");
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClickFacebook();
            }
        });
        view = c_2.a(source, R.id.iv_instagram, "method 'onClickInstagram'");
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClickInstagram();
            }
        });
        view = c_2.a(source, R.id.iv_more, "method 'onClickMore'");
        view.setOnClickListener(new b_2() {
            public void a(View v) {
                target.onClickMore();
            }
        });
    }

    /**
     * Nothing is cleared here. Fields and listeners stay set after unbind.
     */
    public void unbind() {
    }
}
