/*
 * Shows a title-less, full-width dialog with a transparent background and the dialog_loading_ads
 * layout, built on the framework DialogFragment. The built dialog is kept in the public dialog
 * field so other code can reach it.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

@SuppressLint("ValidFragment")
 public class AdsLoadingDialogFragment extends DialogFragment {
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before setContentView; the window throws if
        // asked afterwards.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_loading_ads);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        return dialog;
    }
}
