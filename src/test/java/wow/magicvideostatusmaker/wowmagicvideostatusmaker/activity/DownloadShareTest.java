/*
 * Checks template downloads and video sharing from the home tiles, the preview and search. A
 * download unpacks the template under rootDirectory, records it in templateDB and raises the
 * server's download count. A share fetches the original video once into shareVideoDirectory and
 * sends a chooser. A transfer that drops leaves no file and no row, and the buttons return to
 * their earlier state. last drains the started intents so each check sees only what the step
 * before it started.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.database.TemplateDbHelper;
import app.video.tab.VideoTabFragment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;

import lib.view.display.util.FileUtils;

import org.junit.Test;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoData;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.VideoCreatingActivity;

public class DownloadShareTest extends AppTestBase {

    /** SplashScreen with storage granted, then the VSA it starts. */
    /** Takes every started intent and returns the last one (null when none). */
    static Intent last(Activity activity) {
        // Robolectric queues started intents; draining them all leaves the queue empty, so a later
        // call sees only intents started after this one.
        Intent intent, last = null;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) last = intent;
        return last;
    }

    static int downloads(int id) {
        // Reads the count while holding server.videos, so it is not read in the middle of an
        // update by code that locks the same object.
        synchronized (server.videos) {
            return server.video(id).get("is_download").getAsInt();
        }
    }

    static void assertTemplateInstalled(Activity activity, VideoData video) {
        String folder = FileUtils.getAssetFolderName(video.getAssetName());
        // The unpacked folder must hold exactly the files of the template's source folder. List
        // order is not fixed, so both lists are sorted; a missing folder gives null and fails the
        // comparison.
        String[] expected = new File("stubs/data/templates", folder).list(), unpacked = new File(MyApplication.rootDirectory, folder).list();
        Arrays.sort(expected);
        if (unpacked != null) Arrays.sort(unpacked);
        assertArrayEquals(expected, unpacked);
        // Exactly one templateDB row must match the title and black-screen URL, so a repeated
        // insert would also fail.
        assertEquals(1, new TemplateDbHelper(activity).getReadableDatabase()
                .rawQuery("select * from templateDB where video_name = ? and blackvideo = ?", new String[]{video.getTitle(), video.getBlackScreenVideo()}).getCount());
    }

    @Test
    public void previewDownloadInstallsTemplateAndOpensCreator() {
        VSA vsa = HomeTest.start(0);
        VideoTabFragment.VideoAdapter.VideoViewHolder tile = HomeTest.row(HomeTest.tab(vsa, 0), 0);
        VideoData video = vsa.fragments.get(0).adapter.videos.get(0);
        // With the counter at 1, the first preview shows no interstitial, so the preview opens at
        // once.
        MyApplication.interstitialCounter = 1;
        tile.thumbnail.performClick();
        assertEquals("Download", vsa.createText.getText().toString());
        // Drains the intents started so far, so the last one afterwards comes from the download.
        last(vsa);
        vsa.createText.performClick();
        // The label changes from "Download" to "Use now" once the template is installed, and then
        // the creator is started.
        waitFor(() -> "Use now".contentEquals(vsa.createText.getText()));
        assertTemplateInstalled(vsa, video);
        assertEquals(VideoCreatingActivity.class.getName(), last(vsa).getComponent().getClassName());
    }

    @Test
    public void tileDownloadInstallsTemplateAndReportsIt() {
        VSA vsa = HomeTest.start(0);
        VideoTabFragment.VideoAdapter.VideoViewHolder tile = HomeTest.row(HomeTest.tab(vsa, 0), 1);
        VideoData video = vsa.fragments.get(0).adapter.videos.get(1);
        // Snapshot of the server's download count, which must rise once the tile's download
        // finishes.
        int before = downloads(video.getId());
        last(vsa);
        tile.nextButton.performClick();
        waitFor(() -> "Use now".contentEquals(tile.actionText.getText()) && downloads(video.getId()) > before);
        assertTemplateInstalled(vsa, video);
        // A tile download installs the template without opening the creator.
        assertNull(last(vsa));
    }

    @Test
    public void tileShareFetchesOriginalOnceAndSendsChooser() {
        VSA vsa = HomeTest.start(0);
        VideoTabFragment.VideoAdapter.VideoViewHolder tile = HomeTest.row(HomeTest.tab(vsa, 0), 0);
        last(vsa);
        tile.shareButton.performClick();
        waitFor(() -> shadowOf(vsa).peekNextStartedActivity() != null);
        // The first share downloads the original into shareVideoDirectory before the chooser
        // appears, and its length must equal that of the source file.
        assertShareChooser(last(vsa));
        assertEquals(new File("stubs/data/files/video.mp4").length(), new File(MyApplication.shareVideoDirectory, "video.mp4").length());
        tile.shareButton.performClick();
        // the kept original is shared at once, with no download in between
        assertShareChooser(last(vsa));
    }

    @Test
    public void searchDownloadsThatDropKeepNoFileAndClaimNothing() throws Exception {
        VSA vsa = HomeTest.start(0);
        HomeTest.tab(vsa, 0);
        SeorAct search = SearchTest.search(vsa, "Status 12");
        // A local server on a free port that sends headers and a kilobyte of body, then throws, so
        // the client sees the transfer break off partway.
        HttpServer dropping = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // a kilobyte of the body, then the connection drops
        dropping.createContext("/", ex -> {
            // Length 0 in sendResponseHeaders means chunked encoding with no declared size.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(new byte[1024]);
            ex.getResponseBody().flush();
            throw new IOException("dropped");
        });
        dropping.start();
        VideoData video = search.videoModel.getData().getData().get(0);
        // Both URLs of the first search result point at the dropping server.
        video.setBlackScreenVideo("http://127.0.0.1:" + dropping.getAddress().getPort() + "/dropped.zip");
        video.setOriginalVideo("http://127.0.0.1:" + dropping.getAddress().getPort() + "/dropped.mp4");
        File template = new File(MyApplication.rootDirectory, "dropped.zip");
        View row = search.gridView.getAdapter().getView(0, null, search.gridView);
        row.findViewById(R.id.iv_next).performClick();
        // The next button is hidden while downloading and is shown again when the attempt ends.
        waitFor(() -> row.findViewById(R.id.iv_next).getVisibility() == View.VISIBLE);
        assertEquals("Download", ((TextView) row.findViewById(R.id.tv_create)).getText().toString());
        // The partial archive must not be left at its target path.
        assertFalse(template.exists());

        last(search);
        row.findViewById(R.id.iv_share).performClick();
        waitFor(() -> row.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE);
        // A failed share starts no activity and leaves no partial video.
        assertNull(last(search));
        assertFalse(new File(MyApplication.shareVideoDirectory, "dropped.mp4").exists());

        // Selecting the row and pressing create downloads through the preview's button; it too
        // must go back to "Download", with no file and no templateDB row.
        row.performClick();
        search.createButton.performClick();
        waitFor(() -> search.createButton.getVisibility() == View.VISIBLE);
        assertEquals("Download", search.createButton.getText().toString());
        assertFalse(template.exists());
        assertEquals(0, new TemplateDbHelper(search).getReadableDatabase()
                .rawQuery("select * from templateDB where blackvideo = ?", new String[]{video.getBlackScreenVideo()}).getCount());
        dropping.stop(0);
    }

    static void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose stream is a content URI, under the app's
        // package authority, that ends in video.mp4.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("wow.magicvideostatusmaker.wowmagicvideostatusmaker", uri.getAuthority());
        assertEquals("video.mp4", uri.getLastPathSegment());
    }
}
