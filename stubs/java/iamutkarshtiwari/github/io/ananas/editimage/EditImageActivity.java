// Stand-in for the Ananas image editor (not served here): returns the source image, copied to the output path, as edited.
package iamutkarshtiwari.github.io.ananas.editimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class EditImageActivity extends Activity {
    public static void start(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputPath = getIntent().getStringExtra("output_path");
        try {
            Files.copy(Paths.get(getIntent().getStringExtra("source_path")), Paths.get(outputPath), StandardCopyOption.REPLACE_EXISTING);
            // Reports is_image_edited as true for an unchanged copy, while Ananas lets the user
            // edit the image first.
            setResult(RESULT_OK, new Intent().putExtra("output_path", outputPath).putExtra("is_image_edited", true));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
