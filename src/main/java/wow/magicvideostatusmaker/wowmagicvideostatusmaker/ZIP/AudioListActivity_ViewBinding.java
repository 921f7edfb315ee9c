/*
 * Finds AudioListActivity's views by id under the given root and assigns them to its fields. A
 * missing view or one of the wrong type fails with the quoted field name. The back button is wired
 * to onClickBack through ButterKnife's debouncing listener, so taps arriving together trigger it
 * once.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class AudioListActivity_ViewBinding implements Unbinder {

    public AudioListActivity_ViewBinding(final AudioListActivity me, View view) {

        me.audioErrorView = Utils.findRequiredViewAsType(view, R.id.no_audio_view, "field 'audioErrorView'", RelativeLayout.class);
        me.audioListRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_audio_list, "field 'audioListRecyclerView'", RecyclerView.class);
        // A single lookup serves both the backButton field and the click listener attached below.
        View backButtonView = Utils.findRequiredView(view, R.id.ib_icon_back_audio, "field 'backButton' and method 'onClickBack'");
        me.backButton = Utils.castView(backButtonView, R.id.ib_icon_back_audio, "field 'backButton'", ImageButton.class);
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                me.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
