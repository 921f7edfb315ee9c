package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import e.b.b_2;
import e.b.c_2;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class AudioListActivity_ViewBinding implements Unbinder {

    /**
     * Binds views by id and routes back-button clicks to onClickBack.
     */
    public AudioListActivity_ViewBinding(final AudioListActivity me, View view) {

        me.audioErrorView = c_2.b(view, R.id.no_audio_view, "field 'audioErrorView'", RelativeLayout.class);
        me.audioListRecyclerView = c_2.b(view, R.id.rv_audio_list, "field 'audioListRecyclerView'", RecyclerView.class);
        // The back view is looked up once and used for both the field and the click listener.
        View backButtonView = c_2.a(view, R.id.ib_icon_back_audio, "field 'backButton' and method 'onClickBack'");
        me.backButton = c_2.a(backButtonView, R.id.ib_icon_back_audio, "field 'backButton'", ImageButton.class);
        backButtonView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                me.onClickBack();
            }
        });
    }
}
