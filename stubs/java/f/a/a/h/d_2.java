// Stand-in for ExoMedia's OnPreparedListener (not served here).
package f.a.a.h;

public interface d_2 {
    void onPrepared();
}
