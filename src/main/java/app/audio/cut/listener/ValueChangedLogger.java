/*
 * Logs every intermediate min and max pair under the tag "CHANGE: " while the seek bar moves; the
 * constructor argument is not kept.
 */
package app.audio.cut.listener;

import android.util.Log;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.fragment.AudioCutBottomFragment;

public class ValueChangedLogger implements OnRangeSeekbarChangeListener {
    public ValueChangedLogger(AudioCutBottomFragment audioCutBottomFragment) {
    }

    public void valueChanged(Number minValue, Number maxValue) {
        Log.d("CHANGE: ", "valueChanged" + minValue + " " + maxValue);

    }
}
