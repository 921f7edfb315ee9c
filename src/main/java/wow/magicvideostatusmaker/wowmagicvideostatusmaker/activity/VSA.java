/*
 * Runs the main video browser: a horizontal strip of categories picks one VideoTabFragment per
 * category, tapping a video opens a full-screen preview layer, and background tasks download the
 * files behind the share, download and create actions. Categories come from MyApplication.tabModel
 * or from a getCategory request, and selectedTab indexes both the fragments list and that category
 * list. Previews start through maybeShowInterstitial or showFullScreenAdThenPlay, which use
 * isVideoPlaying to start playback only after both the ad flow and the video prepare have
 * finished. Another interstitial, preloaded by startAdTimer, may show on a tab click once a 26 s
 * cooldown has set interstitialAllowed. A launch from a notification previews a video read from a
 * stored row, deletes that row, and loads the categories only when the preview is closed.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.database.CategoryDbHelper;
import app.database.PushNotificationDbHelper;
import app.database.TemplateDbHelper;
import app.ui.dialog.AdsLoadingDialogFragment;
import app.ui.dialog.ExitDialogFragment;
import app.ui.dialog.LoadingDialogFragment;
import app.video.tab.VideoTabFragment;
import app.rating.widget.RateDialog;
import app.ads.ui.AdManager;
import app.ads.ui.KeyboardVisibilityDetector;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import devbrackets.android.exomedia.listener.OnCompletionListener;
import devbrackets.android.exomedia.listener.OnPreparedListener;
import devbrackets.android.exomedia.ui.widget.VideoView;

import j.b.a.e_2;
import j.b.a.f_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lib.view.display.util.FileUtils;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.APIClient;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.APIInterface;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model.Datum;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model.TabModel;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoData;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.ZIP.VideoCreatingActivity;

/**
 * Implements VideoTabFragment.OnVideoActionListener and passes itself to every VideoTabFragment it
 * builds; onPreviewClick, onShareClick and onDownloadClick are the callbacks of that interface.
 */
public class VSA extends AppCompatActivity implements VideoTabFragment.OnVideoActionListener {

    /**
     * Static, so a native ad loaded by one instance is kept for later instances; loadNativeAd
     * builds a new one only when this is null or not yet loaded.
     */
    public static NativeAd nativeAd;
    /**
     * The inflated native12 root view; each populateNativeAd call replaces it with a freshly
     * inflated one.
     */
    public static LinearLayout adContainer;
    /**
     * Static host for the native ad; onCreate rebinds it to this activity's layout, and
     * populateNativeAd clears and refills it.
     */
    public static NativeAdLayout nativeAdLayout;
    public AdView bannerAd;
    public RecyclerView categoryRecycler;
    /**
     * Read from the "CurrentVideoId" extra; with notificationOpen set, a non-zero value picks the
     * pushnotificationDB row to preview, while 0 takes the normal tab setup.
     */
    public int currentVideoId = 0;
    public RelativeLayout downloadCreateLayout;
    public TextView createText;
    /**
     * The video most recently previewed or downloaded; the create button reads it and does nothing
     * while it is still null.
     */
    public VideoData currentVideo;
    public TextView searchLabel;
    public TabAdapter tabAdapter;
    /**
     * True when the launch came from a notification; the first close of the preview clears it and
     * loads the categories, because the tab setup was skipped at start.
     */
    public Boolean notificationOpen = false;
    public TextView bottomText;
    public LoadingDialogFragment loadingFragment;
    public EditText searchEditText;
    public ImageView searchCloseButton;
    /**
     * Index into both fragments and MyApplication.tabModel.getData(); search, the filter menu and
     * DownloadAndCreateTask all act on the tab at this index.
     */
    public int selectedTab = 0;
    public RelativeLayout fragmentContainer;
    /**
     * Begun when the activity object is built, before onCreate. A FragmentTransaction can be
     * committed only once, so the first tab setup commits this one and every tab click assigns a
     * fresh transaction before replacing the fragment.
     */
    public FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    /**
     * Tab-click interstitial, replaced by each loadInterstitialAd call; the preview interstitials
     * are separate local objects built in maybeShowInterstitial and showFullScreenAdThenPlay.
     */
    public InterstitialAd interstitialAd;
    public ImageView closeButton, moreButton, menuButton;
    /**
     * Enabled only while a tab other than 0 is selected; a pull then goes to RefreshListener.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public VideoView videoView;
    public RelativeLayout videoLayout;
    public DrawerLayout drawerLayout;
    public ListView navigationListView;
    /**
     * Created in onCreate and again in loadCategories; reportView and reportDownload skip their
     * requests while it is null.
     */
    public APIInterface apiInterface;
    public RelativeLayout videoProgressLayout;
    public ProgressBar videoDownloadProgress;
    public TextView progressText;
    /**
     * Keeps only the writable database handle; TabAdapter reads each category's count from it and
     * a tab click resets that count.
     */
    public CategoryDbHelper databaseHelper;
    /**
     * Created with the activity on the thread that constructs it; startAdTimer posts
     * adCooldownRunnable to it.
     */
    public Handler handler = new Handler();
    /**
     * Set by the KeyboardVisibilityDetector callback in onCreate; hideKeyboard and the search
     * close button call toggleSoftInput only while this is true, since a toggle with the keyboard
     * closed would open it.
     */
    public boolean keyboardVisible = false;
    /**
     * Set true by adCooldownRunnable and cleared after any tab-click ad attempt, failed load or
     * close; the tab click handler shows interstitialAd only while it is true.
     */
    public boolean interstitialAllowed = false;
    /**
     * Posted by startAdTimer with a 26000 ms delay; each post opens one window in which a single
     * tab click may show interstitialAd.
     */
    public Runnable adCooldownRunnable = new Runnable() {
        @Override
        public void run() {
            interstitialAllowed = true;
        }
    };
    //For Manage Tab Change
    public ArrayList<VideoTabFragment> fragments = new ArrayList<>();
    /**
     * In the setupPlayerAndPlay flow this flag means "the video has prepared, or the ad flow has
     * ended, and it waits for the other", not that playback is running. It is reset to false at
     * the start of each setup.
     */
    public boolean isVideoPlaying=false;

    /**
     * This opens the preview for a tapped video, and only when the preview layer is hidden. A
     * black-screen file counts as downloaded when a file with the same name exists in
     * rootDirectory.
     */
    @Override
    public void onPreviewClick(VideoData videoData, String videoPath) {
        hideKeyboard();
        currentVideo = videoData;
        // Taps while the preview layer is already visible change nothing beyond currentVideo, so a
        // second tap cannot start a second player setup or ad.
        if (videoLayout.getVisibility() == View.GONE) {
            // MyApplication.currentVideoPath first holds the remote black-screen path; the create
            // button and the download tasks replace it with the local file once one exists.
            MyApplication.currentVideoPath = videoData.getBlackScreenVideo();
            MyApplication.currentVideoSecond = videoData.getSecond();
            boolean isVideoDownloaded;
            // Only the file name of the black-screen path is used, e.g. a path ending in clip.mp4
            // is looked for as rootDirectory/clip.mp4, the same name the create button downloads
            // to.
            if (new File(MyApplication.rootDirectory, (new File(videoData.getBlackScreenVideo())).getName()).exists()) {
                isVideoDownloaded = true;
                createText.setText("Use now");
            } else {
                createText.setText("Download");
                isVideoDownloaded = false;
            }
            // videoPath is the address that gets played; isVideoDownloaded only decides whether
            // the favorite control is shown.
            maybeShowInterstitial(this, videoData, videoPath, isVideoDownloaded);
            // Paired with clearFullscreen, which removes the same flag whenever the preview
            // closes.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views and listeners, then takes one of two start paths: the normal tab setup, or a
     * notification preview that postpones the tabs. The ad timer, the native ad preload and the
     * update check run on both paths.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.currentActivity = this;
        setContentView(R.layout.activity_videoselection);
        // Defaults to false, so without the extra the activity starts in normal tab mode.
        notificationOpen = getIntent().getBooleanExtra("NotificationBoolean", false);
        currentVideoId = getIntent().getIntExtra("CurrentVideoId", 0);
        databaseHelper = new CategoryDbHelper(getApplicationContext());
        // The readable handle is replaced at once by the writable one, so only the writable handle
        // is kept.
        databaseHelper.database = databaseHelper.getReadableDatabase();
        databaseHelper.database = databaseHelper.getWritableDatabase();
        ListView videoListView = findViewById(R.id.listview);
        videoLayout = findViewById(R.id.lv_video);
        closeButton = findViewById(R.id.iv_close);
        bottomText = findViewById(R.id.tv_bottom);
        downloadCreateLayout = findViewById(R.id.iv_download_create);
        categoryRecycler = findViewById(R.id.category_Recycleview);
        fragmentContainer = findViewById(R.id.fragment_id);
        // The category strip scrolls horizontally, one item per TabAdapter entry.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(VSA.this, LinearLayoutManager.HORIZONTAL, false));
        videoView = findViewById(R.id.videoView);
        // REPEAT_MODE_ONE loops the preview; the completion listeners set in setupPlayer and
        // setupPlayerAndPlay do nothing.
        videoView.setRepeatMode(Player.REPEAT_MODE_ONE);
        navigationListView = findViewById(R.id.nvlistview);
        drawerLayout = findViewById(R.id.drawer_layout);
        swipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        searchEditText = findViewById(R.id.editText);
        searchCloseButton = findViewById(R.id.iv_searchclose);
        searchLabel = findViewById(R.id.tv_search);
        createText = findViewById(R.id.tv_create);
        findViewById(R.id.video_layout);
        moreButton = findViewById(R.id.iv_more);
        menuButton = findViewById(R.id.iv_menu);
        progressText = findViewById(R.id.tv_videoview_txtProgress);
        videoDownloadProgress = findViewById(R.id.lv_videoviewprogressDownload);
        videoProgressLayout = findViewById(R.id.lv_videoview_progress);
        // Rebinds the static nativeAdLayout to this activity's view, so populateNativeAd draws
        // into this screen.
        nativeAdLayout = findViewById(R.id.netive_ads);
        bannerAd =findViewById(R.id.smart_banner);
       AdManager.loadBanner(bannerAd);

        // Created before the start paths below, because the notification path reaches reportView
        // through previewVideo and the player setup.
        apiInterface = APIClient.createRetrofit().create(APIInterface.class);
        // The callback copies each reported visibility into keyboardVisible, which hideKeyboard
        // and the search close button rely on.
        KeyboardVisibilityDetector.attach(this, new KeyboardVisibilityDetector.VisibilityCallback() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                keyboardVisible = isVisible;
            }
        });

