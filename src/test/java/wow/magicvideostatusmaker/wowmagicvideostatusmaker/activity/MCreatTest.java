/*
 * Tests for the MCreat screen, which lists the files in MyApplication.wowDirectory. Each test
 * points wowDirectory at a "wow" folder under Robolectric's external storage, creates that folder,
 * and makes empty files with chosen modification times through creation(). It then builds the
 * activity and waits until the RecyclerView has bound the rows it needs before reading their names
 * through name(). The tests cover the empty view, newest-first order and delete on confirm, then
 * FileDateComparator on its own, then repeated plays with the ads dialog and a share of the last
 * played file.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.creator.listeners.FileDateComparator;
import app.ui.dialog.AdsLoadingDialogFragment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class MCreatTest extends AppTestBase {

    /**
     * Makes an empty file in wowDirectory and sets its modification time in milliseconds.
     * createNewFile returns false for a file that already exists, so an existing file is kept and
     * only its time is reset. The test times are 1,000,000 to 3,000,000 ms, a thousand seconds
     * apart, so their order survives file systems that round times to whole seconds.
     */
    static File creation(String name, long modified) throws Exception {
        File file = new File(MyApplication.wowDirectory, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so callers
     * must wait for the row first or this throws a NullPointerException.
     */
    static String name(MCreat screen, int position) {
        return ((TextView) screen.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listsCreationsNewestFirstShowsEmptyViewAndDeletesOnConfirm() throws Exception {
        // wowDirectory is static, so every test sets it again. The folder is made before the first
        // activity is built, so that activity lists an existing folder that holds nothing.
        MyApplication.wowDirectory = Environment.getExternalStorageDirectory() + "/wow/";
        MyApplication.createDirectory(MyApplication.wowDirectory);
        // This activity is built before any file exists, so the empty view must show.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MCreat.class).setup().get().emptyView.getVisibility());

        creation("b.mp4", 1000000);
        File newest = creation("a.mp4", 3000000);
        creation("c.mp4", 2000000);
        MCreat screen = Robolectric.buildActivity(MCreat.class).setup().get();
        // Waiting for position 2, the third row, means all three rows are bound before their names
        // are read.
        waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(2) != null);
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        // Newest first by modification time: a.mp4 at 3,000,000 ms, then c.mp4 at 2,000,000, then
        // b.mp4 at 1,000,000.
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4"), Arrays.asList(name(screen, 0), name(screen, 1), name(screen, 2)));

        // Tapping delete on row 0 (a.mp4) only opens a confirmation dialog; the file must still be
        // removed only after the positive button.
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newest.exists());
        // After the delete the list shrinks to two rows and c.mp4 moves up to the top.
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("c.mp4", name(screen, 0));
    }

    @Test
    public void newestFirstPutsFilesWithoutATimeLast() throws Exception {
        MyApplication.wowDirectory = Environment.getExternalStorageDirectory() + "/wow/";
        MyApplication.createDirectory(MyApplication.wowDirectory);
        // missing is never created, so File.lastModified gives 0 for it.
        File old = creation("old.mp4", 1000000), missing = new File(MyApplication.wowDirectory, "gone.mp4"), recent = creation("new.mp4", 2000000);
        // missing is placed first so the sort has to move it to the end.
        File[] files = {missing, old, recent};
        // The comparator is built with null and must still order the files: newest first, with the
        // file that has no time last.
        Arrays.sort(files, new FileDateComparator(null));
        assertArrayEquals(new File[]{recent, old, missing}, files);
    }

    @Test
    public void everyThirdPlayClosesTheAdsDialogPlaysAndSharesThatCreation() throws Exception {
        MyApplication.wowDirectory = Environment.getExternalStorageDirectory() + "/wow/";
        MyApplication.createDirectory(MyApplication.wowDirectory);
        creation("a.mp4", 1000000);
        creation("b.mp4", 2000000);
        // This value is set before the screen is built, so the screen reads it from the start.
        MyApplication.videoState = 1;
        MCreat screen = Robolectric.buildActivity(MCreat.class).setup().get();
        waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // a.mp4 twice, then b.mp4 on the third play, which takes the ads dialog
        for (int play = 0; play < 3; play++) {
            // Each round closes the open player before tapping the next thumbnail.
            screen.closeButton.performClick();
            // With b.mp4 newer, the list shows b.mp4 at position 0 and a.mp4 at position 1.
            screen.recyclerView.findViewHolderForAdapterPosition(play < 2 ? 1 : 0).itemView.findViewById(R.id.video_thumb).performClick();
        }
        // Advances the main looper by two seconds, so the delayed work that follows the third play
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No AdsLoadingDialogFragment may still be added once the delayed work is done.
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            assertFalse(fragment instanceof AdsLoadingDialogFragment && fragment.isAdded());
        }
        assertTrue(screen.videoView.playing);
        screen.shareButton.performClick();
        // The share goes out wrapped, so the SEND intent is read from EXTRA_INTENT of the started
        // intent.
        Intent send = DownloadShareTest.last(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream must be b.mp4, the file of the third and last play.
        assertEquals("b.mp4", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }
}
