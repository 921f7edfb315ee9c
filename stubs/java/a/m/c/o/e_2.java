// Stand-in for Firebase Remote Config's fetch continuation (not served here): hands the fetched values on.
package a.m.c.o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import java.util.Properties;

public class e_2 {
    public static final SuccessContinuation<Properties, Properties> a_5 = Tasks::forResult;
}
