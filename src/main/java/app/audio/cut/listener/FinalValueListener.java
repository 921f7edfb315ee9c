/*
 * Reacts to the end of a drag on the cut range seek bar. It writes the chosen start and end,
 * formatted by the fragment, into the fragment's two labels, and when the fragment sits in
 * AudioListActivity it moves playback to the new start second.
 */
package app.audio.cut.listener;

import android.util.Log;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.AudioListActivity;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.fragment.AudioCutBottomFragment;

public class FinalValueListener implements OnRangeSeekbarFinalValueListener {
    public final AudioCutBottomFragment fragment;

    public FinalValueListener(AudioCutBottomFragment audioCutBottomFragment) {
        this.fragment = audioCutBottomFragment;
    }

    public void finalValue(Number minValue, Number maxValue) {
        Log.d("CHANGE: ", "finalValue" + minValue + " " + maxValue);

        // Both values are truncated by intValue() before formatting, so a min of 12.7 is formatted
        // and sought as 12.
        this.fragment.cutStartTextView.setText(this.fragment.formatTime(minValue.intValue()));
        this.fragment.cutEndTextView.setText(this.fragment.formatTime(maxValue.intValue()));

        // Seeks only when getActivity() is an AudioListActivity; otherwise just the two labels change.
        if (this.fragment.getActivity() instanceof AudioListActivity) {
            ((AudioListActivity) this.fragment.getActivity()).seekToSecond(minValue.intValue());
        }
    }
}
