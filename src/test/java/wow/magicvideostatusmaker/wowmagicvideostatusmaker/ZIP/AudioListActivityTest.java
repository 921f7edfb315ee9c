/*
 * Exercises the audio picker end to end. The device's audio is a fixed MediaStore cursor, previews
 * use Robolectric's media player with given durations, and tests reach the picker's fields
 * directly. The first test picks a track, trims it in the cut sheet, returns it to the creator and
 * probes the encoded video with ffprobe. The second checks that preview players are released and
 * that a track that fails to load stays unselected. The third checks the cut sheet's time format.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.AppTestBase;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.fragment.AudioCutBottomFragment;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.modalclass.AudioClass;

public class AudioListActivityTest extends AppTestBase {

    @Test
    public void picksTrackInsideWindowAndEncodesWithIt() throws Exception {
        File track = File.createTempFile("tune", ".m4a");
        // Makes a real 3-second sine track at 8000 Hz, so the output's sample rate can show which
        // audio was used. This needs ffmpeg on the PATH.
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=3:sample_rate=8000", track.getPath()).start().waitFor();
        // Durations of 1999, 3000 and 420000 ms. The test expects only the 3000 ms track to be
        // listed, so the other two lie outside the durations the picker offers.
        deviceAudio(new Object[]{"Too short", "/music/short.m4a", 1999, "Album", 1},
                new Object[]{"Tune", track.getPath(), 3000, "Album", 2},
                new Object[]{"Too long", "/music/long.m4a", 420000, "Album", 3});
        // Every data source gets 3000 ms and no preparation delay, so preview players can prepare
        // and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));

        VideoCreatingActivity creator = VideoCreatingActivityTest.openCreator();
        creator.findViewById(R.id.fl_music_view).performClick();
        // The started intent is kept so the picker's result can be delivered against it later.
        Intent pick = shadowOf(creator).getNextStartedActivity();
        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class, pick).setup().get();
        // Rows load asynchronously, so the looper is driven until the first row is bound.
        waitFor(() -> picker.audioListRecyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, picker.audioListAdapter.getItemCount());
        View row = picker.audioListRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tune", ((TextView) row.findViewById(R.id.tv_audio_name)).getText().toString());

        row.performClick();
        assertTrue(picker.mediaPlayer.isPlaying());
        // The cut sheet is added by a fragment transaction, which the idle call runs before the
        // sheet is read.
        row.findViewById(R.id.cv_use).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioCutBottomFragment sheet = picker.cutBottomFragment;
        // A lift at x 10000, well past any bar width, moves the range handle. The sheet then shows
        // a start of 00:01, and the result carries start_time "1".
        sheet.crystalRangeSeekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 1, 0));
        assertEquals("00:01", sheet.cutStartTextView.getText().toString());
        sheet.useButton.performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("1", result.getStringExtra("start_time"));
        // The chosen track comes back as a Parcels-wrapped AudioClass under the audio_path extra.
        assertEquals(track.getPath(), ((AudioClass) Parcels.unwrap(result.getParcelableExtra("audio_path"))).getAudioPath());

        // The picker's result is handed to the creator as if the picker had finished.
        shadowOf(creator).receiveResult(pick, shadowOf(picker).getResultCode(), result);
        assertEquals("Tune", creator.changedMusicTextView.getText().toString());
        assertEquals(View.VISIBLE, creator.musicSelectionLayout.getVisibility());
        String video = VideoCreatingActivityTest.next(creator).getStringExtra("saved_file_path");
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=sample_rate", "-of", "csv=p=0", video).start();
        // ffprobe prints only the audio stream's sample rate, and 8000 matches the generated
        // track.
        assertEquals("8000", new String(probe.getInputStream().readAllBytes()).trim());
    }

    /** Serves these rows (name, path, duration in ms, album, album id) as the device's audio. */
    static void deviceAudio(Object[]... rows) {
        // The column names are MediaStore's audio columns, in the order each row's values are
        // given.
        MatrixCursor audio = new MatrixCursor(new String[]{"_display_name", "_data", "duration", "album", "album_id"});
        for (Object[] row : rows) {
            audio.addRow(row);
        }
        // Any query to the MediaStore authority returns this one cursor, whatever the URI,
        // projection, selection or order. The other provider operations do nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return audio; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    @Test
    public void previewPlayersAreReleasedAndATrackThatCannotPlayIsNotShownPlaying() throws Exception {
        deviceAudio(new Object[]{"Tune", "/music/tune.m4a", 3000, "Album", 1},
                new Object[]{"Broken", "/music/broken.m4a", 3000, "Album", 2});
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // setDataSource throws for this path only, which stands for a file that cannot be opened.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/music/broken.m4a"), new IOException("setDataSource failed."));
        ActivityController<AudioListActivity> controller = Robolectric.buildActivity(AudioListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("DURATION", 1)).setup();
        AudioListActivity picker = controller.get();
        waitFor(() -> picker.audioListRecyclerView.findViewHolderForAdapterPosition(1) != null);
        View tune = picker.audioListRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        View broken = picker.audioListRecyclerView.findViewHolderForAdapterPosition(1).itemView;

        tune.performClick();
        MediaPlayer tunePlayer = picker.mediaPlayer;
        assertTrue(tunePlayer.isPlaying());
        // Switching rows releases the playing preview (state END), and the failed row leaves no
        // selection (-1).
        broken.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tunePlayer).getState());
        assertEquals(-1, picker.audioListAdapter.selectedPosition);
        broken.performClick();
        // Repeated clicks on the failing row still leave no selection.
        broken.performClick();
        assertEquals(-1, picker.audioListAdapter.selectedPosition);

        MediaPlayer last = picker.mediaPlayer;
        // Running the full lifecycle to destroy has to release whatever player was current last.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    @Test
    public void cutSheetTimeShowsMinutesAndSecondsThenHours() {
        AudioCutBottomFragment sheet = new AudioCutBottomFragment();
        // Under an hour the format is mm:ss, so 59 gives 00:59. From 3600 on an hour field is
        // added, so 3725 seconds (1 h, 2 min, 5 s) gives 01:02:05.
        assertEquals("00:59", sheet.formatTime(59));
        assertEquals("01:00", sheet.formatTime(60));
        assertEquals("59:58", sheet.formatTime(3598));
        assertEquals("01:00:00", sheet.formatTime(3600));
        assertEquals("01:02:05", sheet.formatTime(3725));
    }
}
