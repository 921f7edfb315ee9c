// Stand-in for the update-prompt library's update-button listener (not served here).
package j.b.a.g;

public interface b_2 {
    void a(a.s.a.c_2 dialog);
}
