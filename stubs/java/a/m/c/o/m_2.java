// Stand-in for Firebase Remote Config's settings (not served here): the minimum fetch interval.
package a.m.c.o;

public class m_2 {
    public final long c;

    public m_2(b_2 builder, Object unused) {
        c = builder.c;
    }

    public static class b_2 {
        public long c;
    }
}
