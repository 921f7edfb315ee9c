// Stand-in for uCrop's crop screen (not served here): crops the input image centred to the asked X:Y ratio and returns the output URI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        float ratio = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 1) / intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 1);
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
             OutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // Cuts the largest centred X:Y box at once, e.g. a 1000×500 image at 1:1 gives 500×500
            // from x 250; uCrop instead lets the user set the crop.
            int width = Math.min(image.getWidth(), Math.round(image.getHeight() * ratio));
            int height = Math.min(image.getHeight(), Math.round(width / ratio));
            Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height)
                    .compress(output.getPath().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
