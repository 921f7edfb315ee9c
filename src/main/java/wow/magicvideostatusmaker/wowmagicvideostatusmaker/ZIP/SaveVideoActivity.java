/*
 * Shows the freshly made video in a looping ExoPlayer preview and lets the user keep it or share
 * it. onCreate reads the VideoData extra and the temporary file path, sizes the player card,
 * builds the two exit dialogs, starts playback and may show a rating prompt. saveVideo moves the
 * temporary file to the path from FileUtils.createOutputPath and sets isSaved. The download, share
 * and home handlers all check isSaved first, so a successful copy happens once. isPlaying tracks
 * the play state and each caller of pausePlayback or startPlayback updates it, because those two
 * methods never change it.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.video.core.PrefsHelper;
import app.ads.ui.AdManager;

import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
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
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.view.display.util.FileUtils;

import org.parceler.Parcels;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoData;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity.VSA;

/**
 * Implements a.a.a.l.b_2 through a(int, String), a() and c(), of which only the first has a body.
 */
public class SaveVideoActivity extends AppCompatActivity implements a.a.a.l.b_2 {

    /**
     * These view fields are set by SaveVideoActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    public CardView playerCardView;
    public PlayerView playerView;
    public ImageView playBtn;
    public ImageView pauseBtn;
    public ImageView downloadBtn;

    /**
     * Each dialog is built once in onCreate, by setupSaveDialog or setupGoBackDialog, and reused
     * every time it is shown.
     */
    public Dialog saveDialog;
    public Dialog goBackDialog;

    public AdView bannerAdView;
    /**
     * These handlers are only emptied in onDestroy; pausePlayback and startPlayback post their
     * delayed icon hides on new Handler objects instead.
     */
    public Handler pauseHandler = new Handler();
    public Handler playHandler = new Handler();
    /**
     * Starts true because initializePlayer sets playWhenReady; onClickVideoPlayer flips it and
     * every pausing path forces it to false.
     */
    public boolean isPlaying = true;

    public MediaPlayer rateSound;

    public VideoData videoData;

    public Handler positionHandler = new Handler();

    /**
     * Static, so every instance of this activity shares them; loadNativeAd overwrites
     * sharedNativeAd on each call, and onAdLoaded ignores any ad that is no longer this field.
     */
    public static NativeAd sharedNativeAd;
    public static NativeAdLayout nativeAdLayout;
    public static LinearLayout nativeAdView;
    public PrefsHelper ratePrefs;

    /**
     * Turns true once saveVideo has copied the file; the download, share and home handlers read it
     * to skip a second copy.
     */
    public boolean isSaved = false;
    /**
     * Set by saveVideo to the copy's destination; shareToApp and onClickMore share this path.
     */
    public String outputFilePath;

    public SimpleExoPlayer player;
    public MediaSource mediaSource;
    public TrackSelector trackSelector;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public ExtractorsFactory extractorsFactory;
    /**
     * Starts as the 'saved_file_path' extra and is what initializePlayer plays; a successful
     * saveVideo points it at the output copy.
     */
    public String savedFilePath = "";
    public Space firstSpace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videoData = (VideoData) Parcels.unwrap(getIntent().getParcelableExtra("effect"));
        savedFilePath = getIntent().getStringExtra("saved_file_path");

        // A width of exactly 540 takes the portrait branch, where fitPlayerHeight gives a 9:16
        // card; any other width gets a 16:9 card from fitPlayerWidth. The width is unboxed with
        // intValue, so a null width throws here.
        if (videoData.getWidth().intValue() == 540) {
            fitPlayerHeight();
        } else {
            fitPlayerWidth();
        }

        // Both dialogs must exist before any handler can show them; setupSaveDialog also starts
        // the native ad load.
        setupSaveDialog();
        setupGoBackDialog();

        // Needs savedFilePath from the intent and playerView from ButterKnife.bind, both set
        // above.
        initializePlayer();

        ratePrefs = new PrefsHelper(SaveVideoActivity.this);

        bannerAdView = (AdView) findViewById(R.id.smart_banner);
        AdManager.loadBanner(bannerAdView);


