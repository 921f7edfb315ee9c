// Stand-in for Firebase Remote Config's activate step (not served here): makes the fetched values current.
package a.m.c.o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Properties;

public class b_2 implements SuccessContinuation<Properties, Boolean> {
    private final FirebaseRemoteConfig config;

    public b_2(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Properties fetched) {
        boolean changed = !fetched.equals(config.g.a);
        config.g.a = fetched;
        return Tasks.forResult(changed);
    }
}
