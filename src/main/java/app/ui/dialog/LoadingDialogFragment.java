/*
 * Shows a title-less, full-width loading dialog with a transparent background and the
 * dialog_loading layout. It extends the AndroidX DialogFragment, unlike the other dialogs here, so
 * it is shown through an AndroidX FragmentManager.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

@SuppressLint("ValidFragment")
public class LoadingDialogFragment extends DialogFragment {

    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
       dialog = super.onCreateDialog(savedInstanceState);
       // The title feature is dropped before setContentView, the only point at which the window
       // accepts it.
       Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
       dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       dialog.setContentView(R.layout.dialog_loading);
       dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

       return dialog;
    }
}
