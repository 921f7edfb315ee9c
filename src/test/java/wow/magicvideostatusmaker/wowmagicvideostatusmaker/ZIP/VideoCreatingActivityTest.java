/*
 * Drives VideoCreatingActivity end to end under Robolectric against the content server held in the
 * inherited server field. openCreator fetches and unpacks template t1 and opens the creator on it,
 * and next presses through to the hand-off to SaveVideoActivity. The tests cover picking and
 * cropping an image, a failing encode, the order of image slots, config decryption and the
 * replacement of tokens in filter strings. Each creator test calls openCreator first, because it
 * sets MyApplication.rootDirectory, which the activity reads.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.view.display.util.FileUtils;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoData;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.modalclass.AudioClass;

public class VideoCreatingActivityTest extends AppTestBase {

    /** Downloads template t1 from the content server into rootDirectory, unpacks it as VSA does and opens the creator on it. */
    static VideoCreatingActivity openCreator() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // rootDirectory is static and is set again on every call, as the app's files dir joined
        // with the root_directory string; the download and the unzip below both write under it.
        MyApplication.rootDirectory = new StringBuilder().append(app.getFilesDir().getAbsolutePath()).append(File.separator).append(app.getString(R.string.root_directory)).toString();
        VideoData video = null;
        // Scans the first page the server returns for the entry whose asset_name is t1.zip; if
        // none matches, video stays null and the next line fails with a NullPointerException.
        for (JsonElement item : server.page(server.token, 1, 1, 1).getAsJsonObject("data").getAsJsonArray("data")) {
            if (item.getAsJsonObject().get("asset_name").getAsString().equals("t1.zip")) video = new Gson().fromJson(item, VideoData.class);
        }
        // The archive is saved under rootDirectory, named by the last segment of its URL.
        File zip = new File(MyApplication.rootDirectory, new File(video.getBlackScreenVideo()).getName());
        zip.getParentFile().mkdirs();
        try (InputStream in = new URL(video.getBlackScreenVideo()).openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Unpacks into the folder FileUtils derives from the archive path, passing a trailing
        // separator as the destination.
        FileUtils.unzip(zip.getPath(), FileUtils.getTemplateFolder(zip.getPath()) + File.separator);
        // The template travels as a Parcels-wrapped VideoData under the "effect" extra; setup()
        // runs the activity through create, start and resume.
        VideoCreatingActivity creator = Robolectric.buildActivity(VideoCreatingActivity.class,
                new Intent(app, VideoCreatingActivity.class).putExtra("effect", Parcels.wrap(video))).setup().get();
        // Slots are filled asynchronously, so the creator is returned only once the adapter lists
        // at least one.
        waitFor(() -> creator.imageSelectionAdapter.getItemCount() > 0);
        return creator;
    }

    /** Taps "next", keeps the logo, and returns the intent that opens SaveVideoActivity once ffmpeg is done. */
    static Intent next(VideoCreatingActivity creator) {
        // Runs posted main-thread work first, so the click lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        creator.findViewById(R.id.cv_next).performClick();
        // Cancelling the remove-logo dialog keeps the logo and lets encoding start.
        creator.removeLogoDialog.findViewById(R.id.bt_cancel).performClick();
        // Encoding is asynchronous, and the save screen's intent appears only after it completes.
        waitFor(() -> shadowOf(creator).peekNextStartedActivity() != null);
        Intent save = shadowOf(creator).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), save.getComponent().getClassName());
        return save;
    }

    @Test
    public void createsVideoFromTemplateWithCroppedImage() throws Exception {
        VideoCreatingActivity creator = openCreator();
        // t1 has one image slot, and the adapter and the config's "images" array must agree on
        // that count.
        assertEquals(1, creator.imageSelectionAdapter.getItemCount());
        assertEquals(1, creator.config_json.getJSONArray("images").length());

        // Tapping the slot starts a picker; answering it with a local PNG must lead straight to a
        // crop request.
        creator.imageSelectionRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_image_select).performClick();
        Intent pick = shadowOf(creator).getNextStartedActivity();
        shadowOf(creator).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("stubs/data/files/thumb.png").getAbsoluteFile())));
        Intent crop = shadowOf(creator).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop must be locked to 9:16: the ratio of the two extras is compared with zero
        // tolerance, for example 9 / 16 = 0.5625.
        assertEquals(9f / 16f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0) / crop.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0), 0);
        // create() alone runs the cropper far enough to give a result code and intent, which are
        // fed back to the creator as its crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(creator).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        String cropped = ((Uri) crop.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath();
        // The file at the crop's output URI replaces the slot's image path and must not be empty.
        assertEquals(cropped, creator.imageSelectionAdapter.imagePaths.get(0));
        assertTrue(new File(cropped).length() > 0);

        float[] progress = {0};
        // Keeps the largest value reported, so any progress above zero during encoding passes.
        creator.progressView.setOnProgressChangedListener(value -> progress[0] = Math.max(progress[0], value));
        File video = new File(next(creator).getStringExtra("saved_file_path"));
        assertTrue(progress[0] > 0);
        // Bytes 4 to 7 of an MP4 file hold the type of its first box, "ftyp", so this checks that
        // the output is an MP4 container.
        byte[] head = Arrays.copyOfRange(Files.readAllBytes(video.toPath()), 4, 8);
        assertArrayEquals("ftyp".getBytes(), head);
    }

    @Test
    public void failedEncodingClosesTheProgressDialogAndSaysSo() throws Exception {
        VideoCreatingActivity creator = openCreator();
        // Music is picked through the music screen; the returned AudioClass points at a path on
        // which the test expects encoding to fail.
        creator.findViewById(R.id.fl_music_view).performClick();
        Intent pick = shadowOf(creator).getNextStartedActivity();
        AudioClass gone = new AudioClass("Gone", "/music/gone.m4a", 3000, null, "Album");
        shadowOf(creator).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("start_time", "0").putExtra("audio_path", Parcels.wrap(gone)));
        shadowOf(Looper.getMainLooper()).idle();
        creator.findViewById(R.id.cv_next).performClick();
        creator.removeLogoDialog.findViewById(R.id.bt_cancel).performClick();
        // The progress dialog opens synchronously on the click and must close again once encoding
        // fails, leaving a toast and no save screen started.
        assertTrue(creator.creatingVideoDialog.isShowing());
        waitFor(() -> !creator.creatingVideoDialog.isShowing());
        assertEquals("Failed to create video", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(creator).getNextStartedActivity());
    }

    @Test
    public void imagesFillTheTemplateSlotsInNumberOrder() throws Exception {
        // The first creator serves only to unpack the template and provide workDirectory, which
        // holds image1.jpg.
        VideoCreatingActivity first = openCreator();
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            File image = new File(first.workDirectory, "image" + i + ".jpg");
            // image2 to image12 are copies of image1, giving twelve files whose names sort
            // differently as text and as numbers.
            if (i > 1) {
                Files.copy(new File(first.workDirectory, "image1.jpg").toPath(), image.toPath());
            }
            images.add(image.getAbsolutePath());
        }
        // A second creator on the same intent reads the filled folder. Its paths must run image1,
        // image2, …, image12 in numeric order, not image1, image10, image11, image12, image2 as
        // plain string order would give.
        VideoCreatingActivity creator = Robolectric.buildActivity(VideoCreatingActivity.class, first.getIntent()).setup().get();
        waitFor(() -> creator.imageSelectionAdapter.getItemCount() > 0);
        assertEquals(images, creator.imagePaths);
    }

    @Test
    public void decryptFileContentRejectsEmptyAndBadHexAndDropsAnOddDigit() throws Exception {
        String hex = new String(Files.readAllBytes(Paths.get("stubs/data/templates/t1/system_log.txt"))).trim();
        // Appending one hex digit makes the length odd; the extra digit is dropped and the result
        // still equals the plain config.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/data/configs/t1.json"))), VideoCreatingActivity.decryptFileContent(file(hex + "7")));
        // Input made only of line breaks is treated as empty and fails with the "Empty string"
        // message.
        assertEquals("Empty string", assertThrows(Exception.class, () -> VideoCreatingActivity.decryptFileContent(file("\n\n"))).getMessage());
        // A non-hex first character and a single lone digit both fail with messages prefixed
        // "[decrypt] ".
        assertTrue(assertThrows(Exception.class, () -> VideoCreatingActivity.decryptFileContent(file("g" + hex.substring(1)))).getMessage().startsWith("[decrypt] "));
        assertTrue(assertThrows(Exception.class, () -> VideoCreatingActivity.decryptFileContent(file("a"))).getMessage().startsWith("[decrypt] "));
    }

    /**
     * Writes the text to a new temp file, since decryptFileContent reads from a File.
     */
    static File file(String text) throws Exception {
        File file = File.createTempFile("config", ".txt");
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    @Test
    public void replaceFilterPlaceholdersReplacesEveryTokenAndKeepsUnknownOnes() {
        // {system} becomes -filter_complex, {logdash} and {pythono} become overlay, every
        // {dashcode} becomes -map, and the unknown {other} is left as it is. The activity is
        // constructed directly, with no lifecycle calls.
        assertEquals("-filter_complex [0]overlay=x=30:y=(main_h-overlay_h) -map [v] -map 0:a {other}",
                new VideoCreatingActivity().replaceFilterPlaceholders("{system} [0]{logdash}=x=30:y=(main_h-{pythono}_h) {dashcode} [v] {dashcode} 0:a {other}"));
    }
}
