/*
 * startUpdateServer builds a temporary data folder that links every stub data file except
 * apps.json. It writes a copy of remote-config.properties that points the update URL at a new
 * server, marks an update as required with current version "2.0", and sets the remoteconfig.file
 * system property to that copy; stopUpdateServer restores the old value. Before each splash,
 * splash(status) rewrites apps.json with an update block of that status and waits until
 * MyApplication.updateModel holds it. The tests check the NotiAct variants for statuses 1 and 2,
 * NotiAct opening its URL from the intent alone, the don't-show choice for status 3, and the home
 * prompt for status 0 opening the store.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ContentServer;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.model.UpdateModel;

/** Runs against a second content server whose data differs only in apps.json, with an update required in Remote Config. */
public class UpdateNoticeTest extends AppTestBase {

    static ContentServer updates;
    static File apps;
    /**
     * The value remoteconfig.file held before this class changed it; it is put back after the
     * class.
     */
    static String settingsFile;
    /**
     * The values written to the config copy; the home prompt test reads its expected texts and
     * store URL from them.
     */
    static Properties settings;

    @BeforeClass
    public static void startUpdateServer() throws Exception {
        // The data sits one level down, so the config copy can sit beside it in the temporary
        // folder.
        File data = new File(Files.createTempDirectory("updates").toFile(), "data");
        data.mkdir();
        // The path is relative, so the tests must run from the folder that holds stubs. Links keep
        // the other files the same as stubs/data, and apps.json is left out so that rewriting it
        // never touches the original.
        for (File f : new File("stubs/data").listFiles()) {
            if (!f.getName().equals("apps.json")) Files.createSymbolicLink(new File(data, f.getName()).toPath(), f.getAbsoluteFile().toPath());
        }
        File config = new File(data.getParentFile(), "remote-config.properties");
        Files.copy(new File("stubs/remote-config.properties").toPath(), config.toPath());
        apps = new File(data, "apps.json");
        // Port 0 lets the system pick a free port.
        updates = ContentServer.start(0, data);
        settings = ContentServer.settings(data);
        settings.setProperty("android_update_me_url", updates.baseUrl());
        settings.setProperty("android_update_me_required", "true");
        settings.setProperty("android_update_me_current_version", "2.0");
        try (Writer writer = new FileWriter(config)) {
            settings.store(writer, null);
        }
        // setProperty returns the previous value, which is kept for the restore.
        settingsFile = System.setProperty("remoteconfig.file", config.getAbsolutePath());
    }

    @AfterClass
    public static void stopUpdateServer() {
        System.setProperty("remoteconfig.file", settingsFile);
        updates.stop();
    }

    static SplashScreen splash(int status) throws Exception {
        // Each call replaces the whole apps.json: an empty app list and an update with version
        // code 5 and the given status.
        Files.writeString(apps.toPath(), "{\"data\":[],\"update\":{\"message\":\"Version 5 is out\",\"status\":" + status
                + ",\"url\":\"https://example.com/v5\",\"version_code\":5}}");
        waitFor(() -> updates.baseUrl().equals(MyApplication.updateUrl));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash is returned only once the update model holds the status that was just
        // written.
        waitFor(() -> MyApplication.updateModel.getStatus() == status);
        return splash;
    }

    @Test
    public void noticeStatusOpensNotiActInItsVariant() throws Exception {
        // Each row: the status, the expected title and the expected button text.
        String[][] variants = {{"1", "Important Notification", "Download New App"}, {"2", "New Update Available", "Update Now"}};
        for (String[] variant : variants) {
            SplashScreen splash = splash(Integer.parseInt(variant[0]));
            // peek leaves the intent in place; the get on the next line takes it out and hands it
            // to NotiAct.
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            NotiAct notice = Robolectric.buildActivity(NotiAct.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            assertEquals(variant[1], ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(variant[2], ((TextView) notice.findViewById(R.id.tv_updatebtn)).getText().toString());
            assertEquals("Version 5 is out", ((TextView) notice.findViewById(R.id.tv_subtext)).getText().toString());
        }
    }

    @Test
    public void noticeRestoredInANewProcessOpensItsUrl() throws Exception {
        SplashScreen splash = splash(1);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // a new process holds an empty update model
        MyApplication.updateModel = new UpdateModel();
        NotiAct notice = Robolectric.buildActivity(NotiAct.class, intent).setup().get();
        notice.findViewById(R.id.tv_updatebtn).performClick();
        // The model is empty, so the URL opened can only come from the intent.
        assertEquals(Uri.parse("https://example.com/v5"), shadowOf(notice).getNextStartedActivity().getData());
    }

    @Test
    public void updateDialogStaysAwayAfterDontShowForThatVersion() throws Exception {
        SplashScreen splash = splash(3);
        // Finds the update dialog fragment by the tag the splash adds it with.
        waitFor(() -> splash.getFragmentManager().findFragmentByTag("") != null);
        Dialog dialog = ((DialogFragment) splash.getFragmentManager().findFragmentByTag("")).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 5 is out", ((TextView) dialog.findViewById(R.id.tv_subtext)).getText().toString());
        // Don't show must close the dialog.
        dialog.findViewById(R.id.tv_dontshow).performClick();
        assertFalse(dialog.isShowing());

        SplashScreen again = splash(3);
        // Runs posted work first, so a dialog that was going to show would be added by now.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getFragmentManager().findFragmentByTag(""));
    }

    /**
     * Returns the first view in the dialog whose text matches, or null, so a dialog can be found
     * among all the dialogs shown. A TextView matches when it contains the text, ignoring case.
     */
    static View text(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void homeUpdatePromptOpensStore() throws Exception {
        // Granted so the splash goes on to home without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashScreen splash = splash(0);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        VSA vsa = Robolectric.buildActivity(VSA.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        String title = settings.getProperty("android_update_me_dialog_title");
        // Picks, from every dialog shown so far, the one that carries the configured title; get()
        // throws if there is none.
        Dialog prompt = ShadowDialog.getShownDialogs().stream().filter(d -> text(d, title) != null).findFirst().get();
        assertTrue(prompt.isShowing());
        assertNotNull(text(prompt, settings.getProperty("android_update_me_dialog_description")));
        text(prompt, "Yes Go!").performClick();
        // Yes Go! must start ACTION_VIEW on the store URL from the config.
        Intent store = shadowOf(vsa).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(settings.getProperty("android_update_me_store_url")), store.getData());
    }
}
