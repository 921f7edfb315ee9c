package app.audio.cut.listener;

import android.util.Log;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.fragment.AudioCutBottomFragment;

public class ValueChangedLogger implements a.h.a.a.a_2 {
    public ValueChangedLogger(AudioCutBottomFragment audioCutBottomFragment) {
    }

    /**
     * Only logs the in-progress range; nothing from the fragment is kept or updated here.
     */
    public void a(Number minValue, Number maxValue) {
        Log.d("CHANGE: ", "valueChanged" + minValue + " " + maxValue);

    }
}
