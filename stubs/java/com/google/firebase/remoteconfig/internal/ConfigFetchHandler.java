// Stand-in for Firebase Remote Config's fetch handler (not served here): reads key=value settings from the file named by system property remoteconfig.file or env REMOTE_CONFIG_FILE.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final ConfigMetadataClient h = new ConfigMetadataClient();
    private final Executor executor;

    public ConfigFetchHandler(Executor executor) {
        this.executor = executor;
    }

    /**
     * Ignores the interval and rereads the file on every call, while the library reuses a fetch
     * younger than the interval.
     */
    public Task<Properties> fetch(long minimumFetchIntervalSeconds) {
        return Tasks.call(executor, () -> {
            Properties values = new Properties();
            try (Reader reader = new FileReader(String.valueOf(System.getProperty("remoteconfig.file", System.getenv("REMOTE_CONFIG_FILE"))))) {
                values.load(reader);
            }
            return values;
        });
    }
}
