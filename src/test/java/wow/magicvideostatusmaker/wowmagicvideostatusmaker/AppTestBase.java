/*
 * Shared base for tests that need the app to reach a local HTTP server. A static hook starts the
 * server once per JVM from stubs/data, copies its settings with the URL swapped for the real port
 * into a temp properties file, and publishes that file's path in the remoteconfig.file system
 * property. Before each test it empties FileProvider's static root cache. waitFor drives the main
 * looper until a condition holds or a time limit passes.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ContentServer;

/** Starts the content server stand-in on a free port and points Remote Config's settings at it before the app starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so every subclass in the same JVM shares one server and one port.
     */
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // @BeforeClass runs again for each subclass, and this check keeps the first server instead
        // of starting a second one.
        if (server != null) {
            return;
        }
        // Port 0 lets the system choose a free port, which baseUrl then reports.
        server = ContentServer.start(0, new File("stubs/data"));
        Properties settings = ContentServer.settings(server.dir);
        // Only the URL is replaced, and every other setting comes from the served data folder
        // unchanged.
        settings.setProperty("android_update_me_url", server.baseUrl());
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        try (Writer writer = new FileWriter(file)) {
            settings.store(writer, null);
        }
        // Set in @BeforeClass, so the path is in place before any test in the class creates its
        // application.
        System.setProperty("remoteconfig.file", file.getAbsolutePath());
    }

    /** FileProvider keeps the storage roots it first saw in a static cache, while each test has its own folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The field is private, so it is reached by reflection and made accessible before being
        // read statically.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds, for up to twenty seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is twenty seconds after the first check, and the condition is tested again
        // before every wait.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the tasks posted to the main looper. The 20 ms sleep gives background
            // threads time to post more work.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
