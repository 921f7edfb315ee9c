// Stand-in for OneSignal push (not served here): init records its settings, nothing is pushed.
package a.p;

import android.content.Context;

public class w1 {
    public static h_2 J = new h_2();
    public static String appId;
    public static String googleProjectNumber;

    public static h_2 f(Context context) {
        h_2 builder = new h_2();
        builder.a_5 = context;
        return builder;
    }

    public static void a(Context context, String googleProjectNumber, String appId) {
        w1.googleProjectNumber = googleProjectNumber;
        w1.appId = appId;
    }

    public static class h_2 {
        public Context a_5;
        public n_2 b;
        public o_2 c;
        public boolean g;
        public boolean i;
        public p_2 j;
    }

    public interface n_2 {
    }

    public interface o_2 {
    }

    public enum p_2 {
        Notification
    }
}
