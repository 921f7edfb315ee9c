/*
 * Covers the save screen opened on a finished video. One test answers the rating dialog and
 * expects the rated flag and a store link, then saves, moving the file into
 * MyApplication.wowDirectory, then shares it through a content URI. A second leaves for the home
 * screen and checks that media players are released on destroy. A third points the save folder
 * under a regular file so saving fails, expects no share, and retries with a usable folder.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoData;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.VSA;

public class SaveVideoActivityTest extends AppTestBase {

    @Test
    public void savesIntoCreationsSharesAndAsksForRatingUntilRated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Saved creations go to this folder, which the test lists afterwards.
        MyApplication.wowDirectory = Environment.getExternalStorageDirectory() + "/wow/";
        // Each player gets a 1000 ms duration, so the screen's video and sound players can
        // prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        byte[] content = Files.readAllBytes(Paths.get("stubs/data/files/video.mp4"));
        File made = new File(app.getFilesDir(), "made.mp4");
        Files.write(made.toPath(), content);
        VideoData video = new VideoData();
        video.setWidth(540);
        Intent intent = new Intent(app, SaveVideoActivity.class).putExtra("saved_file_path", made.getPath()).putExtra("effect", Parcels.wrap(video));
        SaveVideoActivity save = Robolectric.buildActivity(SaveVideoActivity.class, intent).setup().get();

        // The rating dialog is shown on open under the empty-string tag, while nothing is rated
        // yet.
        DialogFragment rating = (DialogFragment) save.getSupportFragmentManager().findFragmentByTag("");
        ((AlertDialog) rating.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Positive answer stores rated = 1 and opens a market link for the app's own package.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("rated", 0));
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), shadowOf(save).getNextStartedActivity().getData());

        save.findViewById(R.id.iv_download).performClick();
        File[] saved = new File(MyApplication.wowDirectory).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(content, Files.readAllBytes(saved[0].toPath()));
        // The folder holds exactly one file with the original bytes, and the source no longer
        // exists, so the save moved the file rather than copying it.
        assertFalse(made.exists());
        assertEquals("Video Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());

        // Queued work from the save runs before sharing is tried.
        shadowOf(Looper.getMainLooper()).idle();
        save.findViewById(R.id.iv_more).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent send = shadowOf(save).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The stream is a content URI that reads back the saved bytes through the app's content
        // resolver.
        assertArrayEquals(content, app.getContentResolver().openInputStream(shared).readAllBytes());

        // Opening the screen again shows no rating dialog once the rated flag is stored.
        assertNull(Robolectric.buildActivity(SaveVideoActivity.class, intent).setup().get().getSupportFragmentManager().findFragmentByTag(""));
    }

    /** Copies the stand-in video to made and opens the save screen on it. */
    static ActivityController<SaveVideoActivity> open(File made) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Files.copy without a replace option throws if made already exists, so each call needs a
        // fresh target.
        Files.copy(Paths.get("stubs/data/files/video.mp4"), made.toPath());
        VideoData video = new VideoData();
        video.setWidth(540);
        return Robolectric.buildActivity(SaveVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaveVideoActivity.class)
                .putExtra("saved_file_path", made.getPath()).putExtra("effect", Parcels.wrap(video))).setup();
    }

    @Test
    public void leavingForTheHomeScreenReleasesTheVideoAndRatingPlayers() throws Exception {
        ActivityController<SaveVideoActivity> controller = open(new File(RuntimeEnvironment.getApplication().getFilesDir(), "made.mp4"));
        SaveVideoActivity save = controller.get();
        save.findViewById(R.id.cv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // cv_next opens saveDialog, and its cancel button leads to VSA.
        save.saveDialog.findViewById(R.id.bt_cancel).performClick();
        assertEquals(VSA.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
        // Destroying the screen must leave the rating sound in END state and player.h empty.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(save.rateSound).getState());
        assertTrue(save.player.h.isEmpty());
    }

    @Test
    public void failedSaveSaysSoSharesNothingAndCanBeTriedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File blocked = new File(app.getFilesDir(), "blocked");
        // A regular file named blocked makes every folder path under it impossible to create.
        Files.write(blocked.toPath(), new byte[0]);
        MyApplication.wowDirectory = blocked + "/wow/";
        File made = new File(app.getFilesDir(), "made.mp4");
        SaveVideoActivity save = open(made).get();

        save.findViewById(R.id.iv_download).performClick();
        assertEquals("Failed to save video", ShadowToast.getTextOfLatestToast());
        // After the failure the source file is kept, and the share button starts nothing.
        assertTrue(made.exists());
        shadowOf(Looper.getMainLooper()).idle();
        save.findViewById(R.id.iv_more).performClick();
        assertNull(shadowOf(save).getNextStartedActivity());

        // With a usable folder the same screen saves successfully on a second try.
        MyApplication.wowDirectory = Environment.getExternalStorageDirectory() + "/wow/";
        shadowOf(Looper.getMainLooper()).idle();
        save.findViewById(R.id.iv_download).performClick();
        assertEquals("Video Saved to " + new File(MyApplication.wowDirectory).listFiles()[0].getPath(), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
