// Stand-in for the update-prompt library (not served here): the settings of one update dialog.
package j.b.a;

import android.content.Context;

public class e_2 {
    public final Context l;
    public final j.b.a.g.a_2 b;
    public final j.b.a.g.b_2 a;
    public final String g;
    public final String h;
    public final boolean i;
    public final boolean j_4;
    public final int m;
    public final int k;
    public final int e;
    public final int f;

    public e_2(Context context, j.b.a.g.a_2 laterListener, j.b.a.g.b_2 updateListener, int c, String positiveText, String negativeText,
               boolean show, boolean showNegative, int iconRes, int topColorRes, int positiveColorRes, int negativeColorRes) {
        l = context;
        b = laterListener;
        a = updateListener;
        g = positiveText;
        h = negativeText;
        i = show;
        j_4 = showNegative;
        m = iconRes;
        k = topColorRes;
        e = positiveColorRes;
        f = negativeColorRes;
    }

    public static f_2 a(Context context, int c) {
        return new f_2(context, c);
    }
}