        // Three start paths: a normal launch, a notification without a video id, and a
        // notification with an id. The first two behave the same; only the third skips the tab
        // setup.
        if (!notificationOpen) {
            // The "adsBoolean" extra defaults to true, so the launch interstitial shows unless the
            // caller passes false.
            if (getIntent().getBooleanExtra("adsBoolean", true)) {
                AdManager.showInterstitial(this);
            }
            setupCategoryTabs();
        } else if (currentVideoId == 0) {
            if (getIntent().getBooleanExtra("adsBoolean", true)) {
                AdManager.showInterstitial(this);
            }
            setupCategoryTabs();
        } else {
            // Notification path: the pushed video is read from its own database and previewed at
            // once, and its row is deleted afterwards.
            PushNotificationDbHelper pushNotificationDbHelper = new PushNotificationDbHelper(getApplicationContext());
            pushNotificationDbHelper.database = pushNotificationDbHelper.getReadableDatabase();
            pushNotificationDbHelper.database = pushNotificationDbHelper.getWritableDatabase();
            VideoData videoData = new VideoData();
            // The id is the int currentVideoId; only the first matching row is read below.
            Cursor cursor = pushNotificationDbHelper.database.rawQuery("select * from pushnotificationDB where id='" + currentVideoId + "'", null);
            // With no matching row, videoData stays a new, unfilled VideoData and is still
            // previewed; previewVideo catches any exception and then runs the launch interstitial
            // and the tab setup instead.
            if (cursor.getCount() != 0) {
                cursor.moveToPosition(0);
                videoData.setId(cursor.getInt(cursor.getColumnIndex("id")));
                videoData.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                videoData.setBlackScreenVideo(cursor.getString(cursor.getColumnIndex("blackScreenVideo")));
                videoData.setOriginalVideo(cursor.getString(cursor.getColumnIndex("originalVideo")));
                // Sizes are stored as integers and widened to float; the download tasks later
                // divide by their intValue() for progress.
                videoData.setBlackScreenVideoSize((float) cursor.getInt(cursor.getColumnIndex("blackScreenVideoSize")));
                videoData.setOriginalVideoSize((float) cursor.getInt(cursor.getColumnIndex("originalVideoSize")));
                videoData.setIsDownload(cursor.getInt(cursor.getColumnIndex("isDownload")));
                videoData.setIsView(cursor.getInt(cursor.getColumnIndex("isView")));
                videoData.setImgCount(cursor.getInt(cursor.getColumnIndex("imgCount")));
                videoData.setThumbnail(cursor.getString(cursor.getColumnIndex("thumbnail")));
                videoData.setSongName(cursor.getString(cursor.getColumnIndex("songName")));
                videoData.setMusicPartner(cursor.getString(cursor.getColumnIndex("musicPartner")));
                videoData.setCreatedAt(cursor.getString(cursor.getColumnIndex("createdAt")));
                videoData.setDatetime(cursor.getString(cursor.getColumnIndex("datetime")));
                videoData.setSecond(cursor.getInt(cursor.getColumnIndex("second")));
            }
            cursor.close();
            currentVideo = videoData;
            try {
                // Clears the unread count of the pushed video's category, so its strip item shows
                // no count once the tabs are built; a failed lookup is only logged.
                databaseHelper.resetCount(pushNotificationDbHelper.getCategoryId(currentVideoId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            previewVideo(currentVideo);
            // Deleting by the same id removes the pushed row, so a later launch with this id reads
            // no row.
            pushNotificationDbHelper.database.execSQL("delete from pushnotificationDB  where id = '" + currentVideoId + "'");
            pushNotificationDbHelper.database.close();
        }


        // shareVideoDirectory may be null, in which case nothing is created here.
        if (MyApplication.shareVideoDirectory != null) {
            File originalDirectory = new File(MyApplication.shareVideoDirectory);
            if (!originalDirectory.exists()) {
                // mkdirs also creates missing parent directories, which mkdir alone does not.
                originalDirectory.mkdir();
                originalDirectory.mkdirs();
            }
        }


        // Only action id 3, EditorInfo.IME_ACTION_SEARCH, opens SeorAct; other actions return
        // false, which leaves them to the field's default handling.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i != 3) {
                    return false;
                }
                try {
                    // With category data missing the action is consumed and nothing starts; if
                    // tabModel itself is still null, getData() throws and the outer catch returns
                    // false.
                    if (MyApplication.tabModel.getData() == null) {
                        return true;
                    }
                    try {
                        Intent intent = new Intent(getApplicationContext(), SeorAct.class);
                        // The search is scoped to the selected category and passes the page count
                        // of the selected tab, so every page is searched.
                        intent.putExtra("category_Id", MyApplication.tabModel.getData().get(selectedTab).getId());
                        intent.putExtra("searchText", textView.getText().toString());
                        intent.putExtra("ToltepageNumber", fragments.get(selectedTab).totalPages);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return false;
                }
            }
        });
        // Tapping the search label swaps it for an empty, focused edit field and its close button,
        // and toggles the keyboard.
        searchLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                searchLabel.setVisibility(View.GONE);
                searchEditText.setText("");
                searchEditText.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                searchCloseButton.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Unlike hideKeyboard this toggle does not check keyboardVisible;
                    // toggleSoftInput flips the current state, so it opens the keyboard only when
                    // it is closed.
                    inputMethodManager.toggleSoftInput(2, 0);
                }
            }
        });
        searchCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                searchEditText.setVisibility(View.GONE);
                searchCloseButton.setVisibility(View.GONE);
                searchEditText.setText("");
               try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null && keyboardVisible) {
                        try {
                            // This flips the keyboard back. Like hideKeyboard, it runs only while
                            // keyboardVisible says the keyboard is open.
                            inputMethodManager.toggleSoftInput(1, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
               searchLabel.setVisibility(View.VISIBLE);
            }
        });
        // Closing the preview also starts the postponed category load after a notification start.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeVideoPreview();
            }
        });
        // Sort filter menu; the stored filter value 0 or 1 checks R.id.popular, 2 checks
        // R.id.latest and 3 checks R.id.random.
        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(VSA.this, view);
                popupMenu.inflate(R.menu.filter_menu);
                // getFilterPreference returns 1 when nothing is stored, so popular is checked by
                // default; any value outside 0 to 3 checks no item.
                switch (getFilterPreference(VSA.this)) {
                    case 0:
                    case 1:
                        popupMenu.getMenu().findItem(R.id.popular).setChecked(true);
                        break;
                    case 2:
                        popupMenu.getMenu().findItem(R.id.latest).setChecked(true);
                        break;
                    case 3:
                        popupMenu.getMenu().findItem(R.id.random).setChecked(true);
                        break;
                }
                // On tab 0 all three items stay listed but disabled; that tab also keeps
                // moreButton invisible.
                if (selectedTab == 0) {
                    popupMenu.getMenu().findItem(R.id.popular).setEnabled(false);
                    popupMenu.getMenu().findItem(R.id.latest).setEnabled(false);
                    popupMenu.getMenu().findItem(R.id.random).setEnabled(false);
                }
                // A pick stores its filter value first, then reloads the selected tab's videos
                // with loadVideos.
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        int itemId = menuItem.getItemId();
                        if (itemId == R.id.latest) {
                            saveFilterPreference(VSA.this, 2);
                            // The check mark is flipped for the clicked item only; the next time
                            // the menu opens, items are checked again from the stored value.
                            if (!menuItem.isChecked()) {
                                menuItem.setChecked(true);
                            } else {
                                menuItem.setChecked(false);
                            }
                        } else if (itemId == R.id.popular) {
                            saveFilterPreference(VSA.this, 1);
                            if (!menuItem.isChecked()) {
                                menuItem.setChecked(true);
                            } else {
                                menuItem.setChecked(false);
                            }
                        } else if (itemId != R.id.random) {
                            return false;
                        } else {
                            saveFilterPreference(VSA.this, 3);
                            if (!menuItem.isChecked()) {
                                menuItem.setChecked(true);
                            } else {
                                menuItem.setChecked(false);
                            }
                        }
                        // The reload runs on every filter pick, even when the same filter was
                        // already stored.
                        fragments.get(selectedTab).loadVideos();
                        return false;
                    }
                });
                popupMenu.show();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // Uses the black-screen file when it is already under rootDirectory; otherwise downloads
        // it, and DownloadAndCreateTask opens VideoCreatingActivity once the file is complete.
        createText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Nothing happens until a first preview or notification has set currentVideo.
                if (currentVideo != null) {
                    File blackScreenFile=new File(currentVideo.getBlackScreenVideo());
                    File file1 = new File(MyApplication.rootDirectory);

                    if (!file1.exists()) {
                        file1.mkdirs();
                        blackScreenFile.mkdir();
                    }

                    // Same rootDirectory plus file name rule as onPreviewClick, so the "Use now"
                    // label and this check agree.
                    File file2 = new File(file1, blackScreenFile.getName());
                    if (file2.exists()) {
                        // MyApplication.currentVideoPath now points at the local file instead of
                        // the remote path before the creation screen opens.
                        MyApplication.currentVideoPath = file2.getAbsolutePath();
                        MyApplication.currentVideoSecond = currentVideo.getSecond();
                            // The preview is paused and stopped, so it does not keep playing
                            // behind VideoCreatingActivity.
                            videoView.pause();
                            videoView.stopPlayback();
                            Intent intent = new Intent(VSA.this, VideoCreatingActivity.class);
                            // Parcels.wrap packs the VideoData so it can travel as the "effect"
                            // extra.
                            intent.putExtra("effect", Parcels.wrap(currentVideo));
                            startActivity(intent);
                    } else {
                        // Both buttons are hidden for the length of the download, so a second tap
                        // cannot start another task; DownloadAndCreateTask shows them again in
                        // onPostExecute.
                        createText.setVisibility(View.GONE);
                        downloadCreateLayout.setVisibility(View.GONE);
                        // With showAd true the native ad is drawn into nativeAdLayout during the
                        // wait, at once if cached or as soon as it loads.
                        loadNativeAd(getApplicationContext(), true);
                        videoProgressLayout.setVisibility(View.VISIBLE);
                        new DownloadAndCreateTask(currentVideo.getBlackScreenVideo(), file2.getAbsolutePath(), currentVideo).execute(new String[0]);
                        // The download is reported to the server when it starts, whether or not it
                        // completes.
                        reportDownload(currentVideo.getId());
                    }
                }
            }
        });
        // An empty click listener makes the layout consume taps, so touches on it do not reach the
        // views beneath.
        downloadCreateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        // A pull calls RefreshListener, which requests the categories again through
        // TabModelCallback.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(VSA.this));
        // Like the listener on downloadCreateLayout, this only makes the progress overlay consume
        // taps while a download runs.
        videoProgressLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        // The drawer list has five fixed entries built by NavigationAdapter.
        navigationListView.setAdapter(new NavigationAdapter());
        bottomText.setText("Beta 2.o");

        // Below API 26 the notification with id 500 is cancelled at start; from API 26 on it is
        // left in place.
        if (!isOreoOrAbove()) {
            try {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Starts the 26 s cooldown for tab-click ads and begins loading the first of them.
        startAdTimer(this);
        // Preloads the native ad with showAd false, so nothing is drawn until a download asks for
        // it.
        loadNativeAd(getApplicationContext(), false);
        // Update dialog setup: a builder from e_2.a is filled in, and its fields are then copied
        // into a new e_2.
        f_2 updateDialogBuilder = e_2.a(this, 30);
        updateDialogBuilder.d = true;
        updateDialogBuilder.e = true;
        updateDialogBuilder.f = "Yes Go!";
        updateDialogBuilder.g = "No...";
        updateDialogBuilder.l = R.drawable.updatelogo;
        // Both listeners only log their button and dismiss the dialog passed to them.
        updateDialogBuilder.b = new j.b.a.g.a_2() {
            public void a(a.s.a.c_2 dialog) {
                Log.d("e", "Later Button Clicked");
                dialog.a_5.dismiss();
            }
        };
        j.b.a.g.b_2 updateNowListener = new j.b.a.g.b_2() {
            public void a(a.s.a.c_2 dialog) {
                Log.d("e", "Update Button Clicked");
                dialog.a_5.dismiss();
            }
        };
        updateDialogBuilder.a = updateNowListener;
        // The builder fields are passed by position, so their order must match the e_2
        // constructor.
        e_2 updateDialog = new e_2(updateDialogBuilder.k, updateDialogBuilder.b, updateDialogBuilder.a, updateDialogBuilder.c, updateDialogBuilder.f, updateDialogBuilder.g, updateDialogBuilder.d, updateDialogBuilder.e, updateDialogBuilder.l, updateDialogBuilder.h, updateDialogBuilder.i, updateDialogBuilder.j_4);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        ConfigGetParameterHandler configValues = remoteConfig.g;

        // Boolean lookup: active value first, then default value
        boolean updateRequired;
        // A value counts only when it matches TRUE_REGEX or FALSE_REGEX; any other text in the
        // first cache falls through to the second.
        String activeValue = ConfigGetParameterHandler.getStringFromCache(configValues.a, "android_update_me_required");
        if (activeValue != null && ConfigGetParameterHandler.TRUE_REGEX.matcher(activeValue).matches()) {
            updateRequired = true;
        } else if (activeValue != null && ConfigGetParameterHandler.FALSE_REGEX.matcher(activeValue).matches()) {
            updateRequired = false;
        } else {
            String defaultValue = ConfigGetParameterHandler.getStringFromCache(configValues.b, "android_update_me_required");
            if (defaultValue != null) {
                if (ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                    updateRequired = true;
                } else {
                    // A default that matches neither pattern is logged and read as false.
                    if (!ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                        ConfigGetParameterHandler.logParameterValueDoesNotExist("android_update_me_required", "Boolean");
                    }
                    updateRequired = false;
                }
            } else {
                // No value in either cache: the missing parameter is logged and the flag is false,
                // so no update dialog is built.
                ConfigGetParameterHandler.logParameterValueDoesNotExist("android_update_me_required", "Boolean");
                updateRequired = false;
            }
        }

        // An empty remote title or description falls back to the dialog library's own string
        // resources.
        if (updateRequired) {
            String description = remoteConfig.getString("android_update_me_dialog_description").isEmpty() ? updateDialog.l.getResources().getString(j.b.a.b_2.dialog_message) : remoteConfig.getString("android_update_me_dialog_description");
            String title = remoteConfig.getString("android_update_me_dialog_title").isEmpty() ? updateDialog.l.getResources().getString(j.b.a.b_2.dialog_title) : remoteConfig.getString("android_update_me_dialog_title");
            // Only the version text is compared, so the dialog appears whenever the installed
            // version differs from android_update_me_current_version, older or newer.
            String currentVersion = remoteConfig.getString("android_update_me_current_version");
            String storeUrl = remoteConfig.getString("android_update_me_store_url");
            String positiveText = updateDialog.g;
            Context context = updateDialog.l;
            String versionName = "";
            try {
                // Letters and hyphens are stripped before comparing, e.g. a versionName of
                // 1.2-beta becomes 1.2 and then matches a remote value of 1.2.
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName.replaceAll("[a-zA-Z]|-", "");
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("j.b.a.e", e.getMessage());
            }
            if (!TextUtils.equals(versionName, currentVersion) && updateDialog.i) {
                // The dialog is filled view by view from updateDialog: icon, colours, title and
                // description text, then the click actions.
                a.s.a.c_2 dialog = new a.s.a.c_2(updateDialog.l);
                int iconRes = updateDialog.m;
                dialog.c.setVisibility(View.VISIBLE);
                dialog.c.setImageResource(iconRes);
                int negativeColorRes = updateDialog.f;
                int negativeColor = ContextCompat.getColor(dialog.b.getContext(), negativeColorRes);
                dialog.g.setTextColor(negativeColor);
                int positiveColorRes = updateDialog.e;
                int positiveColor = ContextCompat.getColor(dialog.b.getContext(), positiveColorRes);
                dialog.f.setTextColor(positiveColor);
                int topColorRes = updateDialog.k;
                int topColor = ContextCompat.getColor(dialog.b.getContext(), topColorRes);
                dialog.a(a.s.a.d_2.ld_color_area).setBackgroundColor(topColor);
                dialog.a_5.setCancelable(false);
                dialog.e.setVisibility(View.VISIBLE);
                dialog.e.setText(description);
                dialog.d.setVisibility(View.VISIBLE);
                dialog.d.setText(title);
                // The positive action is given the store address read from Remote Config.
                j.b.a.c_2 positiveAction = new j.b.a.c_2(updateDialog, dialog, storeUrl);
                dialog.f.setVisibility(View.VISIBLE);
                dialog.f.setText(positiveText);
                dialog.f.setOnClickListener(dialog.new a_3(positiveAction, true));
                // A second action is added only when updateDialog.j_4 is set; otherwise only the
                // positive action has a listener.
                if (updateDialog.j_4) {
                    String negativeText = updateDialog.h;
                    j.b.a.d_2 negativeAction = new j.b.a.d_2(updateDialog, dialog);
                    dialog.g.setVisibility(View.VISIBLE);
                    dialog.g.setText(negativeText);
                    dialog.g.setOnClickListener(dialog.new a_3(negativeAction, true));
                }
                dialog.a_5.show();
            }
        }
    }

    /**
     * Shown on back when MyApplication.appsModels is an empty list. Cancelling finishes this
     * activity and those below it in the task; a submit or dismiss leaves the activity open.
     */
    public void showExitRating() {

        final RateDialog rateDialog = new RateDialog(this);
        rateDialog.callback = new RateDialog.Callback() {
            @Override
            public void onCancel() {
                finishAffinity();
            }

            @Override
            public void onRatingChanged(float rating) {
                // Each rating change shakes RateDialog.submitButton for 1200 ms per run, repeated
                // 2 times.
                YoYo.with(Techniques.Shake)
                        .duration(1200)
                        .repeat(2)
                        .playOn(RateDialog.submitButton);
            }

            @Override
            public void onSubmit(float rating) {
                // Only ratings above 3 open the app's store page, e.g. 4 or 5 leave the app, while
                // 3 or less do nothing more here.
                if (rating > 3) {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(rateIntent);
                }
            }
            @Override
            public void onDismiss() {

            }
        };
        rateDialog.show();

    }
    /**
     * This works like onPreviewClick, but it always takes the interstitial path and passes the
     * original video path. setupPlayerAndPlay reports the view; when the preview layer was already
     * open, it is reported here instead.
     */
    public void previewVideo(VideoData videoData) {
        // Assigned before the visibility check, so currentVideo follows this video even when the
        // layer was already open.
        currentVideo = videoData;
        if (videoLayout.getVisibility() == View.GONE) {
            try {
                MyApplication.currentVideoPath = videoData.getBlackScreenVideo();
                MyApplication.currentVideoSecond = videoData.getSecond();
                boolean isVideoDownloaded;
                if (new File(MyApplication.rootDirectory, (new File(videoData.getBlackScreenVideo())).getName()).exists()) {
                    createText.setText("Use now");
                    isVideoDownloaded = true;
                } else {
                    createText.setText("Download");
                    isVideoDownloaded = false;
                }

                // The original video is played here, while onPreviewClick plays whatever path the
                // tab fragment passed.
                showFullScreenAdThenPlay(this, videoData, videoData.getOriginalVideo(), isVideoDownloaded);

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();

                if (getIntent().getBooleanExtra("adsBoolean", true)) {
                    AdManager.showInterstitial(this);
                }
                setupCategoryTabs();
            }
        } else {
            reportView(videoData.getId());
        }
    }

    /**
     * Every third call shows an interstitial before playback, provided at least 60 s have passed
     * since the stored timestamp. The other calls only set up the player, and advance the counter
     * while it is below 3.
     */
    public void maybeShowInterstitial(Activity context,VideoData videoData, String originalVideoPath, boolean isVideoAvailableOffline) {

        // Counter trace: after a reset to 1, the next calls see 1 and 2, only play and raise it to
        // 3; the call after that sees 3 and takes the ad path.
        if (MyApplication.interstitialCounter == 3) {
            // A missing "saveCurrentTimeStamp" reads as -1, which makes the gap larger than 60000
            // ms, so the ad path goes ahead. Within 60 s the video is only set up and the counter
            // stays at 3, so the first selection after the 60 s shows the ad.
            if (System.currentTimeMillis() - Long.valueOf(MyApplication.preferences.getLong("saveCurrentTimeStamp", -1)) <= 60000) {
                setupPlayer(videoData,originalVideoPath,isVideoAvailableOffline);
                return;
            }
            // Reset before the ad loads, so a failed or slow ad still uses up this turn.
            MyApplication.interstitialCounter = 1;
            try {
                // Stops the current video before the loading dialog appears; setupPlayerAndPlay
                // resets the player again below.
                videoView.reset();

                AdsLoadingDialogFragment loadingDialogFragment = new AdsLoadingDialogFragment();

                // The loading dialog is not cancelable; each ad callback below dismisses it if it
                // is still attached.
                loadingDialogFragment.setCancelable(false);
                loadingDialogFragment.show(context.getFragmentManager(), "");


                // A fresh interstitial for this preview; this local variable shadows the tab-click
                // interstitialAd field inside the method.
                final InterstitialAd interstitialAd = new InterstitialAd(context);

                interstitialAd.setAdUnitId(context.getResources().getString(R.string.full));
                interstitialAd.setAdListener(new AdListener() {
                    // Leaving the app through the ad only dismisses the loading dialog; it does
                    // not start playback.
                    public void onAdLeftApplication()
                    {
                        try {
                            if (loadingDialogFragment != null && loadingDialogFragment.isAdded()) {
                                try {
                                    loadingDialogFragment.dismiss();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                    public void onAdLoaded()
                    {
                        try {
                            if (loadingDialogFragment != null && loadingDialogFragment.isAdded()) {
                                try {
                                    loadingDialogFragment.dismiss();
                                } catch (Exception e6) { e6.printStackTrace(); }
                            }
                        } catch (Exception e5) {e5.printStackTrace();
                        }
                        // The ad is shown as soon as it loads, over the preview that
                        // setupPlayerAndPlay is preparing.
                        interstitialAd.show();
                    }
                    public void onAdOpened() {
                        // This is the timestamp the 60 s check above reads; loadInterstitialAd's
                        // onAdOpened writes the same value, so a tab-click ad also restarts that
                        // window.
                        MyApplication.saveTimestamp(Long.valueOf(System.currentTimeMillis()));
                    }

                    public void onAdClicked() {
                    }
                    public void onAdFailedToLoad(int i3) {
                        // isVideoPlaying is true once setupPlayerAndPlay's video has prepared, so
                        // videoView.start() is called here only in that case. Otherwise the flag is
                        // set, and the prepare that follows starts the video.
                        if (isVideoPlaying) {
                            videoView.start();
                        } else {
                            isVideoPlaying = true;
                        }
                        try {
                            if (loadingDialogFragment != null && loadingDialogFragment.isAdded()) {
                                try {
                                    loadingDialogFragment.dismiss();
                                } catch (Exception e2) { e2.printStackTrace();
                                }
                            }
                        } catch (Exception e3) { e3.printStackTrace(); }
                    }

                    // Closing the ad is the other half of the handshake with the prepare listener
                    // in setupPlayerAndPlay: whichever of the two comes second starts playback.
                    public void onAdClosed()
                    {
                        if (isVideoPlaying) {
                            videoView.start();
                        } else {
                            isVideoPlaying = true;
                        }
                        try {
                            if (loadingDialogFragment != null && loadingDialogFragment.isAdded()) {
                                try {
                                    loadingDialogFragment.dismiss();
                                } catch (Exception e2) { e2.printStackTrace();
                                }
                            }
                        } catch (Exception e3) { e3.printStackTrace(); }
                    }
                });

                // loadAd is called before the player setup, but setupPlayerAndPlay clears
                // isVideoPlaying synchronously right after, before any ad callback can run on the
                // main thread, so the reset never erases an ad result.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                setupPlayerAndPlay(videoData,originalVideoPath,isVideoAvailableOffline);
            } catch (Exception e7) {
                e7.printStackTrace();
            }
        } else {
            try {
                // Plain setup: playback starts on prepare without waiting for any ad.
                setupPlayer(videoData,originalVideoPath,isVideoAvailableOffline);
                // setupPlayer catches its own exceptions, so the counter advances even when setup
                // fails.
                MyApplication.interstitialCounter++;
            } catch (Exception e8) {
                e8.printStackTrace();

            }
        }
    }
    /**
     * This is the same ad-then-play flow as the counter path of maybeShowInterstitial, but without
     * the counter or the 60 s check. Its onAdOpened() saves no timestamp.
     */
    public void showFullScreenAdThenPlay(Activity context,VideoData videoData, String originalVideoPath, boolean isVideoAvailableOffline) {


            try {
                // Same structure as the ad path of maybeShowInterstitial; a change to the
                // isVideoPlaying handshake has to be made in both places.
                videoView.reset();

                AdsLoadingDialogFragment loadingDialogFragment = new AdsLoadingDialogFragment();

                loadingDialogFragment.setCancelable(false);
                loadingDialogFragment.show(context.getFragmentManager(), "");


                final InterstitialAd interstitialAd = new InterstitialAd(context);

                interstitialAd.setAdUnitId(context.getResources().getString(R.string.full));
                interstitialAd.setAdListener(new AdListener() {
                    public void onAdLeftApplication()
                    {
                        try {
                            if (loadingDialogFragment != null && loadingDialogFragment.isAdded()) {
                                try {
                                    loadingDialogFragment.dismiss();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                    public void onAdLoaded()
                    {
                        try {
                            if (loadingDialogFragment != null && loadingDialogFragment.isAdded()) {
                                try {
                                    loadingDialogFragment.dismiss();
                                } catch (Exception e6) { e6.printStackTrace(); }
                            }
                        } catch (Exception e5) {e5.printStackTrace();
                        }
                        interstitialAd.show();
                    }
                    // Because no timestamp is saved here, an ad from this path does not push back
                    // the next counter-path ad.
                    public void onAdOpened() {
                    }

                    public void onAdClicked() {
                    }
                    public void onAdFailedToLoad(int i3) {
                        if (isVideoPlaying) {
                            videoView.start();
                        } else {
                            isVideoPlaying = true;
                        }
                        try {
                            if (loadingDialogFragment != null && loadingDialogFragment.isAdded()) {
                                try {
                                    loadingDialogFragment.dismiss();
                                } catch (Exception e2) { e2.printStackTrace();
                                }
                            }
                        } catch (Exception e3) { e3.printStackTrace(); }
                    }

                    public void onAdClosed()
                    {
                        if (isVideoPlaying) {
                            videoView.start();
                        } else {
                            isVideoPlaying = true;
                        }
                        try {
                            if (loadingDialogFragment != null && loadingDialogFragment.isAdded()) {
                                try {
                                    loadingDialogFragment.dismiss();
                                } catch (Exception e2) { e2.printStackTrace();
                                }
                            }
                        } catch (Exception e3) { e3.printStackTrace(); }
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                // Called after loadAd for the same reason as in maybeShowInterstitial: its
                // synchronous reset of isVideoPlaying runs before any ad callback.
                setupPlayerAndPlay(videoData,originalVideoPath,isVideoAvailableOffline);
            } catch (Exception e7) {
                e7.printStackTrace();
            }
    }
    /**
     * Stored sort filter from the "Filters" preferences, 1 when nothing has been saved yet.
     */
    public int getFilterPreference(Activity activity) {
        return activity.getSharedPreferences("Filters", Context.MODE_PRIVATE).getInt("filter", 1);
    }

    /**
     * Formats a count with one decimal and a unit letter, the unit chosen by log base 1000: 1500
     * gives log 1.06, truncated to 1, 1500 / 1000 = 1.5, so "1.5K"; 2500000 gives "2.5M".
     */
    public String formatCount(long j) {
        // Values below 1000, including 0 and negatives, are returned as plain digits.
        if (j < 1000) {
            return j + "";
        }
        // charAt(log - 1) maps 1 to K, 2 to M and so on, up to E for 6.
        int log = (int) (Math.log(j) / Math.log(1000.0d));
        return String.format("%.1f%c", new Object[]{Double.valueOf(((double) j) / Math.pow(1000.0d, (double) log)), Character.valueOf("KMGTPE".charAt(log - 1))});
    }

    /**
     * apply() writes to disk asynchronously, but the new value is visible to getFilterPreference
     * at once.
     */
    public void saveFilterPreference(Activity activity, int i) {
        activity.getSharedPreferences("Filters", Context.MODE_PRIVATE).edit().putInt("filter", i).apply();
    }

    /**
     * With showAd false it only preloads into the static nativeAd; with showAd true it draws the
     * ad now if loaded, or when it loads. Without a network connection it does nothing.
     */
    public void loadNativeAd(final Context context, final boolean showAd) {

        if (AdManager.isNetworkAvailable(context)) {
            // A loaded ad is reused as it is; a missing or still loading one is replaced by a
            // fresh request.
            if (nativeAd == null || !nativeAd.isAdLoaded()) {
                nativeAd = new NativeAd(context, getResources().getString(R.string.facebook_native));
                AdSettings.addTestDevice(getResources().getString(R.string.devicehashid));
                nativeAd.loadAd();
                nativeAd.setAdListener(new NativeAdListener() {
                    public void onAdClicked(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }

                    public void onMediaDownloaded(Ad ad) {
                    }

                    public void onError(Ad ad, AdError adError) {
                    }

                    public void onAdLoaded(Ad ad) {
                        // Draws only if the ad that loaded is still the current static nativeAd,
                        // so a request replaced by a later loadNativeAd call is ignored when it
                        // finishes.
                        if (showAd && nativeAd != null && nativeAd.isAdLoaded() && nativeAd != null && nativeAd == ad) {
                            populateNativeAd(nativeAd, getApplicationContext());
                        }
                    }
                });
            } else if (showAd) {
                // Already loaded: drawn at once, with this activity as context.
                populateNativeAd(nativeAd, this);
            }
        }
    }

    /**
     * The previous views are unregistered and removed before a new native12 layout is inflated
     * into nativeAdLayout. Only the title and the call-to-action button are registered as
     * clickable.
     */
    public final void populateNativeAd(NativeAd nativeAd2, Context context) {
        nativeAd2.unregisterView();
        nativeAdLayout.removeAllViews();
        // Inflated with attachToRoot false and then added explicitly, so adContainer is the
        // native12 root itself.
        adContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native12, nativeAdLayout, false);
        nativeAdLayout.addView(adContainer);
        LinearLayout linearLayout = (LinearLayout) adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd2, nativeAdLayout);
        linearLayout.removeAllViews();
        // The ad choices container is cleared and refilled, so repeated calls do not stack copies
        // of the options view.
        linearLayout.addView(adOptionsView, 0);
        AdIconView adIconView = (AdIconView) adContainer.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) adContainer.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) adContainer.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) adContainer.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) adContainer.findViewById(R.id.native_ad_body);
        TextView textView4 = (TextView) adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button button = (Button) adContainer.findViewById(R.id.native_ad_call_to_action);
        textView.setText(nativeAd2.getAdvertiserName());
        textView3.setText(nativeAd2.getAdBodyText());
        textView2.setText(nativeAd2.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        button.setVisibility(nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd2.getAdCallToAction());
        textView4.setText(nativeAd2.getSponsoredTranslation());
        List<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        nativeAd2.registerViewForInteraction(adContainer, mediaView, adIconView, arrayList);
    }

    /**
     * Shares a local video through a chooser; getUriForFile throws if the file is not under a path
     * configured for the FileProvider with this authority.
     */
    public void shareVideo(File file) {
        int i = Build.VERSION.SDK_INT;
        try {
            Uri uri = FileProvider.getUriForFile(this, "wow.magicvideostatusmaker.wowmagicvideostatusmaker", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "I Created This Amazing Video With Video Status Maker : https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker");
            intent.setType("video/*");
            // The read grant lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);


            startActivity(Intent.createChooser(intent, "Share Video using"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * This shares the original video from shareVideoDirectory when it is present. Otherwise it
     * downloads the video first, and VideoDownloadTask shares it on completion.
     */
    @Override
    public void onShareClick(VideoData videoData, ImageView imageView, RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView) {
        hideKeyboard();
        String originalVideoPath=videoData.getOriginalVideo();
        // The "" + prefix turns a null path into the text "null" instead of throwing here.
        File videoFile=new File("" + originalVideoPath);
        File file1 = new File(MyApplication.shareVideoDirectory);

        // Creates shareVideoDirectory on demand; the file name of the original path decides the
        // local name.
        if (!file1.exists()) {
            file1.mkdirs();
            videoFile.mkdir();
        }

        // A copy already in shareVideoDirectory is shared at once; setupPlayer prefers this same
        // copy for playback.
        File outputFile = new File(file1, videoFile.getName());
        if (outputFile.exists()) {
            shareVideo(outputFile);
        } else {
            // Progress is measured against getOriginalVideoSize(); the row's thumbnail is hidden
            // while the task runs.
            new VideoDownloadTask("" + videoData.getOriginalVideo(), outputFile.getAbsolutePath(), videoData.getOriginalVideoSize(), imageView, relativeLayout, progressBar, textView).execute(new String[0]);
        }
    }

    @Override
    public void onDownloadClick(VideoData videoData, String originalVideoPath, RelativeLayout thumbLayout, RelativeLayout progressLayout,
                                               ProgressBar progressBar, TextView percentText, TextView statusText)
    {
        hideKeyboard();
        currentVideo = videoData;
        File localOriginalFile,downloadDirectory;
        // Visibility 0 is View.VISIBLE: with the preview open it is closed first, then both
        // branches apply the same use-or-download rule.
        if (videoLayout.getVisibility() == 0) {
            videoView.pause();
            videoView.stopPlayback();
            clearFullscreen(); videoLayout.setVisibility(View.GONE);
            localOriginalFile=new File( originalVideoPath);
            downloadDirectory = new File(MyApplication.rootDirectory);

            if (!downloadDirectory.exists()) {
                downloadDirectory.mkdirs();
                localOriginalFile.mkdir();
            }

            // The file is saved under rootDirectory with the file name of the
            // originalVideoPath passed in.
            File outputFile = new File(downloadDirectory, localOriginalFile.getName());
            if (outputFile.exists()) {
                // An existing file needs no download: its details go into the same MyApplication
                // fields that DownloadPreviewTask sets after a download.
                MyApplication.currentVideoPath = outputFile.getAbsolutePath();
                MyApplication.currentVideoSecond = currentVideo.getSecond();
                MyApplication.videoTitle = videoData.getTitle();
                MyApplication.viewCount = videoData.getIsView();
                MyApplication.downloadCount = videoData.getIsDownload();
                MyApplication.videoDatetime = videoData.getDatetime();
            } else {
                // The task swaps the row's thumbnail for its progress views, and on success unzips
                // the file and records it as a template.
                new DownloadPreviewTask(originalVideoPath, outputFile.getAbsolutePath(), videoData, thumbLayout, progressLayout, progressBar, percentText, statusText).execute(new String[0]);
                reportDownload(videoData.getId());
            }
        } else {
            localOriginalFile=new File( originalVideoPath);
            downloadDirectory = new File(MyApplication.rootDirectory);
            if (!downloadDirectory.exists()) {
                downloadDirectory.mkdirs();
                localOriginalFile.mkdir();
            }
            File outputFile = new File(downloadDirectory, localOriginalFile.getName());
            if (outputFile.exists()) {
                MyApplication.currentVideoPath = outputFile.getAbsolutePath();
                MyApplication.currentVideoSecond =currentVideo.getSecond();
                MyApplication.videoTitle = videoData.getTitle();
                MyApplication.viewCount = videoData.getIsView();
                MyApplication.downloadCount = videoData.getIsDownload();
                MyApplication.videoDatetime = videoData.getDatetime();
                videoView.pause();
                videoView.stopPlayback();
            } else {
                new DownloadPreviewTask(originalVideoPath, outputFile.getAbsolutePath(), videoData, thumbLayout, progressLayout, progressBar, percentText, statusText).execute(new String[0]);
                reportDownload(videoData.getId());
            }
        }
    }


    /**
     * This fills the player controls with the video's data and calls videoView.start() as soon as the
     * video prepares. A copy with the same file name in shareVideoDirectory is played instead of the
     * remote URL.
     */
    public final void setupPlayer(VideoData videoData,String originalVideoPath,boolean isVideoAvailableOffline){
        try {
            File downloadFile=new File(originalVideoPath);
            // The local copy is looked for in shareVideoDirectory, where onShareClick stores
            // shared originals, not in rootDirectory.
            File outputFile = new File(MyApplication.shareVideoDirectory, downloadFile.getName());
            // Labels are filled only when the player has controls; any error there is logged and
            // the player setup continues.
            if (videoView.getVideoControls() != null) {
                try {
                    Objects.requireNonNull(videoView.getVideoControls()).setTv_videotitle("" + videoData.getTitle());
                    // Counts go through formatCount, e.g. 1500 views show as 1.5K; the download
                    // count goes to setTv_share and the datetime to setTv_download.
                    Objects.requireNonNull(videoView.getVideoControls()).setTv_view(formatCount((long) videoData.getIsView().intValue()));
                    Objects.requireNonNull(videoView.getVideoControls()).setTv_share(formatCount((long) videoData.getIsDownload().intValue()));
                    Objects.requireNonNull(videoView.getVideoControls()).setTv_download("" + videoData.getDatetime());

                    // The same VideoData fields are passed, in constructor order, to f.a.a.f_2 and
                    // handed to the controls.
                    f.a.a.f_2 videoInfo = new f.a.a.f_2(videoData.getId(), videoData.getTitle(), videoData.getOriginalVideo(), videoData.getBlackScreenVideo(), videoData.getIsDownload(), videoData.getIsView(), videoData.getThumbnail(), videoData.getSongName(), videoData.getMusicPartner(), videoData.getImgCount(), videoData.getCreatedAt(), videoData.getOriginalVideoSize(), videoData.getBlackScreenVideoSize(), videoData.getDatetime(), videoData.getSecond());
                    Objects.requireNonNull(videoView.getVideoControls()).setVideoData(videoInfo);
                    Objects.requireNonNull(videoView.getVideoControls()).a(videoData.getOriginalVideo());
                    if (isVideoAvailableOffline) {
                        // For an offline video the controls also get its file name through
                        // setVideoDBpath and show the favorite control.
                        Objects.requireNonNull(videoView.getVideoControls()).setVideoDBpath(downloadFile.getName());
                        Objects.requireNonNull(videoView.getVideoControls()).setIv_favoriteVisiblity(View.VISIBLE);
                    } else {
                        Objects.requireNonNull(videoView.getVideoControls()).setIv_favoriteVisiblity(View.GONE);
                    }
                }catch (Exception e1){e1.printStackTrace();}
            }
            // Reset before the new listeners and URI are set, so the previous video's state does
            // not carry over.
            videoView.reset();
            videoView.setOnPreparedListener(new OnPreparedListener() {
                public void onPrepared() {
                    // Starts as soon as the video is ready; there is no ad to wait for on this
                    // path.
                    videoView.start();
                }
            });
            videoView.setOnCompletionListener(new OnCompletionListener() {
                public void onCompletion() {
                }
            });
            if (outputFile.exists()) {
                videoView.setVideoURI(Uri.parse(outputFile.getAbsolutePath()));
            } else {
                videoView.setVideoURI(Uri.parse(originalVideoPath));
            }
            // Each setup counts as a view on the server, type 1, even if playback later fails.
            reportView(videoData.getId());
        }catch (Exception e2){
            e2.printStackTrace();
        }
    }

    /**
     * Opens the next tab-click ad window: after 26 s adCooldownRunnable sets interstitialAllowed,
     * and a new interstitial starts loading now. Called from onCreate and after each tab-click ad
     * closes or fails.
     */
    public void startAdTimer(Activity activity) {
        try {
            // Each call posts another runnable; several pending posts only set the same flag.
            handler.postDelayed(adCooldownRunnable, 1000 * 26);
            loadInterstitialAd(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same setup as setupPlayer, but start waits for the ad flow. Trace: prepare first sets the
     * flag true, then onAdClosed sees true and starts; or onAdClosed first sets true, then prepare
     * sees true, starts and clears it.
     */
    public final void setupPlayerAndPlay(VideoData videoData,String originalVideoPath,boolean isVideoAvailableOffline){
        try {
            // The flag is cleared first, so a state left over from a previous video cannot trigger
            // videoView.start() for this one early.
            isVideoPlaying=false;
            File downloadFile=new File(originalVideoPath);
            File outputFile = new File(MyApplication.shareVideoDirectory, downloadFile.getName());

            if (videoView.getVideoControls() != null) {
                try {
                    Objects.requireNonNull(videoView.getVideoControls()).setTv_videotitle("" + videoData.getTitle());
                    Objects.requireNonNull(videoView.getVideoControls()).setTv_view(formatCount((long) videoData.getIsView().intValue()));
                    Objects.requireNonNull(videoView.getVideoControls()).setTv_share(formatCount((long) videoData.getIsDownload().intValue()));
                    Objects.requireNonNull(videoView.getVideoControls()).setTv_download("" + videoData.getDatetime());

                    f.a.a.f_2 videoInfo = new f.a.a.f_2(videoData.getId(), videoData.getTitle(), videoData.getOriginalVideo(), videoData.getBlackScreenVideo(), videoData.getIsDownload(), videoData.getIsView(), videoData.getThumbnail(), videoData.getSongName(), videoData.getMusicPartner(), videoData.getImgCount(), videoData.getCreatedAt(), videoData.getOriginalVideoSize(), videoData.getBlackScreenVideoSize(), videoData.getDatetime(), videoData.getSecond());
                    Objects.requireNonNull(videoView.getVideoControls()).setVideoData(videoInfo);
                    Objects.requireNonNull(videoView.getVideoControls()).a(videoData.getOriginalVideo());
                    if (isVideoAvailableOffline) {
                        Objects.requireNonNull(videoView.getVideoControls()).setVideoDBpath(downloadFile.getName());
                        Objects.requireNonNull(videoView.getVideoControls()).setIv_favoriteVisiblity(View.VISIBLE);
                    } else {
                        Objects.requireNonNull(videoView.getVideoControls()).setIv_favoriteVisiblity(View.GONE);
                    }
                }catch (Exception e1){e1.printStackTrace();}
            }
            videoView.reset();
            // A prepare before the ad flow has ended only marks readiness; playback starts once
            // the ad flow has finished
            videoView.setOnPreparedListener(new OnPreparedListener() {
                public void onPrepared() {
                    // A prepare that finds the flag already true (the ad flow has ended) calls
                    // videoView.start() and clears the flag again.
                    if(isVideoPlaying) {
                        videoView.start();
                        isVideoPlaying = false;
                    }else {
                        isVideoPlaying = true;
                    }
                }
            });
            videoView.setOnCompletionListener(new OnCompletionListener() {
                public void onCompletion() {
                }
            });

                // A local copy in shareVideoDirectory is preferred. If setting it fails, the error
                // is only logged and the remote path is not tried.
                if (outputFile.exists()) {
                   try{ videoView.setVideoURI(Uri.parse(outputFile.getAbsolutePath()));}catch (Exception e1){e1.printStackTrace();}
                } else {
                    videoView.setVideoURI(Uri.parse(originalVideoPath));
                }
                // Counted as a view at setup time, before the ad or any playback.
                reportView(videoData.getId());

        }catch (Exception e2){
            e2.printStackTrace();
        }
    }
    /**
     * This preloads the interstitial shown from tab clicks. After onAdFailedToLoad or onAdClosed, the
     * permission is withdrawn and startAdTimer restarts the 26 s cooldown, which also preloads a
     * replacement.
     */
    public void loadInterstitialAd(final Activity activity) {
        // Built with the application context and kept in the field, replacing any earlier
        // instance.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.full));
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLeftApplication()
            {
            }
            public void onAdLoaded()
            {
            }
            public void onAdOpened() {
                // Writes the same timestamp that the 60 s check in maybeShowInterstitial reads.
                MyApplication.saveTimestamp(Long.valueOf(System.currentTimeMillis()));
            }

            public void onAdClicked() {
            }
            public void onAdFailedToLoad(int i3) {
                // A failed load closes the window and restarts the timer, which also retries the
                // load.
                interstitialAllowed = false;
                startAdTimer(activity);
            }

            public void onAdClosed()
            {
                interstitialAllowed = false;
                startAdTimer(activity);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Report with no result handling: sends the id with type 1 and ignores both success and
     * failure.
     */
    public void reportView(int i) {
        if (apiInterface != null) {
            (apiInterface.updateVideoRecord(i, 1)).enqueue(new Callback<ResponseBody>() {
                public void onFailure(Call<ResponseBody> call, Throwable th) {
                }

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }
            });
        }
    }
    /**
     * Same as reportView, but through updateVideo with type 2 for downloads.
     */
    public void reportDownload(int i) {
        if (apiInterface != null) {
            (apiInterface.updateVideo(i, 2)).enqueue(new Callback<ResponseBody>() {
                public void onFailure(Call<ResponseBody> call, Throwable th) {
                }

                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // Back with the preview hidden exits: an empty appsModels list shows the rating dialog, a
        // null or non-empty one shows ExitDialogFragment, and an exception finishes the activity
        // directly.
        if (videoLayout.getVisibility() != 0) {
            try {
               if(MyApplication.appsModels != null && MyApplication.appsModels.size() == 0){
                    try {
                        showExitRating();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }else{
                   // The drawer is closed first so it is not left open behind the exit dialog.
                   drawerLayout.closeDrawer(GravityCompat.START);
                   DialogFragment exitDialogFragment = new ExitDialogFragment();
                   // Not cancelable, so back or an outside tap cannot dismiss the exit dialog.
                   exitDialogFragment.setCancelable(false);
                   exitDialogFragment.show(getFragmentManager(), "");
                   return;
                }

            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else {
            // Back with the preview open only closes it, and after a notification start also loads
            // the tabs, the same steps as closeVideoPreview.
            if (notificationOpen) {
                notificationOpen = false;
                loadCategories();
            }
            videoView.pause();
            videoView.stopPlayback();
            clearFullscreen();
            videoLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Only pauses; onResume does not restart the video.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // One-shot flag: it is cleared before the preview closes, so it acts on a single resume.
        if (MyApplication.closeOnResume) {
            MyApplication.closeOnResume = false;
            closeVideoPreview();
        }
        try {
            // Each resume returns the search bar to its label state, e.g. after coming back from
            // SeorAct.
            searchEditText.setVisibility(View.GONE);
            searchCloseButton.setVisibility(View.GONE);
            searchEditText.setText("");
            hideKeyboard();
            searchLabel.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True from API 26 on; the boxed Boolean is unboxed by the ! in onCreate.
     */
    public Boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public void hideKeyboard() {
        // toggleSoftInput flips the keyboard, so it is called only while keyboardVisible reports
        // it open; with the keyboard closed the call would open it.
        if (keyboardVisible) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    try {
                        inputMethodManager.toggleSoftInput(1, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Full reload used after a notification start: shows a blocking loading dialog, fetches the
     * categories, rebuilds one fragment per category and shows the first. The dialog is dismissed
     * on both success and failure.
     */
    public void loadCategories() {
        loadingFragment = new LoadingDialogFragment();
        loadingFragment.setCancelable(false);
        loadingFragment.show(getSupportFragmentManager(), "");
        // A new Retrofit client replaces apiInterface, which the report calls then use.
        apiInterface = APIClient.createRetrofit().create(APIInterface.class);

        apiInterface.getCategory().enqueue(new Callback<TabModel>() {
            public void onResponse(Call<TabModel> call, Response<TabModel> response) {
                // The old list is cleared only when there is one: after a notification start the
                // tab setup was skipped and MyApplication.tabModel can still be null.
                if (MyApplication.tabModel != null) {
                    MyApplication.tabModel.getData().clear();
                }
                MyApplication.tabModel = new TabModel();
                fragments.clear();
                fragments = new ArrayList<>();
                try {
                    // A null body makes getData() throw; the catch logs it and the loading dialog
                    // is still dismissed below.
                    MyApplication.tabModel = response.body();
                    for (int i = 0; i < MyApplication.tabModel.getData().size(); i++) {
                        VideoTabFragment videoTabFragment = new VideoTabFragment(VSA.this);
                        Bundle bundle = new Bundle();
                        // Each fragment gets its category id as the "category_Id" argument, in the
                        // order of the category list, so tab i maps to fragment i.
                        bundle.putInt("category_Id", MyApplication.tabModel.getData().get(i).getId());
                        videoTabFragment.setArguments(bundle);
                        fragments.add(videoTabFragment);
                    }
                    try {
                        fragmentContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Uses the activity's first transaction, which is still uncommitted on the
                    // notification path because setupCategoryTabs did not run.
                    fragmentTransaction.add(fragmentContainer.getId(), fragments.get(0));
                    fragmentTransaction.disallowAddToBackStack();
                    fragmentTransaction.commit();
                    tabAdapter = new TabAdapter(MyApplication.tabModel.getData());
                    // The strip starts on tab 0, so swipe refresh is off and the more button
                    // hidden, as a tab-0 click would set them.
                    swipeRefreshLayout.setEnabled(false);
                    moreButton.setVisibility(View.INVISIBLE);
                    categoryRecycler.setAdapter(tabAdapter);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    // dismiss can throw IllegalStateException after the activity state was saved;
                    // it is logged and ignored.
                    loadingFragment.dismiss();
                } catch (IllegalStateException e3) {
                    e3.printStackTrace();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }

            public void onFailure(Call<TabModel> call, Throwable th) {
                try {
                    th.printStackTrace();
                    call.cancel();
                    // The loading dialog is dismissed so the screen does not stay blocked after a
                    // failed fetch.
                    loadingFragment.dismiss();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Background fetch used by setupCategoryTabs: no loading dialog, and fragments are appended to
     * the existing list rather than rebuilt.
     */
    public void fetchCategories() {
        APIClient.createRetrofit().create(APIInterface.class).getCategory().enqueue(new Callback<TabModel>() {
            public void onResponse(Call<TabModel> call, Response<TabModel> response) {
                try {
                    MyApplication.tabModel = response.body();
                    for (int i = 0; i < MyApplication.tabModel.getData().size(); i++) {
                        try {
                            VideoTabFragment videoTabFragment = new VideoTabFragment(VSA.this);
                            Bundle bundle = new Bundle();
                            bundle.putInt("category_Id", MyApplication.tabModel.getData().get(i).getId());
                            videoTabFragment.setArguments(bundle);
                            fragments.add(videoTabFragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    fragmentContainer.removeAllViews();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Runs even after a parse failure; with no fragments, get(0) throws and the
                // exception is logged.
                try {
                    fragmentTransaction.add(fragmentContainer.getId(), fragments.get(0));
                    fragmentTransaction.disallowAddToBackStack();
                    fragmentTransaction.commit();
                    tabAdapter = new TabAdapter(MyApplication.tabModel.getData());
                    swipeRefreshLayout.setEnabled(false);
                    moreButton.setVisibility(View.INVISIBLE);
                    categoryRecycler.setAdapter(tabAdapter);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }

            public void onFailure(Call<TabModel> call, Throwable th) {
                try {
                    // The failure is only printed and the call cancelled; the tab strip stays
                    // empty.
                    System.out.print(th);
                    call.cancel();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the tabs from MyApplication.tabModel when it already holds data, and starts
     * fetchCategories otherwise.
     */
    public void setupCategoryTabs() {
        try {
            if (MyApplication.tabModel == null || MyApplication.tabModel.getData() == null) {
                // fetchCategories is asynchronous, so the block below runs before its callback:
                // fragments is usually still empty, get(0) throws and is logged, and the callback
                // shows the first tab later.
                fetchCategories();
                try {
                    fragmentContainer.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    fragmentTransaction.add(fragmentContainer.getId(), fragments.get(0));
                    fragmentTransaction.disallowAddToBackStack();
                    fragmentTransaction.commit();
                    tabAdapter = new TabAdapter(MyApplication.tabModel.getData());
                    swipeRefreshLayout.setEnabled(false);
                    moreButton.setVisibility(View.INVISIBLE);
                    categoryRecycler.setAdapter(tabAdapter);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                // Cached categories: fragments are built synchronously in category order and the
                // first one is shown at once.
                for (int i = 0; i < MyApplication.tabModel.getData().size(); i++) {
                    try {
                        VideoTabFragment videoTabFragment = new VideoTabFragment(this);
                        Bundle bundle = new Bundle();
                        bundle.putInt("category_Id", MyApplication.tabModel.getData().get(i).getId());
                        videoTabFragment.setArguments(bundle);
                        fragments.add(videoTabFragment);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                fragmentContainer.removeAllViews();
                fragmentTransaction.add(fragmentContainer.getId(), fragments.get(0));
                fragmentTransaction.disallowAddToBackStack();
                fragmentTransaction.commit();
                tabAdapter = new TabAdapter(MyApplication.tabModel.getData());
                swipeRefreshLayout.setEnabled(false);
                moreButton.setVisibility(View.INVISIBLE);
                categoryRecycler.setAdapter(tabAdapter);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    public final void clearFullscreen() {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, the flag the preview adds when it
        // opens.
        getWindow().clearFlags(1024);
    }

    public void closeVideoPreview() {
        try {
            // After a notification start, closing the preview is when the categories first load;
            // the flag is cleared first so this happens only once.
            if (notificationOpen) {
                try {
                    notificationOpen = false;
                    loadCategories();
                    videoView.pause();
                    videoView.stopPlayback();
                    clearFullscreen();
                    videoLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Outside the notification case only the player and full-screen state are undone;
                // the tabs stay as they are.
                try {
                    videoView.pause();
                    videoView.stopPlayback();
                    clearFullscreen();
                    videoLayout.setVisibility(View.GONE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class VideoDownloadTask extends AsyncTask<String, String, String> {
        public String url;
        public String outputPath;
        public String tempPath;
        public Float totalSize;
        public ImageView thumbView;
        public RelativeLayout progressLayout;
        public ProgressBar progressBar;
        public TextView progressTextView;

        public VideoDownloadTask(String url, String outputPath,Float totalSize,ImageView thumbView, RelativeLayout progressLayout,
                                 ProgressBar progressBar, TextView progressTextView) {
            this.outputPath = outputPath;
            this.url = url;
            this.totalSize=totalSize;
            this.thumbView=thumbView;
            this.progressLayout = progressLayout;
            this.progressBar=progressBar;
            this.progressTextView = progressTextView;
        }

        public void onPreExecute() {
            super.onPreExecute();

            // The download is written under a separate name, so outputPath only exists after the
            // whole stream was read. The existence checks in onPreviewClick, the create button
            // and onPostExecute rely on this. A stale temp file from an earlier attempt is removed
            // first.
            this.tempPath = this.outputPath.replace(".mp4", ".temp");
            File tempFile = new File(this.tempPath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            // The row's thumbnail is swapped for its progress layout until onPostExecute swaps
            // them back.
            thumbView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        }
        public String doInBackground(String... strArr) {
            try {
                // This first connection is only connected; the bytes are read from a second stream
                // opened on the same URL.
                URLConnection openConnection = new URL(this.url).openConnection();
                openConnection.connect();
                // Reads go through an 8192-byte buffer in 1024-byte chunks.
                BufferedInputStream inputStream = new BufferedInputStream(new URL(this.url).openStream(), 8192);
                FileOutputStream fileOutputStream = new FileOutputStream(this.tempPath);
                byte[] bArr = new byte[1024];
                long j = 0;
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    j += (long) read;
                    // Percent of totalSize, e.g. after 500000 of 2000000 bytes: 100 * 500000 /
                    // 2000000 = 25; one update is published per read.
                    publishProgress(new String[]{"" + ((int) ((100 * j) / this.totalSize.intValue()))});
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
                // onPostExecute decides success by whether outputPath exists after this rename.
                new File(this.tempPath).renameTo(new File(this.outputPath));
                return null;

            } catch (Exception e) {
                // Any failure returns null just like success; only the missing outputPath tells
                // them apart.
                Log.e("Error: ", e.getMessage());
               return null;
            }
        }
        public void onProgressUpdate(String[] strArr) {
            try {
                // The percent string is parsed back to int for both the bar and the label.
                this.progressBar.setProgress(Integer.parseInt(strArr[0]));
                TextView textView = this.progressTextView;
                textView.setText(Integer.parseInt(strArr[0]) + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onPostExecute(String str) {
            super.onPostExecute(str);
            try {
                // outputPath exists only when the whole stream was read, so a failed download
                // shares nothing.
                if (new File(this.outputPath).exists()) {
                    VSA.this.shareVideo(new File(this.outputPath));
                }
                // The row is restored whether or not the share started.
                this.progressLayout.setVisibility(View.GONE);
                this.thumbView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Drawer menu with five fixed rows; iconIds and titles are parallel arrays indexed by
     * position.
     */
    public class NavigationAdapter extends BaseAdapter implements ListAdapter {

        public int[] iconIds;
        
        public LayoutInflater inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        
        public String[] titles;
        
        public NavigationAdapter() {
            int[] iArr = {R.drawable.ic_nv_home, R.drawable.ic_nv_creation, R.drawable.ic_nv_privacy, R.drawable.ic_nv_share, R.drawable.ic_nv_rate};
            this.iconIds = iArr;
            String[] strArr = {"Home", "My Video", "Privacy Policy", "Share App", "Rate Us"};
            this.titles = strArr;
        }

        public int getCount() {
            // The row count comes from iconIds, so titles has to keep the same length.
            return this.iconIds.length;
        }

        public Object getItem(int i) {
            return Integer.valueOf(this.iconIds[i]);
        }

        public long getItemId(int i) {
            // Row ids are not used; every row returns 0.
            return 0L;
        }

        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Inflated without a parent; recycled rows keep their view and only get new text,
                // icon and listener.
                view = this.inflater.inflate(R.layout.nev_adepter, null);
            }
            try {
                ((TextView) view.findViewById(R.id.tv_imagename)).setText(this.titles[position]);
                ((ImageView) view.findViewById(R.id.iv_arrayimage)).setImageResource(this.iconIds[position]);
                // The listener is set again on every bind, so a recycled row acts on its current
                // position.
                view.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        // Row actions: 0 closes the drawer, 1 opens MCreat, 2 opens the privacy
                        // page, 3 shares the app text, 4 opens the store page.
                        int i = position;
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    if (i != 3) {
                                        if (i != 4) {
                                            return;
                                        }
                                        try {
                                            VSA.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker")));
                                            VSA.this.drawerLayout.closeDrawer(GravityCompat.START);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (AdManager.isNetworkAvailable(VSA.this.getApplicationContext())) {
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            StringBuilder sb = new StringBuilder();
                                            sb.append("\n WOW : Magic video status maker \n Install Now :");
                                            sb.append("https://play.google.com/store/apps/details?id=");
                                            sb.append("wow.magicvideostatusmaker.wowmagicvideostatusmaker");
                                            sb.append("\n\n");
                                            intent.setType("text/plain");
                                            intent.putExtra(Intent.EXTRA_SUBJECT, "Lyrical");
                                            intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                                            VSA.this.startActivity(Intent.createChooser(intent, "choose one"));
                                            VSA.this.drawerLayout.closeDrawer(GravityCompat.START);
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            VSA.this.drawerLayout.closeDrawer(GravityCompat.START);
                                        } catch (Exception e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                } else {
                                    try {
                                        // The preview is closed before leaving, which also starts
                                        // the postponed tab load after a notification start.
                                        VSA.this.closeVideoPreview();
                                        VSA.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")));
                                        VSA.this.drawerLayout.closeDrawer(GravityCompat.START);
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    VSA.this.closeVideoPreview();
                                    // The no-animation flag plus overridePendingTransition(0, 0)
                                    // make the switch to MCreat instant.
                                    Intent intent2 = new Intent(VSA.this.getApplicationContext(), MCreat.class);
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    VSA.this.startActivity(intent2);
                                    VSA.this.overridePendingTransition(0, 0);
                                    VSA.this.drawerLayout.closeDrawer(GravityCompat.START);
                                } catch (Exception e5) {
                                    e5.printStackTrace();
                                }
                            }
                        } else {
                            VSA.this.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    /**
     * Category strip adapter; position i is category i and fragment i, and selectedTab marks the
     * highlighted item.
     */
    public class TabAdapter extends RecyclerView.Adapter {
        public List<Datum> categories;

        public int getItemCount() {
            return this.categories.size();
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new TabViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_item, viewGroup, false));
        }

        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;

            // Icons load through Glide with the application context, so the loads are not tied to
            // this activity's lifecycle.
            Glide.with(getApplicationContext()).load(this.categories.get(i).getIcon()).into(tabViewHolder.thumbImage);
            int categoryId = this.categories.get(i).getId();
            int count;
            // One query per bind reads this category's count; a missing row counts as 0.
            Cursor cursor = databaseHelper.database.rawQuery("select count from category where category_id='" + categoryId + "'", null);
            if (cursor.getCount() == 0) {
                count = 0;
            } else {

                cursor.moveToPosition(0);
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }
            cursor.close();
            // A count of 0 hides both count views; any other value is shown as plain digits.
            if (count == 0) {
                tabViewHolder.countText.setVisibility(View.GONE);
                tabViewHolder.countLayout.setVisibility(View.GONE);
            } else {
                TextView textView = tabViewHolder.countText;
                textView.setText(count + "");
                tabViewHolder.countText.setVisibility(View.VISIBLE);
                tabViewHolder.countLayout.setVisibility(View.VISIBLE);
            }
            // Only the selected position shows its select icon; notifyDataSetChanged after a click
            // redraws every item.
            if (selectedTab == i) {
                tabViewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                tabViewHolder.selectIcon.setVisibility(View.GONE);
            }
        }
        
        /**
         * Views of one strip item; a tap on its thumbnail selects the tab.
         */
        public class TabViewHolder extends RecyclerView.ViewHolder {
            
            public ImageView selectIcon;
            public RelativeLayout countLayout;
            public TextView countText;
            public ImageView thumbImage;


            public TabViewHolder(View view) {
                super(view);
                this.thumbImage = (ImageView) view.findViewById(R.id.iv_tab_thumb);
                this.selectIcon = (ImageView) view.findViewById(R.id.iv_tab_select);
                this.countText = (TextView) view.findViewById(R.id.tv_count);
                this.countLayout = (RelativeLayout) view.findViewById(R.id.lv_count);
                this.thumbImage.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        // getAdapterPosition gives this holder's current position, which indexes
                        // both fragments and categories.
                        VSA.this.selectedTab = TabViewHolder.this.getAdapterPosition();
                        // Tab 0 gets no filter menu and no swipe refresh; every other tab enables
                        // both.
                        if (VSA.this.selectedTab == 0) {
                            VSA.this.moreButton.setVisibility(View.INVISIBLE);
                            VSA.this.swipeRefreshLayout.setEnabled(false);
                            VSA.this.moreButton.setVisibility(View.INVISIBLE);
                        } else {
                            VSA.this.moreButton.setVisibility(View.VISIBLE);
                            VSA.this.swipeRefreshLayout.setEnabled(true);
                            VSA.this.moreButton.setVisibility(View.VISIBLE);
                        }
                        try {
                            VSA.this.fragmentContainer.removeAllViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Opening a tab clears its count, so the rebind below hides its count
                        // views.
                        databaseHelper.resetCount(TabAdapter.this.categories.get(selectedTab).getId());
                        // A new transaction on each click, because the earlier one has already
                        // been committed.
                        VSA.this.fragmentTransaction = VSA.this.getSupportFragmentManager().beginTransaction();
                        VSA.this.fragmentTransaction.replace(fragmentContainer.getId(), fragments.get(selectedTab));
                        VSA.this.fragmentTransaction.disallowAddToBackStack();
                        VSA.this.fragmentTransaction.commit();
                        TabAdapter.this.notifyDataSetChanged();
                        // The interstitial is tried at most once per cooldown window. The flag is
                        // cleared whether or not interstitialAd.isLoaded() held.
                        if (interstitialAllowed) {
                            if (interstitialAd != null && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }
                            interstitialAllowed = false;
                        }
                    }
                });
            }


        }

        public TabAdapter(List<Datum> list) {
            this.categories = list;
        }

    }
    @SuppressLint("StaticFieldLeak")
    public class DownloadAndCreateTask extends AsyncTask<String, String, String> {
        public VideoData video;
        public String url;
        public String outputPath;
        public String tempPath;

        /**
         * No view changes here: the create button handler has already hidden the buttons and shown
         * the progress layout.
         */
        public void onPreExecute() {
            super.onPreExecute();

            // Same temp-file scheme as VideoDownloadTask, so the finished file appears only
            // through the rename.
            this.tempPath = this.outputPath.replace(".mp4", ".temp");
            File tempFile = new File(this.tempPath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
        public DownloadAndCreateTask(String url, String outputPath, VideoData video) {
            this.outputPath = outputPath;
            this.url = url;
            this.video = video;
        }
        public String doInBackground(String... strArr) {
            try {
                URLConnection openConnection = new URL(this.url).openConnection();
                openConnection.connect();
                openConnection.getContentLength();
                BufferedInputStream inputStream = new BufferedInputStream(new URL(this.url).openStream(), 8192);
                FileOutputStream fileOutputStream = new FileOutputStream(this.tempPath);
                byte[] bArr = new byte[1024];
                long j = 0;
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    j += (long) read;
                    // Progress divides by getBlackScreenVideoSize(), e.g. 1500000 of 3000000 bytes
                    // gives 50.
                    publishProgress(new String[]{"" + ((int) ((100 * j) / video.getBlackScreenVideoSize().intValue()))});
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
                new File(this.tempPath).renameTo(new File(this.outputPath));
                return null;

            } catch (Exception e) {
            // A failure returns null silently; onPostExecute then finds no outputPath and restores
            // the Download state.
            return null;
            }
        }
        public void onProgressUpdate(String[] strArr) {
            try {
               progressText.setText(Integer.parseInt(strArr[0]) + "%");
                videoDownloadProgress.setProgress(Integer.parseInt(strArr[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void onPostExecute(String str) {
            try {
                if (new File(this.outputPath).exists()) {
                    try {
                        MyApplication.currentVideoPath = this.outputPath;
                        MyApplication.currentVideoSecond = this.video.getSecond();
                        MyApplication.videoTitle = this.video.getTitle();
                        MyApplication.viewCount = this.video.getIsView();
                        MyApplication.downloadCount = this.video.getIsDownload();
                        MyApplication.videoDatetime = this.video.getDatetime();
                        // The file is unzipped into the folder that FileUtils.getTemplateFolder
                        // derives from outputPath.
                        String targetPath = FileUtils.getTemplateFolder(this.outputPath);
                        FileUtils.unzip(this.outputPath, targetPath + File.separator);

                        createText.setText("Use now");
                        // The selected tab refreshes its list to show the new download; if that
                        // throws, tab 0 is refreshed instead.
                        if (fragments != null) {
                            try {
                                fragments.get(selectedTab).refreshVideos();
                            } catch (Exception e) {
                                e.printStackTrace();
                                 try {
                                    fragments.get(0).refreshVideos();
                                } catch (Exception e22) {
                                    e22.printStackTrace();
                                }
                            }
                        }
                        videoProgressLayout.setVisibility(View.GONE);
                        createText.setVisibility(View.VISIBLE);
                        downloadCreateLayout.setVisibility(View.VISIBLE);
                        if (videoView != null) {
                            try {
                                // requireNonNull turns missing controls into an exception that is
                                // caught right here.
                                Objects.requireNonNull(videoView.getVideoControls()).setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        TemplateDbHelper templateDbHelper = new TemplateDbHelper(VSA.this);
                        templateDbHelper.openDatabase();
                        templateDbHelper.insertTemplate(this.video.getTitle(), this.video.getBlackScreenVideo(), this.video.getOriginalVideo(), this.video.getThumbnail(), this.video.getImgCount(),this.video.getOriginalVideoSize().intValue(),video.getSecond());
                        templateDbHelper.database.close();
                        // Only a completed download reaches the creation screen; the video goes as
                        // the "effect" extra, as on the create button's direct path.
                        Intent intent = new Intent(VSA.this, VideoCreatingActivity.class);
                        intent.putExtra("effect", Parcels.wrap(this.video));
                        VSA.this.startActivity(intent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The success branch returns in both outcomes, so the Download-state restore
                    // below runs only when outputPath is missing.
                    try {
                        videoDownloadProgress.setProgress(0);
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                try {
                    videoDownloadProgress.setProgress(0);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                try {
                    // Failure: the label goes back to Download and both buttons reappear, so the
                    // download can be tried again.
                    createText.setText("Download");
                    videoProgressLayout.setVisibility(View.GONE);
                    createText.setVisibility(View.VISIBLE);
                    downloadCreateLayout.setVisibility(View.VISIBLE);
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            } catch (Exception e7) {
                e7.printStackTrace();
            }
        }
    }
    @SuppressLint("StaticFieldLeak")
    public class DownloadPreviewTask extends AsyncTask<String, String, String> {
        public TextView actionText;
        public ProgressBar progressBar;
        public TextView progressTextView;
        public String url;
        public String outputPath;
        public String tempPath;
        public RelativeLayout thumbLayout;
        public RelativeLayout downloadLayout;
        public VideoData video;

        public void onPreExecute() {
            super.onPreExecute();
            this.tempPath = this.outputPath.replace(".mp4", ".temp");
            File tempFile = new File(this.tempPath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            // The row thumbnail stays hidden and its progress shown until onPostExecute restores
            // them in both outcomes.
            this.thumbLayout.setVisibility(View.GONE);
            this.downloadLayout.setVisibility(View.VISIBLE);
        }
        public DownloadPreviewTask(String url, String outputPath, VideoData video, RelativeLayout thumbLayout, RelativeLayout downloadLayout,
                                   ProgressBar progressBar, TextView progressTextView, TextView actionText) {

            this.outputPath = outputPath;
            this.url = url;
            this.video = video;
            this.thumbLayout = thumbLayout;
            this.downloadLayout = downloadLayout;
            this.progressBar = progressBar;
            this.progressTextView = progressTextView;
            this.actionText = actionText;
        }
        public String doInBackground(String... strArr) {
            try {
                URLConnection openConnection = new URL(this.url).openConnection();
                openConnection.connect();
                openConnection.getContentLength();
                BufferedInputStream inputStream = new BufferedInputStream(new URL(this.url).openStream(), 8192);
                FileOutputStream fileOutputStream = new FileOutputStream(this.tempPath);
                byte[] bArr = new byte[1024];
                long j = 0;
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    j += (long) read;
                    // Percent is taken against getBlackScreenVideoSize(), the same formula as
                    // DownloadAndCreateTask.
                    publishProgress(new String[]{"" + ((int) ((100 * j) / video.getBlackScreenVideoSize().intValue()))});
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
                // As in the other tasks, outputPath appears only after this rename.
                new File(this.tempPath).renameTo(new File(this.outputPath));
                return null;
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                return null;
            }
        }
        public void onProgressUpdate(String[] strArr) {
            try {
                this.progressBar.setProgress(Integer.parseInt(strArr[0]));
                TextView textView = this.progressTextView;
                textView.setText(Integer.parseInt(strArr[0]) + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void onPostExecute(String str) {
            try {
                // Success: the same MyApplication fields and unzip as DownloadAndCreateTask, then
                // the row is reset to 0% with the label Use now.
                if (new File(this.outputPath).exists()) {
                    MyApplication.currentVideoPath = this.outputPath;
                    MyApplication.currentVideoSecond = this.video.getSecond();
                    MyApplication.videoTitle = this.video.getTitle();
                    MyApplication.viewCount = this.video.getIsView();
                    MyApplication.downloadCount = this.video.getIsDownload();
                    MyApplication.videoDatetime = this.video.getDatetime();
                    FileUtils.unzip(this.outputPath, FileUtils.getTemplateFolder(this.outputPath) + File.separator);
                    this.downloadLayout.setVisibility(View.GONE);
                    this.thumbLayout.setVisibility(View.VISIBLE);
                    this.progressBar.setProgress(0);
                    this.progressTextView.setText("0%");
                    this.actionText.setText("Use now");
                    TemplateDbHelper templateDbHelper = new TemplateDbHelper(VSA.this);
                    templateDbHelper.openDatabase();
                    templateDbHelper.insertTemplate(this.video.getTitle(), this.video.getBlackScreenVideo(), this.video.getOriginalVideo(), this.video.getThumbnail(), this.video.getImgCount(),this.video.getOriginalVideoSize().intValue(),video.getSecond());
                    templateDbHelper.database.close();
                    return;
                }
                // Failure: the row is restored with 0% progress and the Download label.
                this.downloadLayout.setVisibility(View.GONE);
                this.thumbLayout.setVisibility(View.VISIBLE);
                this.progressBar.setProgress(0);
                this.progressTextView.setText("0%");
                this.actionText.setText("Download");
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }
}
