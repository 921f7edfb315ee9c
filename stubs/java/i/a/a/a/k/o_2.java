// Stand-in for the Ananas image editor's intent builder (not served here).
package i.a.a.a.k;

import android.content.Context;
import android.content.Intent;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

public class o_2 {
    public final Intent c;

    public o_2(Context context, String sourcePath, String outputPath) {
        c = new Intent(context, EditImageActivity.class).putExtra("source_path", sourcePath).putExtra("output_path", outputPath);
    }

    public Intent a() {
        return c;
    }
}
