// Stand-in for uCrop's request builder UCrop (not served here): the intent and the options bundle for UCropActivity.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    private final Intent a = new Intent();
    private final Bundle b = new Bundle();

    private UCrop(Uri source, Uri destination) {
        b.putParcelable("com.yalantis.ucrop.InputUri", source);
        b.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        b.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        b.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        a.setClass(activity, UCropActivity.class);
        a.putExtras(b);
        activity.startActivityForResult(a, requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }
}
