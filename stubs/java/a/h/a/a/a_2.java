// Stand-in for Crystal range seek bar's OnRangeSeekbarChangeListener (not served here).
package a.h.a.a;

public interface a_2 {
    void a(Number minValue, Number maxValue);
}
