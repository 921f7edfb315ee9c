// Stand-in for the Crystal range seek bar (not served here): a fixed-gap range over min..max, dragged by touch.
package com.crystal.crystalrangeseekbar.widgets;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint();
    private float min;
    private float max = 100;
    private float gap;
    private float selectedMin;
    private float selectedMax;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixGap(float fixGap) {
        gap = fixGap;
    }

    public void setMaxValue(float maxValue) {
        max = maxValue;
    }

    public void setMinValue(float minValue) {
        min = minValue;
    }

    public void apply() {
        selectedMin = min;
        selectedMax = Math.min(max, min + gap);
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = min + (max - min) * event.getX() / getWidth();
        selectedMin = Math.max(min, Math.min(value, max - gap));
        selectedMax = selectedMin + gap;
        // Both listeners are called without a null check, so both must be set before any touch;
        // the library skips a listener that is not set.
        changeListener.valueChanged(selectedMin, selectedMax);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finalValueListener.finalValue(selectedMin, selectedMax);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(getWidth() * (selectedMin - min) / (max - min), 0, getWidth() * (selectedMax - min) / (max - min), getHeight(), paint);
    }
}
