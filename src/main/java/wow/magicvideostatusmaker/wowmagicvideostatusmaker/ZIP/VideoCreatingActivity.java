/*
 * Lets the user swap the pictures and music of a video template, plays the template's sample video
 * in a looping preview, and renders a new video by building an FFmpeg argument list from a
 * decrypted JSON config. onCreate unwraps the template data, builds the dialogs and the image
 * strip, and starts LoadTask. LoadTask scans the template folder in the background for images,
 * flag files, the preview video and the config, then sizes and starts the player. Gallery, crop,
 * editor and audio picks come back through onActivityResult and replace entries in imagePaths,
 * which must stay aligned by index with the config's images array. Next opens the logo dialog,
 * whose choices lead to startEncoding; it picks one of three command builders from the flag files
 * found, and a successful run opens the save screen with outputPath.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;


import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.OnProgressChangedListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;
import iamutkarshtiwari.github.io.ananas.editimage.ImageEditorIntentBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

import app.video.core.FileCipher;
import app.video.core.ActivityClock;
import app.video.core.ApplyPlayerRunnable;
import app.audio.cut.model.CutRange;
import app.ads.ui.AdManager;
import lib.view.display.util.FileUtils;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoData;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.adapter.ImageSelectionAdapter;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.modalclass.AudioClass;

/**
 * Holds the editing state shared by the loader, the pickers and the three command builders. Most
 * fields are public and are written on one path and read on another, so the order in which
 * onCreate, LoadTask and the user actions run matters.
 */
public class VideoCreatingActivity extends AppCompatActivity {

    public AdView adView;
    @BindView(R.id.imageSelectionRecyclerView)
    public RecyclerView imageSelectionRecyclerView;
    @BindView(R.id.musicSelectionLayout)
    public LinearLayout musicSelectionLayout;
    @BindView(R.id.changedMusictextView)
    public TextView changedMusicTextView;
    @BindView(R.id.videoPreviewLayout)
    public RelativeLayout videoPreviewLayout;
    /**
     * Not bound by ButterKnife, because it sits inside the creating dialog's layout. It is looked
     * up in setupCreatingDialog, so it stays null until that method has run.
     */
    public CircleProgressView progressView;
    @BindView(R.id.playerParentCardView)
    public CardView playerParentCardView;
    @BindView(R.id.playerparent_layout)
    public RelativeLayout playerParentLayout;
    @BindView(R.id.playerView)
    public PlayerView playerView;
    @BindView(R.id.music_iv)
    public ImageView musicImageView;
    @BindView(R.id.music_iv_frame)
    public FrameLayout musicFramelayout;
    /**
     * Unwrapped from the "effect" intent extra in onCreate and passed on unchanged to the save
     * screen. Nearly every other method depends on it, so onCreate reads it before anything else
     * uses it.
     */
    public VideoData videoData;
    /**
     * Fallback crop ratio for startCrop when the config gives no aspect for the picked image. It
     * is 16:9 by default, and fitPlayerToHeight switches it to 9:16 for templates 540 pixels wide.
     */
    public float aspectRatioX = 16, aspectRatioY = 9;
    public Handler timerHandler = new Handler();
    /**
     * Each command builder sets it before FFmpeg starts, and openSaveActivity hands it to the save
     * screen; it stays empty until the first encode.
     */
    public String outputPath = "";
    /**
     * Window that the ended-state handler seeks back to. Nothing in this class changes it, so the
     * seek always targets window 0.
     */
    public int currentWindowIndex = 0;
    /**
     * Folder name that FileUtils derives from the template's asset name in LoadTask. The builders
     * join it to the base directory to locate initial and static input files.
     */
    public String assetFolder = "";
    public ImageSelectionAdapter imageSelectionAdapter;
    public boolean playbackReady = false;
    public ArrayList<String> imagePaths = new ArrayList<>(); // path of all images
    public Dialog goBackDialog;
    /**
     * True while the preview is meant to be playing. Each tap on the player card flips it, after
     * choosing between pause and resume.
     */
    public boolean playerVisible = true;
    public Dialog creatingVideoDialog;
    /**
     * Set when FFmpeg reports success and cleared again in openSaveActivity, which the same
     * callback chain reaches.
     */
    public boolean videoCreated = false;
    public long playbackPosition = 0;
    public Handler progressHandler = new Handler();
    /**
     * startTime stays empty until an audio pick returns and is then passed to FFmpeg as the -ss
     * seek for the audio input. inputVideoPath starts as the template's original video and is
     * replaced by a local output.mp4 if LoadTask finds one.
     */
    public String startTime = "", inputVideoPath = "";
    /**
     * Null means no music was picked. Every builder branches on this to choose between audio-copy
     * arguments and the config's with-audio sections.
     */
    public AudioClass selectedAudio;
    /**
     * selectedImageIndex is the slot being replaced and survives the trip to the picker, the crop
     * screen or the editor. durationSeconds starts at 23 and is overwritten from videoData; it
     * sets the watermark timing and is passed to the audio picker.
     */
    public int selectedImageIndex = 0, durationSeconds = 23;
    /**
     * updateProgress reads this; the ring only moves once its time is above zero.
     */
    public Statistics encodingStatistics;
    public Dialog removeLogoDialog;
    /**
     * Carries FFmpeg statistics to the main thread. onDestroy clears its queue so no queued update
     * runs after the activity is gone.
     */
    public Handler mainHandler = new Handler();
    /**
     * hasNewFileOne and hasNewFileTwo record whether newfile.txt and newfile2.txt exist in the
     * template folder, and they decide which builder startEncoding runs. useRemoveLogoWatermark
     * picks the second watermark image and is only set true after the share step returns OK.
     */
    public boolean hasNewFileOne = false, hasNewFileTwo = false, useRemoveLogoWatermark = false;
    public File workDirectory;
    /**
     * One crop ratio for each config image entry that has an "aspect" object, in config order.
     * startCrop looks it up by image index.
     */
    public ArrayList<CutRange> aspectRatios = new ArrayList<>();
    public DefaultHttpDataSourceFactory mediaDataSourceFactory;
    public ExtractorsFactory extractorsFactory;
    /**
     * Null until LoadTask parses a config file. The builders call getJSONArray on it directly, so
     * with no config they throw at once, log the error, and start nothing.
     */
    public JSONObject config_json;

    /**
     * Hands the activity to ApplyPlayerRunnable, which stores the statistics and updates the
     * progress ring.
     */
    public class VideoHolder {
        public final VideoCreatingActivity activity = VideoCreatingActivity.this;
    }

    /**
     * AsyncTask.execute runs doInBackground on a worker thread and onPostExecute on the main
     * thread. The fields filled during the scan are therefore in place by the time the player and
     * image strip are set up.
     */
    public class LoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {

            // assetFolder and durationSeconds must be set before any builder runs, since both feed
            // into the command.
            assetFolder = FileUtils.getAssetFolderName(videoData.getAssetName());
            durationSeconds = videoData.getSecond();


