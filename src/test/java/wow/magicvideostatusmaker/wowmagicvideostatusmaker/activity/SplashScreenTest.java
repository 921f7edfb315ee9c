/*
 * Tests for SplashScreen: the storage permission request, loading categories and apps into
 * MyApplication's static fields, the start button and the network check. splashAfterAsking waits
 * until updateUrl points at the test content server, builds the splash, waits for its permission
 * request and then grants the permission, so a test can deliver the result itself. One test hides
 * the fetched Remote Config values behind a copy that holds only the update URL, then puts them
 * back after the start tap. The network tests feed ShadowConnectivityManager with NetworkInfo
 * objects built by network().
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.ui.AdManager;

import java.io.File;
import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;

public class SplashScreenTest extends AppTestBase {

    /**
     * The only permission the splash is expected to request.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** A splash started without the storage permission, once it has asked for it; the permission is then granted. */
    static SplashScreen splashAfterAsking() {
        // Waits until the app's updateUrl equals the content server's base URL before the splash
        // starts.
        waitFor(() -> server.baseUrl().equals(MyApplication.updateUrl));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        assertArrayEquals(STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // The grant comes after the request, so the splash asked while the permission was denied.
        // Granting here does not call the activity back, which is why the test delivers the result
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return splash;
    }

    @Test
    public void splashAsksForStorageThenLoadsCategoriesAndAppsAndOpensHome() throws Exception {
        // Cleared so that the wait below passes only on data loaded by this splash.
        MyApplication.tabModel = null;
        SplashScreen splash = splashAfterAsking();
        // Robolectric does not deliver the permission result on its own, so the grant is passed by
        // hand.
        splash.onRequestPermissionsResult(110, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        // Home opens as soon as the grant arrives; the categories and apps keep loading after
        // that, hence the wait that follows.
        assertEquals(VSA.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> MyApplication.tabModel != null && MyApplication.appsModels.size() == 2);
        // Every category in the served categories.json must reach tabModel.
        assertEquals(server.read("categories.json").getAsJsonArray().size(), MyApplication.tabModel.getData().size());
        assertEquals("Sample Photo App", MyApplication.appsModels.get(0).getName());
        // All three app folders must exist as real directories after this flow.
        for (String folder : new String[] {MyApplication.rootDirectory, MyApplication.shareVideoDirectory, MyApplication.wowDirectory}) {
            assertTrue(folder, new File(folder).isDirectory());
        }
    }

    @Test
    public void startTappedBeforeTheTokensArriveOpensHomeOnceAndEndsThePoll() throws Exception {
        // Granted beforehand, so the splash does not ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        waitFor(() -> server.baseUrl().equals(MyApplication.updateUrl));
        // fetched keeps every fetched value; urlOnly copies just the update URL, so the splash
        // sees the URL but none of the other values yet.
        Properties fetched = FirebaseRemoteConfig.getInstance().g.a, urlOnly = new Properties();
        urlOnly.setProperty("android_update_me_url", fetched.getProperty("android_update_me_url"));
        FirebaseRemoteConfig.getInstance().g.a = urlOnly;
        // The controller is kept so the lifecycle can be ended at the end of the test.
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        // Tapped while the values are missing, the splash must still open home at once.
        splash.startButton.performClick();
        assertEquals(VSA.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // the tokens arrive after the tap
        FirebaseRemoteConfig.getInstance().g.a = fetched;
        // A real-time sleep, so the splash's background thread gets to see the restored values.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // Home must not be started a second time when the values arrive.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Destroying the activity must end its polling thread, which is given three seconds to
        // finish.
        controller.pause().stop().destroy();
        splash.thread.join(3000);
        assertFalse(splash.thread.isAlive());
    }

    /**
     * Builds a NetworkInfo that is available, in state CONNECTED or DISCONNECTED, with the given
     * type and sub-type 0. mTypeName is set through reflection so that getTypeName returns the
     * name passed in.
     */
    static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    @Test
    public void withoutActiveNetworkOnlyConnectedWifiOrMobileCounts() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no active network, only the infos stored per type are left to decide.
        connectivity.setActiveNetworkInfo(null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", false));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        SplashScreen splash = splashAfterAsking();
        splash.startButton.performClick();
        // Advances the main looper by one second so the snackbar shows its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Please check your internet connection ...", ((TextView) splash.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Both types are present but disconnected, so the network counts as unavailable.
        assertFalse(AdManager.isNetworkAvailable(app));

        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        // A connected Wi-Fi network alone makes it available.
        assertTrue(AdManager.isNetworkAvailable(app));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", false));
        // With Wi-Fi down, connected mobile data counts as well, and the start tap then opens
        // home.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true));
        splash.startButton.performClick();
        assertEquals(VSA.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
