/*
 * Lets the user choose a span of an audio track in a bottom sheet, using a two-thumb range seek
 * bar counted in whole seconds. onCreateView reads the track length and a fixed span from the
 * arguments, sets the bar's bounds and gap, fills the end labels, and attaches two listeners that
 * receive this fragment. It expects arguments holding "duration" in milliseconds and "fixGap"
 * before it is shown.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;

import app.audio.cut.listener.FinalValueListener;
import app.audio.cut.listener.ValueChangedLogger;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class AudioCutBottomFragment extends BottomSheetDialogFragment {
    
    public TextView audioEndTextView;
    
    public Button cancelButton;
    
    public CrystalRangeSeekbar crystalRangeSeekbar;
    
    /**
     * Track length in milliseconds, from the "duration" argument.
     */
    public int durationMs;
    
    public TextView cutEndTextView;
    
    public TextView cutStartTextView;
    
    /**
     * Fixed distance between the thumbs; it is also shown as the first cut-end label, so it counts
     * seconds.
     */
    public int fixGap;
    
    public Button useButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_audio_cut_bottom, viewGroup, false);
        ButterKnife.bind(this, inflate);
        // With no arguments set this is null and the next line throws; a missing key reads as 0.
        Bundle arguments = getArguments();
        durationMs = arguments.getInt("duration");
        fixGap = arguments.getInt("fixGap");
        // Integer division drops the remainder: 125500 ms gives a bar from 0 to 125 and an end
        // label of 02:05.
        int i = durationMs / 1000;
        crystalRangeSeekbar.setFixGap(fixGap);
        crystalRangeSeekbar.setMaxValue(i);
        crystalRangeSeekbar.setMinValue(0.0f);
        crystalRangeSeekbar.setLeft(0);
        crystalRangeSeekbar.setRight(12);
        crystalRangeSeekbar.apply();
        audioEndTextView.setText(formatTime(i));
        cutEndTextView.setText(formatTime(fixGap));
        crystalRangeSeekbar.setOnRangeSeekbarChangeListener(new ValueChangedLogger(this));
        crystalRangeSeekbar.setOnRangeSeekbarFinalValueListener(new FinalValueListener(this));
        return inflate;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    // Formats a number of seconds as mm:ss, or as hh:mm:ss from 3599 seconds on.
    public String formatTime(int i) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // 3599 takes the second branch: 59 minutes and 59 seconds with 0 hours gives 00:59:59, and
        // 3725 gives 01:02:05.
        if (i < 3599) {
            int minutes = Integer.parseInt("0") + i / 60;
            int seconds = Integer.parseInt("0") + i % 60;
            return decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds);
        }
        int totalMinutes = Integer.parseInt("0") + i / 60;
        int seconds = Integer.parseInt("0") + i % 60;
        int hours = Integer.parseInt("0") + totalMinutes / 60;
        int minutes = Integer.parseInt("0") + totalMinutes % 60;
        return decimalFormat.format(hours) + ":" + decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds);
    }
}
