// Stand-in for the update-prompt library's later action (not served here): tells the later listener.
package j.b.a;

import android.view.View;

public class d_2 implements View.OnClickListener {
    private final e_2 settings;
    private final a.s.a.c_2 dialog;

    public d_2(e_2 settings, a.s.a.c_2 dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        settings.b.a(dialog);
    }
}
