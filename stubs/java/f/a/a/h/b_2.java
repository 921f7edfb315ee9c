// Stand-in for ExoMedia's OnCompletionListener (not served here).
package f.a.a.h;

public interface b_2 {
    void a();
}