        try {
            rateSound = MediaPlayer.create(this, R.raw.ratesound);
            // 'rated' defaults to 0 and only a(int, String) sets it to 1, so the sound and prompt
            // come back on each visit until that callback runs. The video is paused and isPlaying
            // cleared so the tap toggle stays in step. MediaPlayer.create can return null, and the
            // resulting exception is caught below along with any other.
            if (ratePrefs.getIntPref("rated", 0) == 0) {
                rateSound.start();
                showRatingDialog();
                if (isPlaying) pausePlayback();
                isPlaying = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes anything still queued on the three field handlers so none of it runs after the
        // activity is gone.
        pauseHandler.removeCallbacksAndMessages(null);
        positionHandler.removeCallbacksAndMessages(null);
        playHandler.removeCallbacksAndMessages(null);
        // Whichever way the screen is left, the home screen's cleared task included, both players
        // are released here.
        if (player != null) {
            player.release();
        }
        if (rateSound != null) {
            rateSound.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stays paused after the user comes back until onClickVideoPlayer toggles it.
        pausePlayback();
        isPlaying = false;
    }

    /**
     * Creates the player, chooses a media source for savedFilePath, attaches the player to
     * playerView and starts playback; addPlayerListener then adds the looping listener and
     * prepares once more.
     */
    public void initializePlayer() {
        try {
            // Bandwidth meter that reports no estimate
            trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new BandwidthMeter() {
                @Override
                public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {

                }

                @Override
                public TransferListener getTransferListener() {
                    return null;
                }

                @Override
                public void removeEventListener(BandwidthMeter.EventListener listener) {

                }

                @Override
                public long getBitrateEstimate() {
                    return 0L;
                }
            }));
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        } catch (Exception e) {
            new StringBuilder().append("exp_player").append(e.toString());
        }
        dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
        extractorsFactory = new DefaultExtractorsFactory();
        Uri audioSourceUri = Uri.parse(savedFilePath);
        // The path string is tested as a local file. If it exists, it is read through
        // DefaultDataSourceFactory, which serves file URIs and keeps an HTTP factory for remote
        // ones; otherwise the string goes to the HTTP-only factory.
        File tempFile = new File(audioSourceUri.toString());
        if (tempFile.exists()) {
            DefaultDataSourceFactory dataSourceFactory1 = new DefaultDataSourceFactory(this, null,
                    new DefaultHttpDataSourceFactory("ua", null));
            mediaSource = new ExtractorMediaSource(audioSourceUri,
                    dataSourceFactory1,
                    new DefaultExtractorsFactory(), null, null);
        } else {
            mediaSource = new ExtractorMediaSource(Uri.parse(savedFilePath),
                    dataSourceFactory, extractorsFactory, null, null);
        }
        playerView.setPlayer(player);

        // resetPosition true starts from the beginning and resetState false keeps the player's
        // state.
        player.prepare(mediaSource, true, false);
        player.setPlayWhenReady(true);
        addPlayerListener();
    }

    /**
     * Both stay 0 in this class, so every seek that uses them goes to the start of the first
     * window.
     */
    public int currentWindow = 0;
    public long playbackPosition = 0;

    public void addPlayerListener() {
        Player.EventListener listener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d("PlayerABC", "onPlayerStateChanged");
                try {
                    if (player != null) {
                        // Loop the video: restart from the beginning once playback has ended
                        if (playbackState == Player.STATE_ENDED) {
                            if (player != null) {
                                playbackPosition = 0;
                                player.seekTo(currentWindow, playbackPosition);
                                player.setPlayWhenReady(true);
                            }
                        }
                    }
                } catch (Error ignored) {

                }
            }


            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.d("PlayerABC", "onPlaybackParametersChanged");
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d("PlayerABC", "onPlayerError");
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
            public void onLoadingChanged(boolean isLoading) {
                Log.d("PlayerABC", "onLoadingChanged");
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.d("PlayerABC", "onRepeatModeChanged");

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d("PlayerABC", "onShuffleModeEnabledChanged");

            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d("PlayerABC", "onPositionDiscontinuity");

            }

