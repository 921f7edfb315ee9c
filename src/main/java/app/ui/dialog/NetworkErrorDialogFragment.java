/*
 * Shows a title-less, full-width network error dialog with retry and settings actions. Retry plays
 * a short scale bounce on the root layout and then calls a.d.a.c_2.a(getContext()).a(); settings
 * opens the system settings screen. Each action sits in its own try, so an exception is only
 * printed, and neither action dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class NetworkErrorDialogFragment extends DialogFragment {
    public Dialog dialog;
    /**
     * Shared by every animateBounce call, so each bounce has the same overshoot shape.
     */
    public static Interpolator interpolator = new OvershootInterpolator();
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_network);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final RelativeLayout root = dialog.findViewById(R.id.lv_root);
        TextView tvSetting = dialog.findViewById(R.id.tv_setting);
        TextView tvRetry = dialog.findViewById(R.id.tv_retry);

        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    animateBounce(root);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Kept in a separate try from the bounce, so a failure in one does not skip the
                // other.
                try {
                    a.d.a.c_2.a(getContext()).a();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        return dialog;
    }


    /**
     * Snaps the view to 90% scale, then animates it back to 100% over 50 ms; the overshoot
     * interpolator carries it slightly past 1 before it settles, which gives the bounce. A null
     * view is ignored.
     */
    public static void animateBounce (View view){
        if(view != null) {
            try {
                view.setScaleY(0.9f);
                view.setScaleX(0.9f);
                view.animate().scaleY(1).scaleX(1).setDuration(50).setInterpolator(interpolator).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
