// Stand-in for the Ananas image editor's ImageEditorIntentBuilder (not served here).
package iamutkarshtiwari.github.io.ananas.editimage;

import android.content.Context;
import android.content.Intent;

public class ImageEditorIntentBuilder {
    private final Intent intent;

    public ImageEditorIntentBuilder(Context context, String sourcePath, String outputPath) {
        intent = new Intent(context, EditImageActivity.class).putExtra("source_path", sourcePath).putExtra("output_path", outputPath);
    }

    public ImageEditorIntentBuilder withAddText() {
        intent.putExtra("add_text_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withPaintFeature() {
        intent.putExtra("paint_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withFilterFeature() {
        intent.putExtra("filter_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withBrightnessFeature() {
        intent.putExtra("brightness_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withSaturationFeature() {
        intent.putExtra("saturation_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder withBeautyFeature() {
        intent.putExtra("beauty_feature", true);
        return this;
    }

    public ImageEditorIntentBuilder forcePortrait(boolean isForcePortrait) {
        intent.putExtra("force_portrait", isForcePortrait);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
