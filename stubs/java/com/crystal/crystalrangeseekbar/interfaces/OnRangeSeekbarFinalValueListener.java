// Stand-in for Crystal range seek bar's OnRangeSeekbarFinalValueListener (not served here).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
