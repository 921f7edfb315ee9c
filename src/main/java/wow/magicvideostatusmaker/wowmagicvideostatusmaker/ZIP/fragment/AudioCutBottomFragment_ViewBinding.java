/*
 * Connects the audio-cut bottom sheet's layout to an AudioCutBottomFragment by filling the range
 * seek bar, three labels and two buttons, and setting one click handler on each button.
 * ButterKnife.bind in onCreateView runs it, so every field is set before the fragment configures
 * the seek bar. Both handlers dismiss the sheet, and only the trim handler passes a value back.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.AudioListActivity;

public class AudioCutBottomFragment_ViewBinding implements Unbinder {
    public AudioCutBottomFragment_ViewBinding(AudioCutBottomFragment audioCutBottomFragment, View view) {
        audioCutBottomFragment.audioEndTextView = Utils.findRequiredViewAsType(view, R.id.tv_audio_end, "field 'audioEndTextView'", TextView.class);
        // The close and trim buttons are each looked up once untyped, cast for the field, and then
        // given the listener on that same view.
        View closeView = Utils.findRequiredView(view, R.id.bt_close, "field 'cancelButton' and method 'onClickCancelButton'");
        audioCutBottomFragment.cancelButton = Utils.castView(closeView, R.id.bt_close, "field 'cancelButton'", Button.class);
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Cancel runs dismiss() without returning any value.
                audioCutBottomFragment.dismiss();
            }
        });
        // These lookups throw if an id is missing from the layout, naming the quoted field in the
        // message.
        audioCutBottomFragment.crystalRangeSeekbar = Utils.findRequiredViewAsType(view, R.id.rangeSeekbar, "field 'crystalRangeSeekbar'", CrystalRangeSeekbar.class);
        audioCutBottomFragment.cutEndTextView = Utils.findRequiredViewAsType(view, R.id.tv_cut_end, "field 'cutEndTextView'", TextView.class);
        audioCutBottomFragment.cutStartTextView = Utils.findRequiredViewAsType(view, R.id.tv_cut_start, "field 'cutStartTextView'", TextView.class);
        View trimView = Utils.findRequiredView(view, R.id.bt_trim, "field 'useButton' and method 'onClickUseButton'");
        audioCutBottomFragment.useButton = Utils.castView(trimView, R.id.bt_trim, "field 'useButton'", Button.class);
        trimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The range start is handed back only when getActivity() is an AudioListActivity.
                // intValue() drops any fraction, so 12.7 gives 12.
                if (audioCutBottomFragment.getActivity() instanceof AudioListActivity) {
                    ((AudioListActivity) audioCutBottomFragment.getActivity()).setResultAndFinish(audioCutBottomFragment.crystalRangeSeekbar.getSelectedMinValue().intValue());
                }
                // The sheet is dismissed whether or not the activity matched, so in any other host
                // the chosen range is not handed anywhere.
                audioCutBottomFragment.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
