// Stand-in for CircleProgressView (not served here): keeps its value (0..100), draws it as an arc, tells its listener.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint paint = new Paint();
    private float value;
    private OnProgressChangedListener listener;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setValue(float value) {
        this.value = value;
        if (listener != null) {
            listener.onProgressChanged(value);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws a plain wedge where 100 fills the circle; the library draws a styled ring with a
        // settable maximum.
        canvas.drawArc(0, 0, getWidth(), getHeight(), -90, 3.6f * value, true, paint);
    }
}
