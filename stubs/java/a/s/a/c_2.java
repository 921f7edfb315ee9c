// Stand-in for the dialog the update-prompt library draws (not served here): coloured top with icon, title, message, two buttons, built in code.
package a.s.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class c_2 {
    public final Dialog a_5;
    public final LinearLayout b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;
    public final Button f;
    public final Button g;

    public c_2(Context context) {
        a_5 = new Dialog(context);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        FrameLayout top = new FrameLayout(context);
        top.setId(d_2.ld_color_area);
        c = new ImageView(context);
        top.addView(c);
        d = new TextView(context);
        e = new TextView(context);
        f = new Button(context);
        g = new Button(context);
        g.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(g);
        buttons.addView(f);
        b.addView(top);
        b.addView(d);
        b.addView(e);
        b.addView(buttons);
        a_5.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_5.setContentView(b);
    }

    public View a(int id) {
        return b.findViewById(id);
    }

    public class a_3 implements View.OnClickListener {
        private final View.OnClickListener action;
        private final boolean dismiss;

        public a_3(View.OnClickListener action, boolean dismiss) {
            this.action = action;
            this.dismiss = dismiss;
        }

        @Override
        public void onClick(View view) {
            action.onClick(view);
            if (dismiss) {
                a_5.dismiss();
            }
        }
    }
}
