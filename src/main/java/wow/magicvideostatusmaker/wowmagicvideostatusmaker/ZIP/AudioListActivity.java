/*
 * Lets the user pick an audio track from device storage, preview it, choose a start point and
 * return that choice to the calling screen. onCreate reads the minimum length, sets up the list
 * and starts AudioLoadTask. That task queries MediaStore off the UI thread, keeps tracks whose
 * length fits the window, and then attaches AudioListAdapter on the UI thread. togglePlayback and
 * openCutFragment take a row index into audioList and share selectedAudio with setResultAndFinish,
 * which returns the track and start second as the activity result.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ui.AdManager;

import app.video.core.decoration.SpacingItemDecoration;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

import org.parceler.Parcels;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.adapter.AudioListAdapter;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.fragment.AudioCutBottomFragment;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.modalclass.AudioClass;

public class AudioListActivity extends AppCompatActivity {

    public Handler handler = new Handler();

    public RecyclerView audioListRecyclerView;
    public AudioListAdapter audioListAdapter;

    public RelativeLayout audioErrorView;

    public AudioCutBottomFragment cutBottomFragment;

    /**
     * Both hold row positions, with -1 meaning none, and togglePlayback leaves at most one of them
     * pointing at a row.
     */
    public int playingIndex = -1;
    public int pausedIndex = -1;
    public Context appContext;
    public MediaPlayer mediaPlayer;

    public ArrayList<AudioClass> audioList = new ArrayList<>();

    /**
     * This is the minimum track length in seconds, used by the list filter and the cut sheet.
     * onCreate replaces the 22 with the DURATION extra, which reads as 0 when absent.
     */
    public int minDurationSeconds = 22;
    public Uri audioContentUri;
    public Cursor audioCursor;
    public ContentResolver contentResolver;
    public ImageButton backButton;
    public Uri albumArtUri;
    public AudioClass selectedAudio;
    public AdView adView;

    public AudioListActivity() {
        // A player exists before any row is tapped, so onPause, onDestroy and the first
        // togglePlayback always have one to pause or release.
        this.mediaPlayer = new MediaPlayer();
        this.minDurationSeconds = 22;
        // AudioLoadTask appends each track's album id to this base to build its art URI.
        this.albumArtUri = Uri.parse("content://media/external/audio/albumart");
    }



    public void openCutFragment(int i) {



        AudioClass ac = this.audioList.get(i);
        // The sheet cuts the item at i, which setResultAndFinish then returns.
        this.selectedAudio = ac;


        Bundle bundle = new Bundle();
        // Duration comes from the item at i. fixGap passes the minimum length in seconds.
        bundle.putInt("duration", ac.getDuration());
        bundle.putInt("fixGap", this.minDurationSeconds);
        // With cancel turned off, back presses and touches outside do not dismiss the sheet.
        this.cutBottomFragment.setCancelable(false);
        this.cutBottomFragment.setArguments(bundle);
        this.cutBottomFragment.show(getSupportFragmentManager(), this.cutBottomFragment.getTag());

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_audio_list);

        // Binding fills audioListRecyclerView, audioErrorView and backButton, so it must run
        // before the lines below use them.
        ButterKnife.bind(this);

        appContext = getApplicationContext();
        Intent intent = getIntent();

        // For example, DURATION 30 lists only tracks from 30 up to 419 seconds.
        this.minDurationSeconds = intent.getIntExtra("DURATION", 0);
        this.audioListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.audioListRecyclerView.addItemDecoration(new SpacingItemDecoration(getApplicationContext()));
        this.cutBottomFragment = new AudioCutBottomFragment();

        // audioList starts empty here, and the adapter is attached only in onPostExecute.
        new AudioLoadTask().execute();

        adView = findViewById(R.id.smart_banner);
        AdManager.loadBanner(adView);


    }

    public class AudioLoadTask extends AsyncTask<Void,Void,Void>{
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public Void doInBackground(Void... voids) {
            ContentResolver contentResolver = AudioListActivity.this.appContext.getContentResolver();
            AudioListActivity.this.contentResolver = contentResolver;

            AudioListActivity.this.audioContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver2 = AudioListActivity.this.contentResolver;
            // A null projection and a null selection return every column of every row, so all
            // filtering happens in the loop below.
            AudioListActivity.this.audioCursor = contentResolver2.query(AudioListActivity.this.audioContentUri, null, null, null, null);
            if (audioCursor != null) {
                while (audioCursor.moveToNext()) {
                    int durationMs = audioCursor.getInt(audioCursor.getColumnIndexOrThrow("duration"));
                    // Integer division truncates, so 22999 ms counts as 22 s and passes a
                    // 22-second minimum, while 420000 ms gives 420 and is dropped.
                    int seconds = durationMs / 1000;

                    // Only tracks at least the requested length and shorter than 7 minutes
                    if (seconds >= minDurationSeconds && seconds < 420) {
                        String string = audioCursor.getString(audioCursor.getColumnIndexOrThrow("_data"));
                        String string2 = audioCursor.getString(audioCursor.getColumnIndexOrThrow("_display_name"));
                        String string3 = audioCursor.getString(audioCursor.getColumnIndex("album"));
                        // The stored duration stays in milliseconds. With album_id 5, the art URI
                        // becomes the albumart base followed by /5.
                        audioList.add(new AudioClass(string2, string, durationMs, ContentUris.withAppendedId(albumArtUri, audioCursor.getLong(audioCursor.getColumnIndexOrThrow("album_id"))), string3));
                    }
                }
                AudioListActivity.this.audioCursor.close();

                // Views may only be touched on the UI thread, so the empty check is posted there
                // from the background thread.
                AudioListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateEmptyView();
                    }
                });
            }


            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {


                // onPostExecute runs on the UI thread once the loop ends, so the adapter sees the
                // fully built list.
                AudioListActivity.this.audioListAdapter = new AudioListAdapter(AudioListActivity.this,audioList);
                AudioListActivity.this.audioListRecyclerView.setAdapter(AudioListActivity.this.audioListAdapter);



        }
    }


    /**
     * i is the start second, sent as a string under start_time, and the track is wrapped with
     * Parceler under audio_path.
     */
    public void setResultAndFinish(int i) {

        Intent retunIntent = new Intent();
        retunIntent.putExtra("start_time", String.valueOf(i));
        retunIntent.putExtra("audio_path", Parcels.wrap(selectedAudio));
        setResult(Activity.RESULT_OK, retunIntent);

        finish();
    }

    public void seekToSecond(int i) {
        // MediaPlayer seeks in milliseconds, so 12 becomes 12000.
        this.mediaPlayer.seekTo(i * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending handler work is cleared before the player is released, so nothing queued runs
        // against a released player.
        this.handler.removeCallbacksAndMessages(null);
        this.mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mediaPlayer.pause();
    }

    public void onClickBack() {
        onBackPressed();
    }

    /**
     * A tap on the paused row resumes it, and a tap on the playing row pauses it. A tap on any
     * other row starts that track from the beginning.
     */
    public void togglePlayback(int i) {
        if (this.pausedIndex == i) {
            this.pausedIndex = -1;
            this.playingIndex = i;
            audioListAdapter.setSelectedPosition(this.playingIndex, this.pausedIndex);
            // Resuming reuses the already prepared player, so playback continues from where it was
            // paused.
            this.mediaPlayer.start();
        } else if (this.playingIndex == i) {
            this.playingIndex = -1;
            this.pausedIndex = i;
            audioListAdapter.setSelectedPosition(this.playingIndex, this.pausedIndex);
            this.mediaPlayer.pause();
        } else {
            int i2 = 0;
            this.playingIndex = i;
            this.pausedIndex = -1;
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
            this.mediaPlayer.release();
            try {
                // Each new item gets a fresh player. The previous one is released, not reused.
                this.mediaPlayer = new MediaPlayer();
                this.selectedAudio = this.audioList.get(i);
                this.mediaPlayer.setDataSource(this.selectedAudio.getAudioPath());
                // prepare works synchronously on the calling thread. A source that cannot be
                // opened throws IOException and lands in the catch below.
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();

                i2 = this.mediaPlayer.getDuration();
                StringBuilder sb = new StringBuilder();
                sb.append(" ");
                sb.append(i2);

                this.audioListAdapter.setSelectedPosition(this.playingIndex, this.pausedIndex);
            } catch (IOException e) {
                e.printStackTrace();
                // The track cannot play, so no row is playing and the next tap on it starts it again.
                this.playingIndex = -1;
                this.audioListAdapter.setSelectedPosition(this.playingIndex, this.pausedIndex);
            }
        }
    }

    /**
     * This only hides the list when nothing passed the filter; nothing here shows it again.
     */
    public void updateEmptyView() {
        if (this.audioList.size() == 0) {
            this.audioListRecyclerView.setVisibility(View.GONE);
            this.audioErrorView.setVisibility(View.VISIBLE);
        }
    }
}
