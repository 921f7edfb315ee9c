// Stand-in for the update-prompt library's update action (not served here): opens the store URL, then tells the update listener.
package j.b.a;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class c_2 implements View.OnClickListener {
    private final e_2 settings;
    private final a.s.a.c_2 dialog;
    private final String storeUrl;

    public c_2(e_2 settings, a.s.a.c_2 dialog, String storeUrl) {
        this.settings = settings;
        this.dialog = dialog;
        this.storeUrl = storeUrl;
    }

    @Override
    public void onClick(View view) {
        settings.l.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
        settings.a.a(dialog);
    }
}
