// Stand-in for Google Mobile Ads' AdRequest and its builder (not served here).
package a.m.b.b.a;

public class d_2 {
    public final d_2 a = this;

    public static class a_2 {
        public a_2 a(String testDeviceId) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
