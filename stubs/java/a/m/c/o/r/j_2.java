// Stand-in for Firebase Remote Config's fetch handler (not served here): reads key=value settings from the file named by system property remoteconfig.file or env REMOTE_CONFIG_FILE.
package a.m.c.o.r;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;
import java.util.concurrent.Executor;

public class j_2 {
    public static final long j = 43200L;
    public final ConfigMetadataClient h = new ConfigMetadataClient();
    private final Executor executor;

    public j_2(Executor executor) {
        this.executor = executor;
    }

    public Task<Properties> a(long minimumFetchIntervalSeconds) {
        return Tasks.call(executor, () -> {
            Properties values = new Properties();
            try (Reader reader = new FileReader(String.valueOf(System.getProperty("remoteconfig.file", System.getenv("REMOTE_CONFIG_FILE"))))) {
                values.load(reader);
            }
            return values;
        });
    }
}
