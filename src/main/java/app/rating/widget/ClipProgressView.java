/*
 * Draws one progress cell from two stacked images wrapped in ClipDrawable, whose levels always sum
 * to 10000. The filled image is revealed from the left and the empty image covers the rest from
 * the right. The two drawable setters must run before the level methods have any visible effect,
 * since showEmpty, showFilled and setPartialFilled only change levels.
 */
package app.rating.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ClipProgressView extends RelativeLayout {
    public ImageView filledView;
    public ImageView emptyView;

    public ClipProgressView(Context context) {
        super(context);
        this.filledView = new ImageView(getContext());
        this.filledView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.emptyView = new ImageView(getContext());
        this.emptyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(this.filledView);
        // Added second, so the empty image is drawn above the filled one.
        addView(this.emptyView);
    }

    public void showEmpty() {
        this.filledView.setImageLevel(0);
        this.emptyView.setImageLevel(10000);
    }

    public void showFilled() {
        this.filledView.setImageLevel(10000);
        this.emptyView.setImageLevel(0);
    }

    // Clipped from the right (gravity 5), horizontally (orientation 1)
    public void setEmptyDrawable(Drawable drawable) {
        this.emptyView.setImageDrawable(new ClipDrawable(drawable, 5, 1));
    }

    // Clipped from the left (gravity 3), horizontally (orientation 1)
    public void setFilledDrawable(Drawable drawable) {
        this.filledView.setImageDrawable(new ClipDrawable(drawable, 3, 1));
    }

    public void setPartialFilled(float fraction) {
        // Only the fractional part counts: 3.25 gives level 2500, so the filled image shows its
        // left quarter and the empty image its right 7500.
        int level = (int) ((fraction % 1.0f) * 10000.0f);
        // A whole number shows the view fully filled
        if (level == 0) {
            level = 10000;
        }
        this.filledView.setImageLevel(level);
        this.emptyView.setImageLevel(10000 - level);
    }
}
