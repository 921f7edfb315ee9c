// Stand-in for the update dialog's view ids (not served here).
package a.s.a;

import android.view.View;

public class d_2 {
    public static final int ld_color_area = View.generateViewId();
}
