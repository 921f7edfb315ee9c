// Stand-in for Google Mobile Ads' initializer (not served here): initialising does nothing.
package a.m.b.b.h.a;

import android.content.Context;

public class u22 {
    private static final u22 instance = new u22();

    public static u22 a() {
        return instance;
    }

    public void a(Context context, String appId, Object settings) {
    }
}
