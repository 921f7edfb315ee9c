// Stand-in for the network-state watcher (not served here): one per application, starting its observers.
package a.d.a;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static c_2 instance;
    public final WeakReference<Context> a;
    public final List<b_2> b = new ArrayList<>();

    private c_2(Context context) {
        a = new WeakReference<>(context);
    }

    public static synchronized c_2 a(Context context) {
        if (instance == null || instance.a.get() != context.getApplicationContext()) {
            instance = new c_2(context.getApplicationContext());
        }
        return instance;
    }

    public void a() {
        for (b_2 observer : b) {
            observer.a();
        }
    }
}
