/*
 * Measures a relative layout as a square by passing one and the same measure spec for both axes.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.Extera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareRelativeLayout(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    @Override
    public void onMeasure(int n, int n2) {
        // The two specs are compared as plain ints, and each int packs a mode with a size. So this
        // picks the smaller size only when both modes match: two EXACTLY specs of 400 and 250 give
        // 250x250.
        if (n < n2) {
            super.onMeasure(n, n);
            return;
        }
        super.onMeasure(n2, n2);
    }
}
