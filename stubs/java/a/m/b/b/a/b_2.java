// Stand-in for Google Mobile Ads' AdListener (not served here): a(int) is failed-to-load, the only callback ever made.
package a.m.b.b.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void m() {
    }
}
