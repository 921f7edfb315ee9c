// Stand-in for the app-rating dialog library (not served here): stars, comment and buttons answering the host activity's listener.
package a.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class a_2 extends DialogFragment {
    public static final Factory v0 = new Factory();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        b_2 settings = (b_2) requireArguments().getSerializable("settings");
        a.a.a.l.b_2 listener = (a.a.a.l.b_2) requireActivity();
        RatingBar stars = new RatingBar(getActivity());
        TextView note = new TextView(getActivity());
        EditText comment = new EditText(getActivity());
        stars.setNumStars(settings.b);
        stars.setStepSize(1);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> note.setText(rating < 1 ? "" : settings.t.get((int) rating - 1)));
        stars.setRating(settings.c);
        comment.setHint(settings.hint.b);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(note);
        layout.addView(comment);
        setCancelable(settings.u);
        Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle(settings.title.b).setMessage(settings.description.b).setView(layout)
                .setPositiveButton(settings.positive.b, (d, which) -> listener.a((int) stars.getRating(), comment.getText().toString()))
                .setNegativeButton(settings.negative.b, (d, which) -> listener.a())
                .create();
        dialog.setCanceledOnTouchOutside(settings.v);
        return dialog;
    }

    public static class Factory {
        public a_2 a(b_2 settings) {
            a_2 fragment = new a_2();
            Bundle arguments = new Bundle();
            arguments.putSerializable("settings", settings);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
