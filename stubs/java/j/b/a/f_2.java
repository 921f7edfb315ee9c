// Stand-in for the update-prompt library's builder (not served here): the settings the dialog is made from.
package j.b.a;

import android.content.Context;

public class f_2 {
    public j.b.a.g.b_2 a;
    public j.b.a.g.a_2 b;
    public int c;
    public boolean d;
    public boolean e;
    public String f;
    public String g;
    public int h = android.R.color.holo_blue_dark;
    public int i = android.R.color.holo_green_dark;
    public int j_4 = android.R.color.holo_red_dark;
    public Context k;
    public int l;

    public f_2(Context context, int c) {
        k = context;
        this.c = c;
    }
}
