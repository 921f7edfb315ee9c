/*
 * Starts the app the way a device would and follows two steps. It waits until the remote settings
 * that AppTestBase prepared have reached MyApplication's static URL and tokens. It then opens the
 * splash screen, drops the network and expects a network error dialog, and restores the network
 * and waits for that dialog to go away. DeviceApp grants the network-state permission before the
 * real application start runs.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.dialog.NetworkErrorDialogFragment;

import java.util.Properties;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.SplashScreen;

@Config(application = AppStartTest.DeviceApp.class)
public class AppStartTest extends AppTestBase {

    /** The app as a device starts it: the normal network-state permission is granted at install. */
    public static class DeviceApp extends MyApplication {
        @Override
        public void onCreate() {
            // Granted before super.onCreate, so the permission is already in place for anything
            // the application start does.
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
            super.onCreate();
        }
    }

    @Test
    public void startReadsRemoteConfigAndShowsNetworkDialogWhileOffline() throws Exception {
        // Clearing the statics makes the wait below see values written by this start, not values
        // left over from an earlier test in the same JVM.
        MyApplication.updateUrl = null;
        MyApplication.moreUpdateToken = null;
        // AppTestBase wrote this server's base URL into the remote settings, so equality means
        // those settings have been applied.
        waitFor(() -> server.baseUrl().equals(MyApplication.updateUrl));
        Properties settings = ContentServer.settings(server.dir);
        assertEquals(settings.getProperty("android_update_me_token"), MyApplication.updateToken);
        assertEquals(settings.getProperty("android_update_me_moretoken"), MyApplication.moreUpdateToken);

        Robolectric.buildActivity(SplashScreen.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, a connectivity broadcast has to make the current activity show
        // the dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The dialog is looked up by the empty-string tag it is added under.
        waitFor(() -> MyApplication.currentActivity.getFragmentManager().findFragmentByTag("") != null);
        DialogFragment dialog = (DialogFragment) MyApplication.currentActivity.getFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof NetworkErrorDialogFragment);
        assertTrue(dialog.getDialog().isShowing());

        // Putting back the original network info and broadcasting again has to remove that same
        // dialog.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> MyApplication.currentActivity.getFragmentManager().findFragmentByTag("") == null);
    }
}