            // The base directory string and the folder name are joined with no separator added,
            // the same way the builders join them. If the folder is missing, no images, flags or
            // config are found, and the preview falls back to the original video.
            workDirectory = new File(FileUtils.getBaseDirectory(VideoCreatingActivity.this) + assetFolder);
            if (workDirectory.exists()) {
                // Files are classified by name, and the first matching rule wins. "output.mp4" is
                // never taken as an image, and a name holding "image" goes to imagePaths even if
                // it also holds "system_log". Every builder pairs imagePaths.get(i) with images[i], so
                // imagePaths is sorted by name below.
                for (File temp : workDirectory.listFiles()) {
                    // A local output.mp4 replaces the preview source that onCreate took from
                    // videoData.
                    if (temp.getName().equals("output.mp4")) {
                        inputVideoPath = temp.getAbsolutePath();
                    } else if (temp.getName().contains("image") || temp.getName().contains("img")) {
                        imagePaths.add(temp.getAbsolutePath());
                    } else if (temp.getName().contentEquals("newfile.txt")) {
                        // Only the presence of these two files matters; their content is never
                        // read. If both exist, startEncoding prefers newfile.txt.
                        hasNewFileOne = true;
                    } else if (temp.getName().contentEquals("newfile2.txt")) {
                        hasNewFileTwo = true;
                    } else if (temp.getName().contains("system_log") || temp.getName().contains("python")) {
                        try {
                            // decryptFileContent throws on an empty file or a failed decryption.
                            // The outer catch logs the error and leaves config_json as it was.
                            String decryptedContent = decryptFileContent(temp.getAbsoluteFile());
                            // join the decrypted lines into a single JSON string
                            String jsonText = "";
                            try {
                                Reader reader = new StringReader(decryptedContent);
                                BufferedReader lineReader = new BufferedReader(reader);
                                StringBuilder jsonBuilder = new StringBuilder();
                                String line;
                                while ((line = lineReader.readLine()) != null) {
                                    jsonBuilder.append(line);
                                }
                                reader.close();
                                jsonText = jsonBuilder.toString();
                            } catch (Throwable ignored) {
                            }
                            // If reading the lines failed, jsonText is still empty, so this
                            // constructor throws and the error is logged by the catch below.
                            config_json = new JSONObject(jsonText);
                            new StringBuilder().append("").append(config_json);
                            JSONArray images = config_json.getJSONArray("images");

                            for (int i = 0; i < images.length(); i++) {
                                JSONObject object = images.getJSONObject(i);
                                // Entries without an "aspect" object add nothing. After such an
                                // entry, aspectRatios indices no longer line up with image
                                // indices; for example, with aspects only on entries 0 and 2,
                                // entry 2's ratio sits at index 1.
                                if (object.has("aspect")) {
                                    JSONObject aspect = object.getJSONObject("aspect");
                                    aspectRatios.add(new Gson().fromJson(aspect.toString(), CutRange.class));
                                }
                            }
                        } catch (Throwable t) {
                            Log.e("JSONParser>>>", Log.getStackTraceString(t));
                        }
                    }
                }
                // listFiles returns the folder in no set order. Names are put in number order, so
                // image2 comes before image10.
                Collections.sort(imagePaths, new Comparator<String>() {
                    @Override
                    public int compare(String a, String b) {
                        // For example, "/d/image2.png" has 13 characters and "/d/image10.png" has
                        // 14, so image2 comes first; at equal lengths the order is alphabetical,
                        // so image3 precedes image7. This matches number order only when the names
                        // share the same stem and extension: "img9.jpg" sorts before "image1.png"
                        // just because it is shorter.
                        return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
                    }
                });
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            // A width of 540 marks a portrait template. It gets a player fitted to the screen
            // height and a 9:16 default crop ratio; every other width is fitted to the screen
            // width at 16:9.
            if (videoData.getWidth() == 540) {
                fitPlayerToHeight();
            } else {
                fitPlayerToWidth();
            }

            // The player is created only now, after the card has its final size and inputVideoPath
            // may have been replaced by the scan.
            initPlayer();
            // An empty list leaves the adapter as it was, so no image slots are offered.
            if (imagePaths.size() > 0) {
                imageSelectionAdapter.setImagePaths(imagePaths);
            }
        }
    }

    /**
     * Builds the player, chooses a media source for inputVideoPath, and starts looping playback.
     * The adaptive track selector takes its clock from ActivityClock.instance. An exception while
     * creating the player is caught here, so player may still be null at the calls that follow.
     */
    public void initPlayer() {
        try {
            trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(ActivityClock.instance));
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        } catch (Exception e) {
            new StringBuilder().append("exp_player").append(e.toString());
        }


        // Used only when inputVideoPath does not name an existing file, so the path is fetched
        // over HTTP with "exoplayer_video" as the user agent.
        mediaDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
        extractorsFactory = new DefaultExtractorsFactory();

        Uri uri = Uri.parse(inputVideoPath);
        MediaSource videoSource;

        // A plain file path parses into a Uri whose string is the same path, so this checks the
        // real file. A URL string names no file and takes the else branch.
        File f = new File(uri.toString());
        if (f.exists()) {
            // DefaultDataSourceFactory reads local files and content URIs, and hands any other
            // scheme to the wrapped HTTP factory.
            videoSource = new ExtractorMediaSource(uri, new DefaultDataSourceFactory(this, null, new DefaultHttpDataSourceFactory("ua", null)), new DefaultExtractorsFactory(), null, null);
        } else
            videoSource = new ExtractorMediaSource(Uri.parse(inputVideoPath), mediaDataSourceFactory, extractorsFactory, null, null);

