// Stand-in for the Ananas image editor's ImageEditorIntentBuilder (not served here).
package iamutkarshtiwari.github.io.ananas.editimage;

import android.content.Context;
import android.content.Intent;

public class ImageEditorIntentBuilder {
    private final Intent c;

    public ImageEditorIntentBuilder(Context context, String sourcePath, String outputPath) {
        c = new Intent(context, EditImageActivity.class).putExtra("source_path", sourcePath).putExtra("output_path", outputPath);
    }

    public ImageEditorIntentBuilder withAddText() {
        c.putExtra("add_text_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withPaintFeature() {
        c.putExtra("paint_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withFilterFeature() {
        c.putExtra("filter_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withBrightnessFeature() {
        c.putExtra("brightness_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withSaturationFeature() {
        c.putExtra("saturation_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withBeautyFeature() {
        c.putExtra("beauty_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder forcePortrait(boolean isForcePortrait) {
        c.putExtra("force_portrait", isForcePortrait);
        return this;
    }

    public Intent build() {
        return c;
    }
}
