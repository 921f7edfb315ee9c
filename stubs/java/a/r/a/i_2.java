// Stand-in for uCrop's request builder (not served here): the intent and the options bundle for UCropActivity.
package a.r.a;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class i_2 {
    public final Intent a = new Intent();
    public final Bundle b = new Bundle();

    public i_2(Uri source, Uri destination) {
        b.putParcelable("com.yalantis.ucrop.InputUri", source);
        b.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }
}