            @Override
            public void onSeekProcessed() {
                Log.d("PlayerABC", "onSeekProcessed");

            }
        };
        // The listener is added to the collection at player.c_4.h after player.t(); the seek and
        // second prepare then start the same source again from position 0.
        player.t();
        player.c_4.h.add(listener);

        player.seekTo(currentWindow, playbackPosition);
        player.prepare(mediaSource, true, false);
    }

    /**
     * A rating above 3, that is 4 or 5, opens this app's store page with the market: scheme and
     * falls back to the web URL when no app handles that. For any rating, for example 3, 'rated'
     * becomes 1, which stops onCreate from prompting again.
     */
    @Override
    public void a(int rate, String feedback) {
        if (rate > 3) {
            try {
                Context getContext = getApplicationContext();
                String packagename1 = getContext.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + packagename1));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                String packagename2 = getApplicationContext().getPackageName();
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + packagename2)));
            }
            ratePrefs.setIntPref("rated", 1);
        }
        ratePrefs.setIntPref("rated", 1);
    }

    @Override
    public void a() {

    }

    @Override
    public void c() {

    }

    /**
     * Fills a builder with five labels, a default of 5, fixed texts, colours and an animation
     * style, then shows the resulting dialog fragment. Each a.a.a.k.a_2.a.a call receives a value
     * and a message; the list passed here has 5 entries, within the 6 named in its message.
     */
    public void showRatingDialog() {

        a.a.a.b_2 builder = new a.a.a.b_2();
        List<String> list = Arrays.asList("Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!");
        int defaultRating = 5;

        a.a.a.k.a_2.a.a(!TextUtils.isEmpty("RateUs"), "text cannot be empty", new Object[0]);
        a.a.a.j_2 ok = builder.e();
        ok.b = "RateUs";
        ok.c = 0;

        a.a.a.k.a_2.a.a(!TextUtils.isEmpty("Cancel"), "text cannot be empty", new Object[0]);
        a.a.a.j_2 cancel = builder.c();
        cancel.b = "Cancel";
        cancel.c = 0;


        a.a.a.k.a_2.a.a(list, "list cannot be null", new Object[0]);
        a.a.a.k.a_2.a.a(!list.isEmpty(), "list cannot be empty", new Object[0]);
        a.a.a.k.a_2.a.a(list.size() <= 6, "size of the list can be maximally 6", new Object[0]);
        builder.t = new ArrayList(list);
        a.a.a.k.a_2.a.a(5 <= builder.b, "default rating value should be between 0 and " + builder.b, new Object[0]);
        builder.c = defaultRating;

        a.a.a.k.a_2.a.a(!TextUtils.isEmpty("Do You Love App?"), "title cannot be empty", new Object[0]);
        a.a.a.j_2 title = builder.f();
        title.b = "Do You Love App?";
        title.c = 0;
        a.a.a.k.a_2.a.a(!TextUtils.isEmpty("Please rate us with stars and must give feedback"),
                "description cannot be empty", new Object[0]);
        a.a.a.j_2 description = builder.a();
        description.b = "Please rate us with stars and must give feedback";
        description.c = 0;
        builder.k_3 = false;

        builder.l = R.color.colorPrimary;
        builder.m = R.color.text_color;
        builder.n = R.color.text_color;
        builder.o = R.color.text_color;

        a.a.a.k.a_2.a.a(!TextUtils.isEmpty("Please write your comment here ..."), "hint cannot be empty", new Object[0]);
        a.a.a.j_2 hint = builder.b();
        hint.b = "Please write your comment here ...";
        hint.c = 0;
        builder.p = R.color.colorPrimaryDark;
        builder.s = R.style.MyDialogFadeAnimation;
        builder.u = false;
        builder.v = false;
        a.a.a.k.a_2.a.a(this, "FragmentActivity cannot be null", new Object[0]);
        // Shown through the support fragment manager with an empty tag.
        a.a.a.a_2.v0.a(builder).show(getSupportFragmentManager(), "");
    }

    /**
     * Back never finishes the screen directly; it always goes through goBackDialog.
     */
    public void onBackPressed() {
        showGoBackDialog();
    }

    public void onClickBack() {
        showGoBackDialog();
    }

    /**
     * Once the video is saved, this goes home at once; otherwise it pauses and asks through
     * saveDialog.
     */
    public void onClickHome() {
        if (isSaved) {
            openHomeScreen();
        } else {
            pausePlayback();
            isPlaying = false;
            saveDialog.show();
        }
    }

    /**
     * The toggle reads isPlaying before flipping it, so that field must match the real player
     * state.
     */
    public void onClickVideoPlayer() {
        if (isPlaying)
            pausePlayback();
        else
            startPlayback();
        isPlaying = !isPlaying;

    }

    /**
     * After a first successful copy the toast reads 'Video Saved to' plus the new path, because
     * saveVideo has already pointed savedFilePath there; later taps show the same path. A failed
     * copy returns early because saveVideo already showed its own toast.
     */
    public void onClickDownload() {
        String message;
        if (isSaved) {
            message = "video is saved" + " " + savedFilePath;
        } else {
            saveVideo();
            if (!isSaved) {
                return;
            }
            message = "Video Saved to " + savedFilePath;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The three direct-share buttons differ only in the package name passed to shareToApp.
     */
    public void onClickWhatsapp() {
        shareToApp("com.whatsapp");
    }

    public void onClickFacebook() {
        shareToApp("com.facebook.katana");
    }

    public void onClickInstagram() {
        shareToApp("com.instagram.android");
    }

    /**
     * Uses the same save-then-check step as shareToApp, but shares through a general chooser with
     * no target package.
     */
    public void onClickMore() {
        if (!isSaved) {
            saveVideo();
        }
        if (!isSaved) {
            return;
        }
        shareVideo(outputFilePath);
    }

    /**
     * Pauses, stops without resetting and releases the player, then finishes the activity.
     */
    public void releasePlayerAndExit() {
        pausePlayback();
        player.setPlayWhenReady(false);
        if (player != null) {
            player.stop(false);
            player.release();
        }
        finish();
    }

    /**
     * Shows the play icon, pauses, and one second later hides that icon, so it only flashes.
     * Nothing happens when player is null.
     */
    public void pausePlayback() {
        if (player != null) {
            pauseBtn.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    hidePlayButton();
                }
            }, 1000);
        }
    }

    /**
     * Mirror of pausePlayback: shows the pause icon, resumes, and hides the icon one second later.
     */
    public void startPlayback() {
        if (player != null) {
            playBtn.setVisibility(View.GONE);
            pauseBtn.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);
            player.getPlaybackState();
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    hidePauseButton();
                }
            }, 1000);
        }

    }

    /**
     * If dpToPx(32) is 96, a 1080 px wide screen gives width 984 and height 984*9/16 = 553 after
     * integer division.
     */
    public void fitPlayerWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels - FileUtils.dpToPx(this, 32.0f);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerCardView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (width * 9) / 16;
        playerCardView.setLayoutParams(layoutParams);
    }

    /**
     * If dpToPx(254) is 762, a 1920 px tall screen gives height 1158 and width 1158*9/16 = 651
     * after integer division.
     */
    public void fitPlayerHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels - FileUtils.dpToPx(this, 254.0f);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerCardView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = (height * 9) / 16;
        playerCardView.setLayoutParams(layoutParams);
    }

    /**
     * Runs one second after pausePlayback.
     */
    public void hidePlayButton() {
        playBtn.setVisibility(View.GONE);
    }

    public void hidePauseButton() {
        pauseBtn.setVisibility(View.GONE);
    }

    /**
     * Pauses before showing, so the video is still while the user decides.
     */
    public void showGoBackDialog() {
        pausePlayback();
        isPlaying = false;
        goBackDialog.show();
    }

    // Copies the temporary video to the output location and deletes the temporary file
    public void saveVideo() {
        try {
            // isSaved is set before the copy starts and cleared if the copy fails. Callers read it to
            // decide whether to call saveVideo at all, and whether the save worked.
            isSaved = true;
            // The output path is taken before the streams open, so the catch below has a path to
            // delete even when opening the input fails.
            outputFilePath = FileUtils.createOutputPath(this);
            String inputFilePath = savedFilePath;
            String outputFilePath = this.outputFilePath;
            InputStream in = new FileInputStream(inputFilePath);
            OutputStream out = new FileOutputStream(outputFilePath);
            FileChannel inChannel = ((FileInputStream) in).getChannel();
            FileChannel outChannel = ((FileOutputStream) out).getChannel();
            // Copies from position 0 for the input's full size.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            in.close();
            out.close();
            FileUtils.scanFile(this, new File(outputFilePath));
            File inputFile = new File(savedFilePath);
            boolean deleted = inputFile.delete();
            Log.d("Deleted", "" + deleted);
            // From here on savedFilePath and outputFilePath name the same file, which is the path
            // that onClickDownload shows.
            savedFilePath = outputFilePath;
        } catch (IOException ioe) {
            // Nothing is saved: the partial copy goes, the temporary file stays for the next try.
            isSaved = false;
            new File(outputFilePath).delete();
            Toast.makeText(this, "Failed to save video", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareVideo(String path) {
        String packagename = getApplicationContext().getPackageName().concat(".provider");
        Context context = getApplicationContext();
        Uri contentUri = FileProvider.getUriForFile(context, "wow.magicvideostatusmaker.wowmagicvideostatusmaker", new File(path));
        Intent waIntent = new Intent();
        waIntent.setAction(Intent.ACTION_SEND);
        waIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        waIntent.setType("video/*");
        waIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        waIntent.putExtra(Intent.EXTRA_SUBJECT, "share an Video");
        waIntent.putExtra(Intent.EXTRA_TEXT, "Download WOW - Magic video status maker" + " " + "https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker");
        startActivity(Intent.createChooser(waIntent, "Share File Using!"));
    }

    /**
     * Saves first if needed, then shares directly to pkg. The share goes ahead only if the save
     * worked and pkg has a launch intent; without one the method does nothing and shows no message.
     */
    @SuppressLint("LongLogTag")
    public void shareToApp(String pkg) {
        if (!isSaved) {
            saveVideo();
        }
        if (!isSaved) {
            return;
        }
        File file = new File(outputFilePath);
        String packagename = getApplicationContext().getPackageName().concat(".provider");
        Uri contentUri = FileProvider.getUriForFile(this, "wow.magicvideostatusmaker.wowmagicvideostatusmaker", file);

        if (getPackageManager().getLaunchIntentForPackage(pkg) != null) {

            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage(pkg);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, contentUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download WOW - Magic video status maker" + " " + "https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker");
                shareIntent.setType("video/*");
                startActivity(Intent.createChooser(shareIntent, "Share File Using!"));
            } catch (Exception ex) {
                new StringBuilder().append("").append(ex);
            }
        }
    }

    /**
     * Starts VSA as the root of a new task; CLEAR_TASK removes this activity from the back stack,
     * so Back cannot return here.
     */
    public void openHomeScreen() {
        Intent intent = new Intent(this, VSA.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The dialog is non-cancelable, so the user must pick an option. bt_cancel leaves without
     * saving, and bt_save saves and then leaves, or stays if the save failed. The native ad loads now and fills in when it
     * arrives.
     */
    public void setupSaveDialog() {
        saveDialog = new Dialog(this);
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setContentView(R.layout.dialog_without_save);
        saveDialog.setCancelable(false);
        Button btnExit = (Button) saveDialog.findViewById(R.id.bt_cancel);
        Button btnDismiss = (Button) saveDialog.findViewById(R.id.bt_save);
        btnExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                saveDialog.dismiss();
                openHomeScreen();
            }
        });
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                saveDialog.dismiss();
                // The dialog is dismissed before the copy, so a failure toast appears over the
                // video screen.
                saveVideo();
                if (isSaved) {
                    openHomeScreen();
                }
            }
        });
        ImageView iv_scrapbook_ad = (ImageView) saveDialog.findViewById(R.id.iv_scrapbook_ad);
        loadNativeAd(this, saveDialog);
    }

    /**
     * Non-cancelable; bt_cancel closes it and keeps the video paused, and bt_yes stops the player
     * and finishes without saving.
     */
    public void setupGoBackDialog() {
        goBackDialog = new Dialog(this);
        goBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goBackDialog.setContentView(R.layout.dialog_go_back);
        goBackDialog.setCancelable(false);
        Button btnN = (Button) goBackDialog.findViewById(R.id.bt_cancel);
        Button btnY = (Button) goBackDialog.findViewById(R.id.bt_yes);
        btnN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                goBackDialog.dismiss();
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
        });
        btnY.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                goBackDialog.dismiss();
                releasePlayerAndExit();
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
            }
        });
        ImageView iv_scrapbook_ad = (ImageView) goBackDialog.findViewById(R.id.iv_scrapbook_ad);
    }

    /**
     * Starts an asynchronous Facebook native ad load for the placement in
     * R.string.facebook_native. The listener fills the given dialog only when the loaded ad is
     * still sharedNativeAd, and errors are only logged, so the dialog then shows no ad.
     */
    public void loadNativeAd(Context context, Dialog saveDialog) {
        sharedNativeAd = new NativeAd(context, context.getString(R.string.facebook_native));
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        sharedNativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onAdClicked(Ad ad) {


            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

                Log.d("eroor", error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (sharedNativeAd == null || sharedNativeAd != ad) {
                    return;
                }
                Log.d("suceess", ad.getPlacementId());
                populateNativeAd(sharedNativeAd, context, saveDialog);
            }
        });
        sharedNativeAd.loadAd();
    }

    /**
     * Inflates R.layout.native12 into the dialog's NativeAdLayout, puts an AdOptionsView first in
     * ad_choices_container after clearing it, and fills the text views from the ad. Calling
     * unregisterView first removes any earlier registration of this ad before the view is
     * registered again.
     */
    public final void populateNativeAd(NativeAd nativeAd, Context context, Dialog saveDialog) {

        nativeAd.unregisterView();
        nativeAdLayout = (NativeAdLayout) saveDialog.findViewById(R.id.netive_adsdialogwithoutsave);
        LayoutInflater inflater = LayoutInflater.from(context);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native12, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);
        LinearLayout adChoicesContainer = (LinearLayout) saveDialog.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space in the layout when there is no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // The media and icon views are passed separately; only the title and the call-to-action
        // button are in the clickable list.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
