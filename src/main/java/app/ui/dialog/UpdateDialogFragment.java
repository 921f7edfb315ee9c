/*
 * Shows an update prompt whose subtitle is the version name from MyApplication.updateModel, with
 * cancel, don't-show and update buttons. The fragment takes no action of its own on a tap: each
 * button passes the dialog to the matching UpdateDialogListener method, and that listener decides
 * whether to dismiss it or act.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Objects;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

@SuppressLint("ValidFragment")
public class UpdateDialogFragment extends DialogFragment {

    public Dialog dialog;

    public UpdateDialogListener listener;

    /**
     * Every button callback calls through this listener, so it has to be non-null.
     */
    public UpdateDialogFragment(UpdateDialogListener listener){
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_update);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView dontShow = dialog.findViewById(R.id.tv_dontshow);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView update = dialog.findViewById(R.id.tv_update);

        TextView tvSubtext = dialog.findViewById(R.id.tv_subtext);
        // MyApplication.updateModel must be set before the dialog is created, because its version
        // name fills the subtitle here.
        tvSubtext.setText(MyApplication.updateModel.getVersionName());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(dialog);
            }
        });

        dontShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDontShow(dialog);
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUpdate(dialog);
            }
        });

        return dialog;
    }


    /**
     * Each method receives the shown Dialog, so the implementer can dismiss it after handling the
     * choice.
     */
    public interface UpdateDialogListener {
        void onCancel(Dialog dialog);
        void onDontShow(Dialog dialog);
        void onUpdate(Dialog dialog);
    }

}
