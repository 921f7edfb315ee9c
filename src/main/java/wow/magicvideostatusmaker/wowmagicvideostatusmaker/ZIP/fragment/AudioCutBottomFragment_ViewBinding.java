package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import e.b.b_2;
import e.b.c_2;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.AudioListActivity;

/**
 * Binds the cut sheet's labels, seekbar and two buttons. It also attaches their click handlers.
 */
public class AudioCutBottomFragment_ViewBinding implements Unbinder {
    public AudioCutBottomFragment_ViewBinding(AudioCutBottomFragment audioCutBottomFragment, View view) {
        audioCutBottomFragment.audioEndTextView = c_2.b(view, R.id.tv_audio_end, "field 'audioEndTextView'", TextView.class);
        // The bt_close view is looked up once and serves as both the cancelButton field and the
        // click target.
        View closeView = c_2.a(view, R.id.bt_close, "field 'cancelButton' and method 'onClickCancelButton'");
        audioCutBottomFragment.cancelButton = c_2.a(closeView, R.id.bt_close, "field 'cancelButton'", Button.class);
        closeView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                // Cancel runs a(false, false) without returning any value.
                audioCutBottomFragment.a(false, false);
            }
        });
        audioCutBottomFragment.crystalRangeSeekbar = c_2.b(view, R.id.rangeSeekbar, "field 'crystalRangeSeekbar'", CrystalRangeSeekbar.class);
        audioCutBottomFragment.cutEndTextView = c_2.b(view, R.id.tv_cut_end, "field 'cutEndTextView'", TextView.class);
        audioCutBottomFragment.cutStartTextView = c_2.b(view, R.id.tv_cut_start, "field 'cutStartTextView'", TextView.class);
        // The bt_trim view is looked up once and serves as both the useButton field and the click
        // target.
        View trimView = c_2.a(view, R.id.bt_trim, "field 'useButton' and method 'onClickUseButton'");
        audioCutBottomFragment.useButton = c_2.a(trimView, R.id.bt_trim, "field 'useButton'", Button.class);
        trimView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                // The range start is handed back only when o() is an AudioListActivity. intValue()
                // drops any fraction, so 12.7 gives 12.
                if (audioCutBottomFragment.o() instanceof AudioListActivity) {
                    ((AudioListActivity) audioCutBottomFragment.o()).setResultAndFinish(audioCutBottomFragment.crystalRangeSeekbar.getSelectedMinValue().intValue());
                }
                // This runs whether or not a value was handed back.
                audioCutBottomFragment.a(false, false);
            }
        });
    }
}
