// Stand-in for Crystal range seek bar's OnRangeSeekbarFinalValueListener (not served here).
package a.h.a.a;

public interface b_2 {
    void a(Number minValue, Number maxValue);
}
