// Stand-in for the app-rating dialog library's listener (not served here): a(rate, comment) positive, a() negative, c() neutral.
package a.a.a.l;

public interface b_2 {
    void a(int rate, String comment);

    void a();

    void c();
}