        mediaSource = videoSource;
        playerView.setPlayer(player);
        // The two flags reset the playback position but keep the player's state.
        player.prepare(mediaSource, true, false);
        // repeat all
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);

        addPlayerListener();
    }


    public MediaSource mediaSource;
    public SimpleExoPlayer player;
    public TrackSelector trackSelector;

    /**
     * Logs every player event. Only the state change does real work: it restarts at the end and
     * records the first READY.
     */
    public void addPlayerListener() {

        SimpleExoPlayer playerInstance = player;
        Player.EventListener mainEventListener = new Player.EventListener() {
            @Override
            public void onSeekProcessed() {
                Log.d("PlayerABC", "onSeekProcessed");
            }
            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d("PlayerABC", "onShuffleModeEnabledChanged");
            }
            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.d("PlayerABC", "onRepeatModeChanged");
            }
            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d("PlayerABC", "onPositionDiscontinuity");
            }
            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d("PlayerABC", "onLoadingChanged");
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d("PlayerABC", "onPlayerStateChanged");
                // Only Error is caught here; an exception from the seek would still reach the
                // player.
                try {
                    if (player == null)
                        return;

                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            break;

                        // On ended, playback goes back to position 0 of window currentWindowIndex
                        // and resumes.
                        case Player.STATE_ENDED:
                            if (player != null) {
                                playbackPosition = 0;
                                player.seekTo(currentWindowIndex, playbackPosition);
                                player.setPlayWhenReady(true);
                            }
                            break;
                        case Player.STATE_IDLE:
                            break;
                        case Player.STATE_READY:
                            // playbackReady latches true on the first READY and is never reset to
                            // false.
                            if (!playbackReady) {
                                playbackReady = true;
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Error ignored){}
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Log.d("PlayerABC", "onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.d("PlayerABC", "onTracksChanged");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.d("PlayerABC", "onPlaybackParametersChanged");
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d("PlayerABC", "onPlayerError");
            }
        };


        playerInstance.t();
        playerInstance.c_4.h.add(mainEventListener);
    }


    public void setupImageRecycler() {
        // The manager is built vertical and then switched to horizontal, so the strip scrolls
        // sideways.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageSelectionRecyclerView.setLayoutManager(horizontalLayoutManager);
        // The adapter starts with no paths; LoadTask's onPostExecute fills it, which is why
        // onCreate runs this method first.
        imageSelectionAdapter = new ImageSelectionAdapter(this);
        imageSelectionRecyclerView.setAdapter(imageSelectionAdapter);
    }

    /**
     * Turns the encoder's elapsed time into a percentage for the ring. The math treats 30000 ms as
     * the full length, whatever durationSeconds is.
     */
    public void updateProgress() {
        if (encodingStatistics != null) {
            if (encodingStatistics.getTime() > 0) {
                BigDecimal totalDuration = new BigDecimal(encodingStatistics.getTime());
                BigDecimal scaledDuration = totalDuration.multiply(new BigDecimal(100));
                // Scale 0 with rounding mode 4 (BigDecimal.ROUND_HALF_UP) gives a whole number.
                // For example, a time of 12345 gives 1234500 / 30000 = 41.15, which rounds to 41;
                // a time of 45000 gives 150, above the ring's 100.
                BigDecimal progressPercent = scaledDuration.divide(new BigDecimal(30000), 0, 4);
                progressView.setValue(Float.parseFloat(progressPercent.toString()));

            }
        }
    }

    /**
     * Sends one image slot to the editor under request code 18. The index must be within
     * imagePaths: the get runs outside the try, so a bad index throws to the caller instead of
     * being swallowed.
     */
    public void openImageEditor(int index) {
        selectedImageIndex = index;
        String imagePath = imagePaths.get(selectedImageIndex);
        // The edited file is named after the slot; index 2 gives image2.png in FileUtils' image
        // directory. startCrop uses the same name, so a crop and an edit of the same slot write to
        // the same file.
        String outputPath = FileUtils.getImageDirectory(this) + "image" + String.valueOf(selectedImageIndex) + ".png";


        try {

            ImageEditorIntentBuilder intentEditImage = new ImageEditorIntentBuilder(VideoCreatingActivity.this, imagePath,
                    outputPath);
            intentEditImage.withAddText();
            intentEditImage.withPaintFeature();
            intentEditImage.withFilterFeature();
            intentEditImage.withBrightnessFeature();
            intentEditImage.withSaturationFeature();
            intentEditImage.withBeautyFeature();
            intentEditImage.forcePortrait(true);

            EditImageActivity.start(VideoCreatingActivity.this, intentEditImage.build(), 18);

        } catch (Exception e) {

        }


    }

    /**
     * Every result other than RESULT_OK is dropped before the request code is checked. This covers
     * a cancelled pick, a dismissed crop and a share activity that does not report OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // A gallery pick is not used as it is; it first goes through the crop screen at the slot's
        // ratio.
        if (requestCode == 1) {
            Uri returnUri = data.getData();
            if (returnUri != null) {
                startCrop(returnUri);
            } else {
                Toast.makeText(this, "Failed to retrieve image", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == UCrop.REQUEST_CROP) {

            // UCrop's output path replaces the slot. Remove then add at the same index keeps the
            // list's size and order, so the builders still pair it with the same config entry.
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                String imagePath = resultUri.getPath();
                FileUtils.refreshFile(this, new File(imagePath));

                imagePaths.remove(selectedImageIndex);
                imagePaths.add(selectedImageIndex, imagePath);
                imageSelectionAdapter.setImagePaths(imagePaths);
            }

        } else if (requestCode == 11) {
            // The audio picker returns its start time as a string, which is passed to FFmpeg
            // unparsed, along with the chosen track wrapped as a parcel.
            startTime = data.getStringExtra("start_time");
            selectedAudio = (AudioClass) Parcels.unwrap(data.getParcelableExtra("audio_path"));

            musicSelectionLayout.setVisibility(RelativeLayout.VISIBLE);
            changedMusicTextView.setText(selectedAudio.getAudioName());

            highlightMusicButton();

        } else if (requestCode == 111) {
            Log.e("true", "true");
            // Reached after the share started from the logo dialog returns OK. It switches to the
            // second watermark image and starts encoding at once.
            useRemoveLogoWatermark = true;
            startEncoding();

        } else if (requestCode == 18) {
            final String newFilePath = data.getStringExtra("output_path");
            boolean isImageEdit = data.getBooleanExtra("is_image_edited", false);

            // If the editor reports no edit, the slot keeps its old path even though an output
            // path came back.
            if (isImageEdit) {
                File temp = new File(newFilePath);
                FileUtils.refreshFile(this, temp);

                imagePaths.remove(selectedImageIndex);
                imagePaths.add(selectedImageIndex, newFilePath);
                imageSelectionAdapter.setImagePaths(imagePaths);
            }
        }
    }

    /**
     * Stops and releases the player before finishing. It also sets MyApplication.closeOnResume, a
     * flag read outside this class.
     */
    public void exitActivity() {
        pausePlayer();

        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop(false);
            player.release();
        }
        MyApplication.closeOnResume = true;
        finish();
    }



    /**
     * Turns a config file into plain text in four steps: read it as hex text, turn each pair of
     * hex digits into a byte, decrypt with the cipher, key and IV held by FileCipher, and drop
     * zero bytes from the end.
     */
    public static String decryptFileContent(File psrFile) throws Exception {
        String lsLineBuffer, lsFileBuffer = "";
        BufferedReader loReader;
        FileCipher loCipher = new FileCipher();
        StringBuilder loSb = new StringBuilder();

        FileReader fr = new FileReader(psrFile);
        loReader = new BufferedReader(fr);

        // Lines are joined with no separator, so line breaks inside the hex text do not count as
        // characters.
        while ((lsLineBuffer = loReader.readLine()) != null) {
            loSb.append(lsLineBuffer + "");
        }
        loReader.close();


        lsFileBuffer = loSb.toString();

        // An empty file fails here, before any cipher work.
        if (lsFileBuffer == null || lsFileBuffer.length() == 0) {
            throw new Exception("Empty string");
        }

        byte[] decrypted;
        try {

            // Initialize the cipher for decryption
            loCipher.cipher.init(Cipher.DECRYPT_MODE, loCipher.keySpec, loCipher.ivSpec);

            // Decode the hex string and decrypt it
            byte[] encrypted;
            if (lsFileBuffer.length() < 2) {
                encrypted = null;
            } else {
                // Each pair of hex digits becomes one byte, and a last odd digit is ignored. For
                // example, "7fff" gives {127, -1}, since 0xff is 255 and the cast to byte wraps
                // it; "7ff" gives only {127}.
                int byteCount = lsFileBuffer.length() / 2;
                encrypted = new byte[byteCount];
                for (int i = 0; i < byteCount; i++) {
                    int offset = i * 2;
                    encrypted[i] = (byte) Integer.parseInt(lsFileBuffer.substring(offset, offset + 2), 16);
                }
            }
            decrypted = loCipher.cipher.doFinal(encrypted);

            // count the 0 bytes, cut that many bytes from the end and convert to a string.
            int iInStrLen = decrypted.length;
            // The count covers zero bytes anywhere in the array, not only at the tail. For
            // example, 16 bytes with only the last 3 zero give a 13-byte result.
            if (iInStrLen > 0) {
                int iZeroCount = 0;
                for (int i = iInStrLen - 1; i >= 0; i--) {
                    if (decrypted[i] == 0)
                        iZeroCount++;
                }
                if (iZeroCount > 0) {
                    byte[] temp = new byte[iInStrLen - iZeroCount];
                    System.arraycopy(decrypted, 0, temp, 0, temp.length);
                    decrypted = temp;
                }
            }


        } catch (Exception exp) {
            // Every failure, from cipher setup to a bad hex digit, is rethrown as a plain
            // Exception whose message starts with "[decrypt] ". The original exception type is
            // lost.
            String errMsg = "[decrypt] " + exp.getMessage();
            throw new Exception(errMsg);
        }
        // The bytes are turned into text with the platform's default charset.
        return new String(decrypted);
    }

    /**
     * Starts the command without blocking and wires up two callbacks.
     * Config.enableStatisticsCallback sets a single global callback, so each run replaces the last
     * one; each update is posted to mainHandler inside an ApplyPlayerRunnable together with a
     * VideoHolder.
     */
    public void runFfmpegCommand(String[] command) {
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics statistics) {
                mainHandler.post(new ApplyPlayerRunnable(new VideoHolder(), statistics));
            }
        });
        ExecuteCallback executeCallback = new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // 0 means the command finished successfully
                if (returnCode == 0) {
                    // videoCreated is set, and then onVideoProcessed leads through proceedToSave
                    // to openSaveActivity, which clears it again.
                    videoCreated = true;
                    creatingVideoDialog.dismiss();
                    onVideoProcessed();
                } else {
                    // On failure the dialog closes too, so the user can change the input and try
                    // again.
                    creatingVideoDialog.dismiss();
                    Toast.makeText(VideoCreatingActivity.this, "Failed to create video", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // executeAsync returns at once. Each builder shows the creating dialog after this call,
        // and only this callback dismisses it.
        FFmpeg.executeAsync(command, executeCallback);
    }


    /**
     * Opens UCrop for the current slot, using the config's aspect for that slot when there is one.
     * For example, an aspect of {start 4, end 5} gives a 4:5 crop. Index 3 with only two aspects
     * stored falls back to aspectRatioX:aspectRatioY.
     */
    public void startCrop(Uri uri) {
        String destinationFileName = FileUtils.getImageDirectory(this) + "image" + String.valueOf(selectedImageIndex) + ".png";

        UCrop uCrop;
        float ratioX;
        float ratioY;
        if (aspectRatios.size() == 0 || aspectRatios.size() <= selectedImageIndex) {
            uCrop = UCrop.of(uri, Uri.parse(destinationFileName));
            ratioX = aspectRatioX;
            ratioY = aspectRatioY;
        } else {
            uCrop = UCrop.of(uri, Uri.parse(destinationFileName));
            ratioX = aspectRatios.get(selectedImageIndex).start;
            ratioY = aspectRatios.get(selectedImageIndex).end;
        }

        uCrop.withAspectRatio(ratioX, ratioY);
        // UCrop.REQUEST_CROP (69) is the request code handled in onActivityResult.
        uCrop.start(this, UCrop.REQUEST_CROP);
    }

    public static long getZeroTime() {
        return 0L;
    }

    /**
     * Returns the app-private files directory plus the root_directory string resource, with a
     * trailing separator. mkdir makes only that one level, which is enough because getFilesDir
     * already exists. The watermark inputs in both watermark builders are read from this path.
     */
    public static String getWorkDirectory(Activity activity) {
        StringBuilder workDirectory = new StringBuilder();
        workDirectory.append(activity.getFilesDir().getAbsolutePath());
        workDirectory.append(File.separator);
        workDirectory.append(activity.getResources().getString(R.string.root_directory));
        File file = new File(workDirectory.toString());
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Builds the exit confirmation once, in onCreate. It is not cancelable, so the user must tap
     * one of its two buttons; Yes leads to exitActivity.
     */
    public void setupExitDialog() {
        goBackDialog = new Dialog(VideoCreatingActivity.this);
        goBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goBackDialog.setContentView(R.layout.dialog_go_back);
        goBackDialog.setCancelable(false);
        Button cancelButton = goBackDialog.findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackDialog.dismiss();
            }
        });
        Button okButton = goBackDialog.findViewById(R.id.bt_yes);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackDialog.dismiss();
                exitActivity();
            }
        });
        ImageView AD = goBackDialog.findViewById(R.id.iv_scrapbook_ad);
    }

    /**
     * Builds the logo choice dialog. Unlike the exit dialog it is cancelable, and closing it with
     * back or a tap outside runs neither button, so no encode starts.
     */
    public void setupRemoveLogoDialog() {
        removeLogoDialog = new Dialog(VideoCreatingActivity.this);
        removeLogoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        removeLogoDialog.setContentView(R.layout.dialogue_remove_logo);
        removeLogoDialog.setCancelable(true);
        Button cancelButton = removeLogoDialog.findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining keeps the first watermark image and encodes right away.
                removeLogoDialog.dismiss();
                useRemoveLogoWatermark = false;
                startEncoding();
            }
        });
        Button okButton = removeLogoDialog.findViewById(R.id.bt_confirm);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeLogoDialog.dismiss();
                // Copies the raw video resource to video.mp4 at the top of external storage
                // through a 1 KB buffer. Copy errors are swallowed, so the share below still runs
                // after a failed copy.
                File root = Environment.getExternalStorageDirectory();

                InputStream in = getApplicationContext().getResources().openRawResource(R.raw.video);
                try {
                    OutputStream out = new FileOutputStream(new File(root, "video.mp4"));
                    byte[] buff = new byte[1024];
                    int read = 0;
                    try {
                        while ((read = in.read(buff, 0, buff.length)) != -1) {
                            out.write(buff, 0, read);
                        }
                        in.close();
                        out.close();
                    } catch (IOException e) {
                    }

                }catch (Exception e){

                }

                // The share only happens if this package is installed. If it is not, the button
                // just closes the dialog and no encode starts.
                if (getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                    try{
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setPackage("com.whatsapp");

                        // The attached stream is the file copied above, addressed by its path
                        // string.
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Environment.getExternalStorageDirectory().toString() + "/video.mp4"));
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Download WOW - Magic video status maker"+ " " + "https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker");

                        whatsappIntent.setType("video/*");
                        // Request code 111 brings the result back to onActivityResult, which
                        // encodes with the second watermark only on RESULT_OK.
                        startActivityForResult(whatsappIntent, 111);
                    }catch (Exception e) {
                        new StringBuilder().append("").append(e);
                    }
                }
            }
        });
        ImageView AD = goBackDialog.findViewById(R.id.iv_scrapbook_ad);
    }

    /**
     * Opens the audio list with the template length in seconds under "DURATION". The result comes
     * back under request code 11.
     */
    public void openAudioPicker() {
        Intent intent = new Intent(VideoCreatingActivity.this, AudioListActivity.class);
        intent.putExtra("DURATION", durationSeconds);
        startActivityForResult(intent, 11);
    }

    public void openMusicPicker() {
        openAudioPicker();
    }

    /**
     * Pauses the preview and resets the ring before moving to the save screen.
     */
    public void onVideoProcessed() {

        pausePlayer();
        progressView.setValue(0);
        proceedToSave();
    }

    public void openSaveActivity() {
        videoCreated = false;
        // The save screen gets outputPath and the template data as extras.
        Intent intent = new Intent(VideoCreatingActivity.this, SaveVideoActivity.class);
        intent.putExtra("saved_file_path", outputPath);
        intent.putExtra("effect", Parcels.wrap(videoData));
        startActivity(intent);
    }

    /**
     * Shows videoPreviewLayout while paused and does nothing before the player exists.
     */
    public void pausePlayer() {
        if (player != null) {
            videoPreviewLayout.setVisibility(RelativeLayout.VISIBLE);
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Hides the preview layout and restarts playback. Unlike pausePlayer, this method does not
     * check player for null first.
     */
    public void resumePlayer() {
        videoPreviewLayout.setVisibility(RelativeLayout.GONE);
        player.setPlayWhenReady(true);
    }

    public void highlightMusicButton() {
        // Marks the music button as set after an audio pick.
        musicFramelayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.button_shape));
        musicImageView.setColorFilter(getApplication().getResources().getColor(R.color.colorWhite));
    }

    public void fitPlayerToWidth() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080-pixel-wide screen, if dpToPx gives 64 for 32 dp, yields a width of
        // 1016 and a height of 9 × 1016 / 16 = 571 after integer division.
        int displayWidth = displayMetrics.widthPixels - FileUtils.dpToPx(this, 32);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        marginLayoutParams.width = displayWidth;
        marginLayoutParams.height = 9 * displayWidth / 16;
        playerParentCardView.setLayoutParams(marginLayoutParams);
        playerParentCardView.setVisibility(View.VISIBLE);
    }

    public void fitPlayerToHeight() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 254 dp are reserved for the other views. For example, a 1920-pixel-tall screen, if
        // dpToPx gives 508, yields a height of 1412 and a width of 9 × 1412 / 16 = 794.
        int displayHeight = displayMetrics.heightPixels - FileUtils.dpToPx(this, 16 + 238);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerParentCardView.getLayoutParams();
        marginLayoutParams.width = 9 * displayHeight / 16;
        marginLayoutParams.height = displayHeight;
        playerParentCardView.setLayoutParams(marginLayoutParams);
        playerParentCardView.setVisibility(View.VISIBLE);

        // Portrait templates get a 9:16 crop when their config has no aspect for a slot.
        aspectRatioX = 9;
        aspectRatioY = 16;
    }

    public void showGoBackDialog() {
        // player is null until LoadTask has finished.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        // goBackDialog is created in onCreate by setupExitDialog, so this depends on that step
        // having run.
        goBackDialog.show();
    }

    public void showCreatingDialog() {
        creatingVideoDialog.show();
    }

    /**
     * Chooses one builder from the flag files LoadTask found. newfile.txt wins over newfile2.txt,
     * and the no-watermark builder runs only when neither exists. That builder never reads
     * useRemoveLogoWatermark.
     */
    public void startEncoding() {
        if (hasNewFileOne) {
            buildWatermarkCommand();
        } else {
            if (hasNewFileTwo) {
                buildStaticInputCommand();
            } else {
                buildCommandWithoutWatermark();
            }
        }
    }

    /**
     * Replaces brace tokens in config text with FFmpeg option and filter names. For example,
     * "{system}" becomes "-filter_complex", and "x=(main_w-{pythono}_w-30)" becomes
     * "x=(main_w-overlay_w-30)". Text without these tokens comes back unchanged.
     */
    public String replaceFilterPlaceholders(String originalFilter) {
        String resultFilter = originalFilter;

        resultFilter = resultFilter.replace("{system}", "-filter_complex")
                .replace("{systembeta}", "alphamerge")
                .replace("{sarlog}", "setsar")
                .replace("{alphaversion}", "zoompan")
                .replace("{scancode}", "fade")
                .replace("{syscon}", "concat")
                .replace("{logdash}", "overlay")
                .replace("{dashcode}", "-map")
                .replace("{pythoncomplex}", "filter_complex")
                .replace("{pythonmerge}", "alphamerge")
                .replace("{pythono}", "overlay")
                .replace("{pythonz}", "zoom")
                .replace("{pythonf}", "fade");

        resultFilter = resultFilter.replace("{system}", "-filter_complex");
        resultFilter = resultFilter.replace("{systembeta}", "alphamerge");
        resultFilter = resultFilter.replace("{sarlog}", "setsar");
        resultFilter = resultFilter.replace("{alphaversion}", "zoompan");
        resultFilter = resultFilter.replace("{scancode}", "fade");
        resultFilter = resultFilter.replace("{syscon}", "concat");
        resultFilter = resultFilter.replace("{logdash}", "overlay");
        resultFilter = resultFilter.replace("{dashcode}", "-map");

        return resultFilter;
    }

    public void pickImage(int selectedIndex) {
        // The slot is remembered before leaving, so the crop result at request code 1 can replace
        // it.
        selectedImageIndex = selectedIndex;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    @OnClick(R.id.bt_back)
    public void onBackButtonPressed() {
        showGoBackDialog();
    }

    @Override
    public void onBackPressed() {
        showGoBackDialog();
    }

    @OnClick(R.id.change_music_framelayout)
    public void onClickChangeMusic() {
        openMusicPicker();
    }

    @OnClick(R.id.next_button)
    public void onClickNextButton() {

        // Encoding happens here, not on load. With no finished video, Next pauses the preview and
        // asks about the logo.
        if (videoCreated) {
            onVideoProcessed();
            Log.e("opensave", "opensave");
        } else {
            pausePlayer();
            removeLogoDialog.show();
        }
    }

    @OnClick(R.id.playerParentCardView)
    public void onClickVideoPlayer() {
        Log.e("onClickVideoPlayer: ","clicked");
        // Toggles between pause and resume based on playerVisible, not on the player's actual
        // state.
        if (playerVisible) {
            pausePlayer();
        } else {
            resumePlayer();
        }
        playerVisible = !playerVisible;
    }

    // when activity is opened for the first time
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. Watermark files are written first, videoData must be unwrapped before
        // its original video is read, and setupCreatingDialog must run before progressView is
        // used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_creating);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        saveWatermarkImage();
        saveWatermarkImage2();
        videoData = (VideoData) Parcels.unwrap(getIntent().getParcelableExtra("effect"));

        inputVideoPath = videoData.getOriginalVideo();
        setupCreatingDialog();
        setupExitDialog();
        setupRemoveLogoDialog();
        // Must come before LoadTask, because its onPostExecute calls
        // imageSelectionAdapter.setImagePaths.
        setupImageRecycler();
        new LoadTask().execute();

        adView = findViewById(R.id.smart_banner);
        AdManager.loadBanner(adView);

    }


    // callback when activity is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued statistics and timer work, so nothing touches views after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        // Released here too, for a destroy that does not go through exitActivity.
        if (player != null) {
            player.release();
        }
    }

    // when activity is going to back mode
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and shows the preview layout.
        pausePlayer();
    }

    /**
     * Writes the first watermark, R.drawable.j scaled to 100 × 100 without filtering, as a PNG
     * into FileUtils' base directory. It only writes when the file is not already there, so an
     * existing file is never replaced.
     */
    public void saveWatermarkImage() {
        // check if watermark image exists in the device
        String location = FileUtils.getBaseDirectory(this);
        String filename = getString(R.string.watermark_image);
        File file = new File(location + filename);

        if (!file.exists()) {
            // if image doesn't exists , put it inside this location
            Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.j);

            int width = 100;
            int height = 100;
            Bitmap scaledImage = Bitmap.createScaledBitmap(bitmapOrg, width, height, false);

            String imageFileLocation = FileUtils.getBaseDirectory(this) + getString(R.string.watermark_image);

            FileOutputStream out = null;

            try {
                out = new FileOutputStream(imageFileLocation);
                scaledImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // This second close is harmless after a successful close. If the stream was never
                // opened, the resulting NullPointerException is swallowed by the Throwable catch.
                try {
                    out.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * Same as saveWatermarkImage, but writes R.drawable.rem under the watermark_image2 name.
     */
    public void saveWatermarkImage2() {
        // check if watermark image exists in the device
        String location = FileUtils.getBaseDirectory(this);
        String filename = getString(R.string.watermark_image2);
        File file = new File(location + filename);

        if (!file.exists()) {
            // if image doesn't exists , put it inside this location
            Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(),
                    R.drawable.rem);

            int width = 100;
            int height = 100;
            Bitmap scaledImage = Bitmap.createScaledBitmap(bitmapOrg, width, height, false);

            String imageFileLocation = FileUtils.getBaseDirectory(this) + getString(R.string.watermark_image2);

            FileOutputStream out = null;

            try {
                out = new FileOutputStream(imageFileLocation);
                scaledImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    public void proceedToSave() {
        openSaveActivity();
    }

    /**
     * Builds the command when neither flag file exists. The order is: initial inputs, image
     * inputs, audio, the letter sections from m through s, and a fixed tail. Every named array
     * must exist, since getJSONArray throws on a missing key. There must also be at least as many
     * imagePaths as image entries. Any failure is logged, and no dialog or encode starts.
     */
    public void buildCommandWithoutWatermark() {

        JSONArray jArray;

        List<String> cmd = new ArrayList<>();
        outputPath = FileUtils.getOutputVideoPath(this);

        try {

            // initial inputs: files taken from the asset folder

            jArray = config_json.getJSONArray("initial_inputs");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                // Each input entry must have both prefix and postfix arrays, even if they are
                // empty. Their strings go into the command around the file path exactly as
                // written, with no placeholder replacement.
                JSONArray prefix = jObject.getJSONArray("prefix");

                if (prefix.length() > 0) {
                    for (int j = 0; j < prefix.length(); j++) {
                        cmd.add(prefix.getString(j));
                    }
                }

                // Initial inputs are template files from the asset folder, named by the entry's
                // "name".
                String filePath = FileUtils.getBaseDirectory(this) + assetFolder + File.separator + jObject.getString("name");
                cmd.add(filePath);

                JSONArray postfix = jObject.getJSONArray("postfix");

                if (postfix.length() > 0) {
                    for (int j = 0; j < postfix.length(); j++) {
                        cmd.add(postfix.getString(j));
                    }
                }
            }

            // ******************************** First section Completed ***********************

            // **************** Add multiple inputs as per image array in  json ****************

            jArray = config_json.getJSONArray("images");


            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);

                JSONArray prefix = jObject.getJSONArray("prefix");

                if (prefix.length() > 0) {
                    for (int j = 0; j < prefix.length(); j++) {
                        cmd.add(prefix.getString(j));
                    }
                }

                // Image entry i is paired with the i-th path in name-sorted order, so imagePaths
                // needs at least as many items as the images array has entries.
                cmd.add(imagePaths.get(i));

                JSONArray postfix = jObject.getJSONArray("postfix");
                if (postfix.length() > 0) {
                    for (int j = 0; j < postfix.length(); j++) {
                        cmd.add(postfix.getString(j));
                    }
                }
            }

            // ********************** Second Section Completed *********************


            // *********** if audio is not null Add -ss and start time and -i and audio path ************************

            if (selectedAudio != null) {
                // -ss is placed before the audio -i, so it seeks within that input. In this
                // builder it is added whatever startTime holds, while the other two builders skip
                // it when startTime is empty.
                cmd.add("-ss");
                cmd.add(startTime);
                cmd.add("-i");
                cmd.add(selectedAudio.getAudioPath());
            }

            // **************** Add -m data attrtibutes ************



            jArray = config_json.getJSONArray("m");

            // From here on, every section string is passed through replaceFilterPlaceholders, so
            // the config can use brace tokens in place of the FFmpeg names.
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ****** Add all  json attributes inside Array list of String -r **********************

            jArray = config_json.getJSONArray("r");

            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }


            // ******** Add all json attribute inside array list of n ***********************

            jArray = config_json.getJSONArray("n");
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ******* Add all json attribute in -o ************************

            jArray = config_json.getJSONArray("o");
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ******* Add all data in -c if audio is not added *******************

            if (selectedAudio == null) {
                // Without music, section c is used; with music, section h is used. Each config
                // must define both, because only one is read but either might be needed.
                jArray = config_json.getJSONArray("c");
                if (jArray.length() > 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                        cmd.add(formatedString);
                    }
                }
            } else {
                // ********* else Add all data in -h if audio file is added ***********

                jArray = config_json.getJSONArray("h");
                if (jArray.length() > 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                        cmd.add(formatedString);
                    }
                }
            }

            // ******* Add all data of json attribute in g ***********************


            jArray = config_json.getJSONArray("g");
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }


            // ********* Add all data of json in -d list ****************

            jArray = config_json.getJSONArray("d");
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ************************ Add all json data into f list ********************

            jArray = config_json.getJSONArray("f");
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ********************** Add all data of json into l *****************************

            jArray = config_json.getJSONArray("l");
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }


            // ************************* Add all json attribute data into q list **************************

            jArray = config_json.getJSONArray("q");
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ************************ Add all data of json in s list **********************************


            jArray = config_json.getJSONArray("s");
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // A fixed tail follows: global headers, the ultrafast preset, and outputPath as the
            // last argument.
            cmd.add("-flags");
            cmd.add("+global_header");
            cmd.add("-preset");
            cmd.add("ultrafast");
            cmd.add(outputPath);

            runFfmpegCommand(cmd.toArray(new String[cmd.size()]));
            // The dialog is shown after the asynchronous start and stays up until the encoding
            // callback dismisses it.
            showCreatingDialog();
            // The player only exists after LoadTask has finished, so it is paused only when
            // present.
            if (player != null) {
                videoPreviewLayout.setVisibility(RelativeLayout.GONE);
                player.setPlayWhenReady(false);
            }

        } catch (Exception t) {
            Log.e("JSONParser>>>", Log.getStackTraceString(t));
        }
    }

    /**
     * Builds the command when newfile.txt exists: images first, then initial inputs, then the
     * watermark image, then optional audio. It appends two overlay stages to the last "b" string
     * so the watermark switches corners halfway through. Like the other builders, it needs every
     * named array, and on any failure it logs and starts nothing.
     */
    public void buildWatermarkCommand() {

        JSONArray jArray;

        List<String> cmd = new ArrayList<>();
        outputPath = FileUtils.getOutputVideoPath(this);

        try {

            // ******* Add all images data from the images array ***********

            jArray = config_json.getJSONArray("images");
            // input index of the watermark: all images and initial inputs come before it
            int watermarkIndex = jArray.length();

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);

                JSONArray prefix = jObject.getJSONArray("prefix");

                if (prefix.length() > 0) {
                    for (int j = 0; j < prefix.length(); j++) {
                        cmd.add(prefix.getString(j));
                    }
                }

                cmd.add(imagePaths.get(i));

                JSONArray postfix = jObject.getJSONArray("postfix");
                if (postfix.length() > 0) {
                    for (int j = 0; j < postfix.length(); j++) {
                        cmd.add(postfix.getString(j));
                    }
                }
            }


            // ******** initilal input section *********

            jArray = config_json.getJSONArray("initial_inputs");
            watermarkIndex = watermarkIndex + config_json.getJSONArray("initial_inputs").length();

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                JSONArray prefix = jObject.getJSONArray("prefix");

                if (prefix.length() > 0) {
                    for (int j = 0; j < prefix.length(); j++) {
                        cmd.add(prefix.getString(j));
                    }
                }

                String filePath = FileUtils.getBaseDirectory(this) + assetFolder + File.separator + jObject.getString("name");
                cmd.add(filePath);

                JSONArray postfix = jObject.getJSONArray("postfix");

                if (postfix.length() > 0) {
                    for (int j = 0; j < postfix.length(); j++) {
                        cmd.add(postfix.getString(j));
                    }
                }
            }


            cmd.add("-i");
            // useRemoveLogoWatermark selects watermark_image2 over watermark_image, read from
            // getWorkDirectory.
            cmd.add(getWorkDirectory(this) + (useRemoveLogoWatermark ? getString(R.string.watermark_image2)
                    : getString(R.string.watermark_image)));

            // ****** Specific For audio file inputs **********

            if (selectedAudio != null) {
                // An empty startTime means no seek, so the audio starts at its beginning.
                if (!startTime.equals("")) {
                    cmd.add("-ss");
                    cmd.add(startTime);
                }
                cmd.add("-i");
                cmd.add(selectedAudio.getAudioPath());
            }
            //  ************************ END *******************************

            // *******  All A section Added ***********
            // the "a" filters are only added when there are initial inputs

            JSONArray aFilters = config_json.getJSONArray("a");
            if (jArray.length() != 0) {
                for (int i = 0; i < aFilters.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(aFilters.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ********* If audio file is not added add all data to b ************************

            if (selectedAudio == null) {
                jArray = config_json.getJSONArray("b");
                if (jArray.length() != 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        String formatedString;
                        // Only the last "b" string is extended. With durationSeconds 23, integer
                        // division gives 11: the watermark sits 30 pixels from the top-left corner
                        // for t between 0 and 11, then 30 pixels from the bottom-right corner for
                        // t between 11 and 23.
                        if (i == jArray.length() - 1) {
                            String lastCommand = String.valueOf(jArray.get(i));
                            // The no-audio chain ends without an output label, while the audio
                            // branch below labels its result [final_video].
                            String part1 = "[base_video][" + watermarkIndex + "]{pythono}=enable='between(t,0," + durationSeconds / 2 + ")':x=30:y=30[watermarked_part1]";
                            String part2 = "[watermarked_part1][" + watermarkIndex + "]{pythono}=enable='between(t," + durationSeconds / 2 + "," + durationSeconds + ")':x=(main_w-{pythono}_w-30):y=(main_h-{pythono}_h-30)";
                            formatedString = lastCommand + ";" + part1 + ";" + part2;
                            formatedString = replaceFilterPlaceholders(formatedString);
                        } else {
                            formatedString = replaceFilterPlaceholders(jArray.getString(i));
                        }
                        cmd.add(formatedString);
                    }
                }
            } else { // if audio file is added add data to b list

                jArray = config_json.getJSONArray("b");
                if (jArray.length() != 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        String formatedString;
                        if (i == jArray.length() - 1) {
                            String lastCommand = String.valueOf(jArray.get(i));
                            String part1 = "[base_video][" + watermarkIndex + "]{pythono}=enable='between(t,0," + durationSeconds / 2 + ")':x=30:y=30[watermarked_part1]";
                            String part2 = "[watermarked_part1][" + watermarkIndex + "]{pythono}=enable='between(t," + durationSeconds / 2 + "," + durationSeconds + ")':x=(main_w-{pythono}_w-30):y=(main_h-{pythono}_h-30)[final_video]";
                            formatedString = lastCommand + ";" + part1 + ";" + part2;
                            formatedString = replaceFilterPlaceholders(formatedString);
                        } else {
                            formatedString = replaceFilterPlaceholders(jArray.getString(i));
                        }
                        cmd.add(formatedString);
                    }
                }
            }

            // ******* audio file is selected add all json data into c list ***************

            if (selectedAudio != null) {

                // Section c is used only when music was picked.
                jArray = config_json.getJSONArray("c");
                if (jArray.length() != 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                        cmd.add(formatedString);
                    }
                }
            }

            // ******** Add all json data into d list ***********************


            jArray = config_json.getJSONArray("d");
            if (jArray.length() != 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ********* if no audio file is selected copy the audio stream ***************************************

            if (selectedAudio == null) {
                // Without music, the audio stream is copied instead of re-encoded.
                cmd.add("-c:a");
                cmd.add("copy");
            }
            cmd.add("-preset");
            cmd.add("ultrafast");

            cmd.add(outputPath);

            runFfmpegCommand(cmd.toArray(new String[cmd.size()]));
            showCreatingDialog();
            if (player != null) {
                videoPreviewLayout.setVisibility(RelativeLayout.GONE);
                player.setPlayWhenReady(false);
            }

        } catch (Throwable t) {
            Log.e("JSONParser>>>", Log.getStackTraceString(t));
        }
    }

    /**
     * Builds the command when only newfile2.txt exists: images, then static inputs, then the
     * watermark image, then optional audio, followed by the letter sections. Unlike
     * buildWatermarkCommand, it builds no filter text for the watermark itself, so the config's
     * sections are used as they are. Every named array must exist, and on any failure it logs and
     * starts nothing.
     */
    public void buildStaticInputCommand() {

        JSONArray jArray;

        List<String> cmd = new ArrayList<>();
        outputPath = FileUtils.getOutputVideoPath(this);

        try {

            // *************** Images add images attribute ***********

            jArray = config_json.getJSONArray("images");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);

                JSONArray prefix = jObject.getJSONArray("prefix");

                if (prefix.length() > 0) {
                    for (int j = 0; j < prefix.length(); j++) {
                        cmd.add(prefix.getString(j));
                    }
                }

                cmd.add(imagePaths.get(i));

                JSONArray postfix = jObject.getJSONArray("postfix");
                if (postfix.length() > 0) {
                    for (int j = 0; j < postfix.length(); j++) {
                        cmd.add(postfix.getString(j));
                    }
                }
            }


            // *********** static inputs attribute *******************

            jArray = config_json.getJSONArray("static_inputs");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                JSONArray prefix = jObject.getJSONArray("prefix");

                if (prefix.length() > 0) {
                    for (int j = 0; j < prefix.length(); j++) {
                        cmd.add(prefix.getString(j));
                    }
                }

                // Static inputs are template files from the asset folder, the same as initial
                // inputs in the other two builders.
                String filePath = FileUtils.getBaseDirectory(this) + assetFolder + File.separator + jObject.getString("name");
                cmd.add(filePath);

                JSONArray postfix = jObject.getJSONArray("postfix");

                if (postfix.length() > 0) {
                    for (int j = 0; j < postfix.length(); j++) {
                        cmd.add(postfix.getString(j));
                    }
                }
            }

            // **************** watermark image input *******************
            cmd.add("-i");
            cmd.add(getWorkDirectory(this) + (useRemoveLogoWatermark ? getString(R.string.watermark_image2)
                    : getString(R.string.watermark_image)));

            // ****** Specific For audio file inputs **********

            if (selectedAudio != null) {
                if (!startTime.equals("")) {
                    cmd.add("-ss");
                    cmd.add(startTime);
                }
                cmd.add("-i");
                cmd.add(selectedAudio.getAudioPath());
            }
            //  ************************ END *******************************

            // *********** m section, only added when there are static inputs ***********

            JSONArray mFilters = config_json.getJSONArray("m");
            // jArray still holds static_inputs here, so the m section is added only when the
            // template has static inputs. The "m" key must still exist in every case.
            if (jArray.length() != 0) {
                for (int i = 0; i < mFilters.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(mFilters.getString(i));
                    cmd.add(formatedString);
                }
            }

            // Section r is used without music and section i with music.
            if (selectedAudio == null) {
                jArray = config_json.getJSONArray("r");
                if (jArray.length() != 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                        cmd.add(formatedString);
                    }
                }
            } else {
                jArray = config_json.getJSONArray("i");
                if (jArray.length() != 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                        cmd.add(formatedString);
                    }
                }
            }


            // ************** n Section **************

            jArray = config_json.getJSONArray("n");
            if (jArray.length() != 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ************ G Section *******************************

            jArray = config_json.getJSONArray("g");
            if (jArray.length() != 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ************* C section ************************************

            jArray = config_json.getJSONArray("c");
            // Unlike the other two builders, this one adds section c whether or not music was
            // picked.
            if (jArray.length() != 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // *********** O section *******************************

            if (selectedAudio != null) {

                // Section o is added only when music was picked.
                jArray = config_json.getJSONArray("o");
                if (jArray.length() != 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                        cmd.add(formatedString);
                    }
                }
            }

            // ********************* D section *****************************************

            jArray = config_json.getJSONArray("d");
            if (jArray.length() != 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // ******************** S section *****************************

            jArray = config_json.getJSONArray("s");
            if (jArray.length() != 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    String formatedString = replaceFilterPlaceholders(jArray.getString(i));
                    cmd.add(formatedString);
                }
            }

            // Without music, the audio stream is copied instead of re-encoded.
            if (selectedAudio == null) {
                cmd.add("-c:a");
                cmd.add("copy");
            }

            cmd.add("-flags");
            cmd.add("+global_header");

            cmd.add("-preset");
            cmd.add("ultrafast");
            cmd.add(outputPath);

            new StringBuilder().append(cmd).append(" ");

            runFfmpegCommand(cmd.toArray(new String[cmd.size()]));
            showCreatingDialog();
            if (player != null) {
                videoPreviewLayout.setVisibility(RelativeLayout.GONE);
                player.setPlayWhenReady(false);
            }

        } catch (Throwable t) {
            Log.e("JSONParser>>>", Log.getStackTraceString(t));
        }
    }

    public void setupCreatingDialog() {
        // The preview layout starts hidden while the video is playing. pausePlayer shows it and
        // resumePlayer hides it.
        videoPreviewLayout.setVisibility(View.GONE);
        creatingVideoDialog = new Dialog(VideoCreatingActivity.this);
        creatingVideoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        creatingVideoDialog.setContentView(R.layout.dialog_creating_video);
        // A transparent window background lets the dialog's own layout define its visible shape.
        creatingVideoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so encoding cannot be backed out of. Only the encoding callback dismisses
        // it.
        creatingVideoDialog.setCancelable(false);
        // The ring is taken from the dialog's view tree, so it exists from onCreate onward even
        // while the dialog is hidden.
        progressView = creatingVideoDialog.findViewById(R.id.circleView);
        progressView.setOnProgressChangedListener(new OnProgressChangedListener() {
            @Override
            public void onProgressChanged(float value) {

            }
        });
        ImageView AD = creatingVideoDialog.findViewById(R.id.iv_scrapbook_ad);


    }
}
