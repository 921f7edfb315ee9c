/*
 * Prints the text a user would see on the first screens, not asserting anything. The remote
 * settings file path is set and the server started through its main method. The launcher activity
 * is then opened from the manifest, up to five seconds are allowed for it to start another
 * activity, and every visible non-empty text is printed. The activity it started is then opened
 * the same way.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

/**
 * Starts the app as Android does, under Robolectric, and prints what its screens show:
 * the content server stand-in with stubs/data, then MyApplication with stubs/remote-config.properties,
 * then the manifest's launcher activity and the screen it opens. Not part of the tests:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        // Both the property and the server have to exist before the test creates the application
        // that reads them.
        System.setProperty("remoteconfig.file", new File("stubs/remote-config.properties").getAbsolutePath());
        ContentServer.main(new String[0]);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front, so no screen stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The launch intent comes from the manifest's launcher entry, not from a named class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most two screens are shown, and the loop stops early once a screen has started
        // nothing.
        for (int screen = 0; screen < 2 && intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Up to 50 rounds of idling plus 100 ms sleep, so about five seconds, waiting until
            // the screen starts another activity.
            for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // getNextStartedActivity removes the intent it returns, and that intent opens the next
            // screen.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Walks the view tree depth first, printing only shown TextViews with text. Buttons and edit
     * fields count too, because they extend TextView.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
