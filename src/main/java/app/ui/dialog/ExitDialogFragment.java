/*
 * Builds the exit confirmation dialog: a grid of apps drawn from MyApplication.appsModels plus yes
 * and no buttons. No only dismisses; yes dismisses, requests a garbage collection and finishes the
 * hosting activity. The inner AppsAdapter sizes the grid from that shared list, fills each cell
 * with the app name and a Glide-loaded icon, and opens the app's link with an ACTION_VIEW intent
 * when the cell is tapped.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Objects;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.model.AppsModel;

public class ExitDialogFragment extends DialogFragment {
    public Dialog dialog;
    public GridView gridView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before setContentView, otherwise the window throws.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_exit);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        gridView = dialog.findViewById(R.id.gridview);
        Button yes = dialog.findViewById(R.id.iv_yes);
        Button no = dialog.findViewById(R.id.iv_no);
        gridView.setAdapter(new AppsAdapter(getActivity()));
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // System.gc only asks the runtime for a collection; it may be ignored.
                System.gc();
                getActivity().finish();
            }
        });


        return dialog;
    }


    /**
     * Never adds items to the ArrayAdapter itself: getCount and getView both read
     * MyApplication.appsModels directly, so that list must not shrink while the grid is showing,
     * or a position can fall outside it.
     */
    public class AppsAdapter extends ArrayAdapter<AppsModel> {
        public Context context;

        public AppsAdapter(Context context){
            super(context, R.layout.adepter_exit_dialog);
            this.context = context;
        }

        @Override
        public int getCount() {
            return MyApplication.appsModels.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A cell is inflated and its two views cached in a ViewHolder tag only when no
            // recycled view is passed in; a recycled view reuses its tag, avoiding repeated
            // findViewById calls.
            if (convertView == null) {
                View view;
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.adepter_exit_dialog,parent,false);
                viewHolder.name = view.findViewById(R.id.tv_name);
                viewHolder.icon = view.findViewById(R.id.iv_icon);
                view.setTag(viewHolder);
                convertView = view;
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.name.setText(MyApplication.appsModels.get(position).getName());
            // The URL is a plain concatenation of updateUrl and the icon value with no separator
            // added, so updateUrl must end exactly where the icon path begins.
            Glide.with(context).load(MyApplication.updateUrl+MyApplication.appsModels.get(position).getIcon()).into(viewHolder.icon);

            // The listener is replaced on every bind, so a recycled cell opens the link for its
            // current position rather than the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A link no installed app can handle makes startActivity throw; the catch only
                    // prints it, so the tap then does nothing.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(MyApplication.appsModels.get(position).getLink()));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return convertView;
        }

        public class ViewHolder {
            public TextView name;
            public ImageView icon;

        }
    }


}
