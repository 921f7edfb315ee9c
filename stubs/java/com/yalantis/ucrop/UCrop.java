// Stand-in for uCrop's request builder UCrop (not served here): the intent and the options bundle for UCropActivity.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    private final Intent intent = new Intent();
    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        options.putParcelable("com.yalantis.ucrop.InputUri", source);
        options.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        options.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(options);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }
}
