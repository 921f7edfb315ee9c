/*
 * Makes an image view always square, with its height equal to its measured width. The normal
 * measurement runs first, then its width is copied into both sides.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Extera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareImageView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    @Override
    public void onMeasure(int n, int n2) {
        // The base pass must run first so getMeasuredWidth holds this pass's width. The height is
        // then dropped, so a 300x120 result becomes 300x300.
        super.onMeasure(n, n2);
        n = this.getMeasuredWidth();
        this.setMeasuredDimension(n, n);
    }
}
