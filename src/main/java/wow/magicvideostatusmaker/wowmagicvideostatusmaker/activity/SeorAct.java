/*
 * Shows a searchable grid of one category's videos and lets the user preview, download or share
 * each one. loadVideos requests every page at once and collects the items in allVideos.
 * pageAnswered waits until every page has answered, then attaches the adapter. filterVideos copies
 * the matching part of allVideos into the list inside videoModel, which is the only list the
 * adapter reads. Tapping a row opens a full-screen preview. The create and row buttons download
 * the black-screen video into MyApplication.rootDirectory, publish its path through
 * MyApplication's static fields and, for the create button, add a template row to the local
 * database. The share button downloads the original video into the share directory and hands it to
 * a chooser.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.database.TemplateDbHelper;
import app.creator.listeners.SeorActNoOpListener;
import app.creator.listeners.SeorActPreparedListener;
import app.ads.ui.AdManager;
import app.ads.ui.KeyboardVisibilityDetector;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.exoplayer2.Player;

import devbrackets.android.exomedia.ui.widget.VideoView;

import lib.view.display.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.APIClient;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.APIInterface;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoData;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoModel;

public class SeorAct extends AppCompatActivity {
    /**
     * The index is the position modulo six, so position 6 reuses back1 and position 7 reuses
     * back2.
     */
    public int[] backgroundResIds = {R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4, R.drawable.back5, R.drawable.back6};
    public APIInterface apiInterface;
    public GridView gridView;
    public ProgressBar progressBar;
    public TextView progressText;
    public RelativeLayout progressLayout;
    public RelativeLayout videoLayout;
    public VideoView videoView;
    public NativeAdLayout nativeAdLayout;
    public EditText searchEdit;
    public ImageView backButton;
    public ImageView closeButton;
    public ImageView searchCloseButton;
    public TextView notFoundText;
    public TextView createButton;
    public NativeAd nativeAd; 
    /**
     * True while the user is typing or the keyboard is shown. getView animates rows only while it
     * is false, and a row tap hides the keyboard only while it is true.
     */
    public boolean searchActive = true;
    public VideoAdapter adapter;
    /**
     * Read from the intent in onCreate; loadVideos requests pages 1 through this number.
     */
    public int totalPages = 0;
    /**
     * Incremented once per answered page, whether the request succeeded or failed, so it can be
     * compared with totalPages.
     */
    public int answeredPages = 0;
    /**
     * Every loaded item, in the order the responses arrived. filterVideos reads from it but never
     * changes it, so any search can be undone by clearing the text.
     */
    public ArrayList<VideoData> allVideos = new ArrayList<>();
    /**
     * Holds the last page response that had videos. Its inner list is cleared and refilled by
     * filterVideos, so it is the filtered subset the grid shows, not a page.
     */
    public VideoModel videoModel;
    /**
     * Stays null until playVideo first runs from a row tap; the create button does nothing before
     * then.
     */
    public VideoData currentVideo;
    public RelativeLayout loadingLayout;

    /**
     * Views are looked up and the page requests are started before the listeners are attached. The
     * requests answer asynchronously, so no listener is missed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.currentActivity = this;
        setContentView(R.layout.activity_search);
        loadingLayout = findViewById(R.id.iv_setdataImage);
        notFoundText = findViewById(R.id.tv_notfound);
        // With a missing or zero extra, loadVideos sends no request and pageAnswered never runs.
        totalPages = getIntent().getIntExtra("ToltepageNumber", 0);
        searchEdit = findViewById(R.id.editText);
        backButton = findViewById(R.id.iv_back);
        searchCloseButton = findViewById(R.id.iv_searchclose);
        gridView = findViewById(R.id.listview);
        videoLayout = findViewById(R.id.lv_video);
        createButton = findViewById(R.id.tv_create);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        RelativeLayout iv_Seekvideo = findViewById(R.id.iv_download_create);
        videoView = findViewById(R.id.videoView);
        videoView.setRepeatMode(Player.REPEAT_MODE_ONE);
        progressText = findViewById(R.id.tv_videoview_txtProgress);
        progressBar = findViewById(R.id.lv_videoviewprogressDownload);
        progressLayout = findViewById(R.id.lv_videoview_progress);
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.netive_ads);
        // The caller's text is set before the watcher is added below, so it does not start a
        // filter. The first filter with this text runs in pageAnswered.
        searchEdit.setText(getIntent().getStringExtra("searchText"));
        searchEdit.setSelection(searchEdit.getText().toString().length());
        // Created now but attached to the grid only in pageAnswered, once a videoModel exists.
        adapter = new VideoAdapter();
        loadVideos();
        searchEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters on every keystroke. Before any page has loaded, videoModel is null and
            // filterVideos absorbs the exception, so early typing changes nothing.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchActive = true;
                if (adapter != null) {
                    adapter.filterVideos(searchEdit.getText().toString());
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchActive = true;
                if (adapter != null) {
                    adapter.filterVideos(v.getText().toString());
                }
                // Returning true marks the editor action as handled, so the keyboard's own action
                // is not run as well.
                return true;
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing the text fires the watcher, which refilters before the activity
                // finishes.
                searchEdit.setText("");
                finish();
            }
        });
        searchCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Empty text makes filterVideos restore the whole allVideos list and hide the
                // not-found text, unless nothing was loaded.
                searchEdit.setText("");
                if (adapter != null) {
                    adapter.filterVideos(searchEdit.getText().toString());
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 0 is View.VISIBLE; the button only acts while the preview is open.
                if (videoLayout.getVisibility() == 0) {
                    videoView.pause();
                    // Playback is stopped and the fullscreen flag cleared before the preview is
                    // hidden; onBackPressed uses the same order.
                    videoView.stopPlayback();
                    exitFullscreen();
                    videoLayout.setVisibility(View.GONE);
                }
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // currentVideo is the item last opened in the preview by playVideo.
                if (currentVideo != null) {
                    File file = new File(currentVideo.getBlackScreenVideo());
                    File VideoDirectory = new File(MyApplication.rootDirectory);
                    if (!VideoDirectory.exists()) {
                        VideoDirectory.mkdirs();
                        file.mkdir();
                    }
                    // The local copy keeps only the last path segment of the remote address. For
                    // example, an address ending in /clips/abc.mp4 becomes rootDirectory/abc.mp4.
                    // getView and the row tap build the same name, so the three checks agree.
                    File videoFile = new File(VideoDirectory, file.getName());
                    // An existing copy is reused: the preview stops, the local path and duration
                    // are published, and no download starts.
                    if (videoFile.exists()) {
                        videoView.pause();
                        videoView.stopPlayback();
                        MyApplication.currentVideoPath = videoFile.getAbsolutePath();
                        MyApplication.currentDuration = currentVideo.getSecond();
                        return;
                    }
                    // With true, an ad that is already loaded is shown at once, and otherwise it
                    // is shown when it finishes loading, so the ad fills the screen during the
                    // download.
                    loadNativeAd(getApplicationContext(), true);
                    // The button is hidden while the progress layout shows.
                    // DownloadVideoTask.onPostExecute shows the button again on both success and
                    // failure.
                    createButton.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    new DownloadVideoTask(currentVideo.getBlackScreenVideo(), videoFile.getAbsolutePath(), currentVideo).execute(new String[0]);
                }
            }
        });
        KeyboardVisibilityDetector.attach(this, new KeyboardVisibilityDetector.VisibilityCallback() {
            public void onVisibilityChanged(boolean isVisible) {
                searchActive = isVisible;
            }
        });
        // Preloads an ad without showing it, so a later create tap can show it at once.
        loadNativeAd(getApplicationContext(), false);
    }

    @Override
    public void onBackPressed() {
        // 0 is View.VISIBLE. The first back press closes an open preview, and only a second one
        // leaves the screen.
        if (videoLayout.getVisibility() == 0) {
            videoView.pause();
            videoView.stopPlayback();
            exitFullscreen();
            videoLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    public void enterFullscreen() {
        // Paired with exitFullscreen, which clears the same flag by its numeric value.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void exitFullscreen() {
        // 1024 is the value of WindowManager.LayoutParams.FLAG_FULLSCREEN, the flag set in
        // enterFullscreen.
        getWindow().clearFlags(1024);
    }

    // Requests every page up to totalPages; the adapter is attached once every page has answered.
    public void loadVideos() {
        // Pages are numbered from 1. With totalPages 3, the loop sends requests for pages 1, 2 and
        // 3 without waiting between them.
        int i = 1;
        while (i <= totalPages) {
            int newpage = i + 1;
            // A service is built for each page. The field keeps the last one, and recordView later
            // uses it.
            apiInterface = APIClient.createRetrofit().create(APIInterface.class);
            // The arguments are the token, the category id from the intent (default 0), the stored
            // filter and the page number. Responses can arrive in any order, so allVideos follows
            // arrival order, not page order.
            apiInterface.getVideoData(MyApplication.updateToken, getIntent().getIntExtra("category_Id", 0), getFilter(this), i).enqueue(new Callback<VideoModel>() {
                public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                    try {
                        // Each response with videos overwrites videoModel, and the adapter reads its
                        // list from whichever body was stored last. filterVideos then refills that
                        // list from allVideos.
                        VideoModel page = response.body();
                        // Responses with code 2 add nothing.
                        if (page.getCode().intValue() != 2) {
                            allVideos.addAll(page.getData().getData());
                            videoModel = page;
                        }
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                    pageAnswered();
                }

                // A failed page also counts as answered, so the total can still reach totalPages
                // and end the loading state.
                public void onFailure(Call<VideoModel> call, Throwable t) {
                    try {
                        System.out.print(t);
                        call.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pageAnswered();
                }
            });
            i = newpage;
        }
    }

    // Counts the answers, failed ones included. The last to arrive attaches the adapter, so no
    // response replaces its list afterwards; with no page loaded the not-found text replaces the
    // loading cover.
    public void pageAnswered() {
        // Pre-increment counts this answer first. With totalPages 3, the first two answers return
        // here and the third goes on.
        if (++answeredPages < totalPages) {
            return;
        }
        // This is reached when no page added anything, because every request failed, returned code
        // 2 or threw.
        if (videoModel == null) {
            loadingLayout.setVisibility(View.GONE);
            notFoundText.setVisibility(View.VISIBLE);
            return;
        }
        try {
            gridView.setAdapter(adapter);
            // Retrofit delivers callbacks on the Android main thread, so this Handler posts there.
            // A second later the first filter copies allVideos, or the matches for any text typed
            // meanwhile, into the list the grid shows.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    adapter.filterVideos(searchEdit.getText().toString());
                    loadingLayout.setVisibility(View.GONE);
                }
            }, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int getFilter(Activity activity) {
        // The stored filter lives in the "Filters" preferences under "filter". When unset it
        // defaults to 1, and it is sent with every page request.
        return activity.getSharedPreferences("Filters", Context.MODE_PRIVATE).getInt("filter", 1);
    }

    /**
     * Reads rows from videoModel's inner list. Rows are rebuilt through notifyDataSetChanged,
     * which filterVideos and DownloadVideoTask call.
     */
    public class VideoAdapter extends BaseAdapter {
        /**
         * The position last animated. A position above it gets the scale-down animation and any
         * other the scale-up one; for example, lastPosition 5 and position 6 give anim_scale_down.
         */
        public int lastPosition = -1;
        public LayoutInflater inflater = LayoutInflater.from(SeorAct.this);

        /**
         * Stored as the row view's tag, so a recycled row skips the findViewById calls.
         */
        public class ViewHolder {
            public CardView adCard;
            public ImageView thumbView;
            public RelativeLayout nextLayout;
            public ImageView shareButton;
            public RelativeLayout itemProgressLayout;
            public ProgressBar itemProgressBar;
            public TextView createText;
            public TextView downloadText;
            public TextView titleText;
            public TextView shareCountText;
            public TextView viewCountText;
            public TextView itemProgressText;
            public CardView backgroundCard;
        }

        @SuppressLint({"StaticFieldLeak"})
        public class ThumbDownloadTask extends AsyncTask<String, String, String> {
            public String filePath;
            public ImageView shareImage;
            public String url;
            public RelativeLayout thumbLayout;
            public ProgressBar thumbProgressBar;
            public TextView thumbProgressText;

            public ThumbDownloadTask(String url, String FilePath, ImageView shareImage, RelativeLayout progresslayout, ProgressBar progressbar, TextView progresstext) {
                this.filePath = FilePath;
                this.url = url;
                this.shareImage = shareImage;
                this.thumbLayout = progresslayout;
                this.thumbProgressBar = progressbar;
                this.thumbProgressText = progresstext;
            }

            public void onPreExecute() {
                super.onPreExecute();
                // The share button is hidden during the copy, so it cannot start a second copy of
                // the same row.
                this.shareImage.setVisibility(View.GONE);
                this.thumbLayout.setVisibility(View.VISIBLE);
            }

            public String doInBackground(String... aurl) {
                try {
                    URL url = new URL(this.url);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int lenghtOfFile = connection.getContentLength();
                    // The first connection only supplies the length. The bytes are read through
                    // url.openStream, which opens a connection of its own.
                    BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
                    OutputStream output = new FileOutputStream(this.filePath);
                    byte[] data = new byte[1024];
                    long total = 0;
                    while (true) {
                        int count = input.read(data);
                        if (count == -1) {
                            break;
                        }
                        total += (long) count;
                        // The percent is computed in long arithmetic: for example, 512 of 2048
                        // bytes gives 100*512/2048 = 25, published as the string "25".
                        publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) lenghtOfFile)))});
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // A partial file would pass every later check for a finished download.
                    new File(this.filePath).delete();
                    Log.e("Error: ", e.getMessage());
                }
                return null;
            }

            // Runs on the main thread after doInBackground, so it may touch the row views.
            public void onPostExecute(String unused) {
                super.onPostExecute(unused);
                // A failed copy leaves no file, so nothing is shared and the next tap downloads
                // again.
                if (new File(this.filePath).exists()) {
                    shareVideo(new File(this.filePath));
                }
                // The progress layout is shared with VideoDownloadTask for the same row; here it
                // is hidden and the share button comes back.
                this.thumbLayout.setVisibility(View.GONE);
                this.shareImage.setVisibility(View.VISIBLE);
            }

            // The percent travels as a string and is parsed back; a parse failure is only logged
            // and leaves the bar as it was.
            public void onProgressUpdate(String... progress) {
                try {
                    this.thumbProgressBar.setProgress(Integer.parseInt(progress[0]));
                    this.thumbProgressText.setText(Integer.parseInt(progress[0]) + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The match is a case-insensitive substring test on the title, lower-cased in the default
         * locale. For example, "Love" becomes "love" and matches "My LOVE Song". Empty text copies
         * all of allVideos. The not-found text follows whether the result is empty.
         */
        public void filterVideos(String charText) {
            try {
                // When no page has loaded, videoModel is null. The exception is caught by the
                // outer catch and the grid is left unchanged.
                if (videoModel.getData() != null) {
                    // Set before notifyDataSetChanged, so the redrawn rows skip the scroll
                    // animation.
                    searchActive = true;
                    try {
                        String charText2 = charText.toLowerCase(Locale.getDefault());
                        // The displayed list is emptied and refilled in place; allVideos stays the
                        // source, so a narrower search never loses items.
                        videoModel.getData().getData().clear();
                        if (charText2.length() == 0) {
                            videoModel.getData().getData().addAll(allVideos);
                        } else {
                            Iterator it = allVideos.iterator();
                            while (it.hasNext()) {
                                VideoData wp = (VideoData) it.next();
                                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText2)) {
                                    videoModel.getData().getData().add(wp);
                                }
                            }
                        }
                        if (videoModel.getData().getData().size() == 0) {
                            notFoundText.setVisibility(View.VISIBLE);
                        } else {
                            notFoundText.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // position indexes the filtered list, so it matches what getCount reported.
            final VideoData video = (VideoData) videoModel.getData().getData().get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.adepter_video, parent, false);
                holder = new ViewHolder();
                holder.thumbView = (ImageView) convertView.findViewById(R.id.video_thumb);
                holder.titleText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.nextLayout = (RelativeLayout) convertView.findViewById(R.id.iv_next);
                holder.viewCountText = (TextView) convertView.findViewById(R.id.tv_view);
                holder.shareCountText = (TextView) convertView.findViewById(R.id.tv_share);
                holder.downloadText = (TextView) convertView.findViewById(R.id.tv_download);
                holder.createText = (TextView) convertView.findViewById(R.id.tv_create);
                holder.itemProgressLayout = (RelativeLayout) convertView.findViewById(R.id.lv_progress);
                holder.itemProgressBar = (ProgressBar) convertView.findViewById(R.id.progressDownload);
                holder.adCard = (CardView) convertView.findViewById(R.id.adsid);
                holder.itemProgressText = (TextView) convertView.findViewById(R.id.txtProgress);
                holder.shareButton = (ImageView) convertView.findViewById(R.id.iv_share);
                holder.backgroundCard = (CardView) convertView.findViewById(R.id.cardvi);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The ad card inside the row layout is always hidden on this screen.
            holder.adCard.setVisibility(View.GONE);
            if (!SeorAct.this.searchActive) {
                try {
                    // Runs only while the user is not searching; animation errors are logged and
                    // the row still binds.
                    convertView.startAnimation(AnimationUtils.loadAnimation(SeorAct.this.getApplicationContext(), position > this.lastPosition ? R.anim.anim_scale_down : R.anim.anim_scale_up));
                    this.lastPosition = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            SeorAct.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ViewGroup.LayoutParams params = holder.thumbView.getLayoutParams();
            // The thumbnail width is half the screen width minus 16 dp. On a 1080 px screen, if
            // dpToPx returns 48, size is 540 - 48 = 492.
            int size = (displayMetrics.widthPixels / 2) - FileUtils.dpToPx(SeorAct.this, 16.0f);
            // A width of 540 gets a tall 10:16 shape, 492*16/10 = 787 px high. Any other width
            // gets 16:9, 492*9/16 = 276 px, with integer division dropping the remainder.
            if (video.getWidth().intValue() == 540) {
                params.height = (size * 16) / 10;
            } else {
                params.height = (size * 9) / 16;
            }
            holder.thumbView.setLayoutParams(params);
            // Glide cancels an earlier request on the same target view. The request below, with a
            // placeholder, replaces this one.
            Glide.with(SeorAct.this.getApplicationContext()).load(video.getThumbnail()).into(holder.thumbView);
            int[] placeholders = SeorAct.this.backgroundResIds;
            if (video.getWidth().intValue() == 960) {
                // The placeholder is picked by position modulo six, like the card background
                // below.
                Glide.with(SeorAct.this.getApplicationContext()).load(video.getThumbnail()).apply(new RequestOptions().placeholder(placeholders[position % placeholders.length])).into(holder.thumbView);
            } else {
                Glide.with(SeorAct.this.getApplicationContext()).load(video.getThumbnail()).apply(new RequestOptions().placeholder(placeholders[position % placeholders.length])).into(holder.thumbView);
            }
            CardView cardView = holder.backgroundCard;
            int[] iArr = SeorAct.this.backgroundResIds;
            // The card background uses the same position modulo six, so a row's background matches
            // its placeholder.
            cardView.setBackgroundResource(iArr[position % iArr.length]);
            // The local copy is named after the last path segment of the black-screen video
            // address, inside MyApplication.rootDirectory. The preview and the create button
            // build the same name.
            final File file = new File(MyApplication.rootDirectory, new File(video.getBlackScreenVideo()).getName());
            // The label is decided when the row is bound. DownloadVideoTask.onPostExecute calls
            // notifyDataSetChanged, which rebinds rows and updates the labels.
            if (file.exists()) {
                holder.createText.setText("Use now");
            } else {
                holder.createText.setText("Download");
            }
            holder.titleText.setText(video.getTitle());
            // Both counts go through formatCount. The share count field shows getIsDownload.
            holder.viewCountText.setText(SeorAct.this.formatCount((long) video.getIsView().intValue()));
            holder.shareCountText.setText(SeorAct.this.formatCount((long) video.getIsDownload().intValue()));
            holder.downloadText.setText(video.getDatetime());
            final ViewHolder finalHolder = holder;
            // With a local copy present, the tap only stops the preview player. Otherwise it
            // starts a download whose progress appears in this row.
            holder.nextLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (file.exists()) {
                        videoView.pause();
                        videoView.stopPlayback();
                        return;
                    }
                    // The row's own views are passed, so progress is drawn in place of nextLayout.
                    // The target path is the same rootDirectory name checked above.
                    new VideoDownloadTask(video.getBlackScreenVideo(), file.getAbsolutePath(), video.getImgCount(), video.getSecond(), finalHolder.nextLayout, finalHolder.itemProgressLayout, finalHolder.itemProgressBar, finalHolder.itemProgressText, finalHolder.createText).execute(new String[0]);
                }
            });
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The share copy keeps the last path segment of the original video inside
                    // shareVideoDirectory. Once it exists, later taps share it without
                    // downloading.
                    File tempfile = new File(MyApplication.shareVideoDirectory, new File(video.getOriginalVideo()).getName());
                    if (tempfile.exists()) {
                        shareVideo(tempfile);
                    } else {
                        new ThumbDownloadTask(video.getOriginalVideo(), tempfile.getAbsolutePath(), finalHolder.shareButton, finalHolder.itemProgressLayout, finalHolder.itemProgressBar, finalHolder.itemProgressText).execute(new String[0]);
                    }
                }
            });
            // A row tap first toggles the soft keyboard away while searching. It then opens the
            // preview only if none is already open.
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (searchActive) {
                        try {
                            InputMethodManager imm = (InputMethodManager) SeorAct.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                try {
                                    imm.toggleSoftInput(1, 0);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                        }
                    }
                    // 8 is View.GONE, so a tap while a preview is showing does nothing more.
                    if (videoLayout.getVisibility() == 8) {
                        // The remote address is published first. The create button or a finished
                        // download replaces it with the local path.
                        MyApplication.currentVideoPath = video.getBlackScreenVideo();
                        MyApplication.currentDuration = video.getSecond();
                        File videoFile = new File(MyApplication.rootDirectory, new File(video.getBlackScreenVideo()).getName());
                        if (videoFile.exists()) {
                            createButton.setText("Use now");
                            // true marks a local copy, so playVideo shows the favourite icon and
                            // passes the file name to the controls.
                            playVideo(video, true);
                        } else {
                            createButton.setText("Download");
                            playVideo(video, false);
                        }
                        enterFullscreen();
                        videoLayout.setVisibility(View.VISIBLE);
                        // Reports the view to the API, using the item id.
                        recordView(video.getId());
                    }
                }
            });
            return convertView;
        }

        public int getCount() {
            // The adapter is attached only after pageAnswered finds a non-null videoModel, so the
            // grid never asks for a count before a list exists.
            return videoModel.getData().getData().size();
        }

        public Object getItem(int position) {
            // Nothing here reads items through the adapter; getView takes each row's data straight
            // from the list.
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"StaticFieldLeak"})
        public class VideoDownloadTask extends AsyncTask<String, String, String> {
            public int duration;
            public String filePath;
            public RelativeLayout itemLayout;
            public RelativeLayout downloadLayout;
            public ProgressBar downloadProgressBar;
            public String url;
            public TextView progressText;
            public TextView createText;

            // The fifth argument is the view hidden during the copy and the sixth the one shown.
            // getView passes nextLayout and itemProgressLayout.
            public VideoDownloadTask(String url, String FilePath, int imgCount, int second, RelativeLayout progresslayout, RelativeLayout donwloadlayout, ProgressBar progressbar, TextView progresstext, TextView createText) {
                this.filePath = FilePath;
                this.url = url;
                this.duration = second;
                this.itemLayout = progresslayout;
                this.downloadLayout = donwloadlayout;
                this.downloadProgressBar = progressbar;
                this.progressText = progresstext;
                this.createText = createText;
            }

            public void onPreExecute() {
                super.onPreExecute();
                this.itemLayout.setVisibility(View.GONE);
                this.downloadLayout.setVisibility(View.VISIBLE);
            }

            public String doInBackground(String... aurl) {
                try {
                    URL url = new URL(this.url);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int lenghtOfFile = connection.getContentLength();
                    BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
                    OutputStream output = new FileOutputStream(this.filePath);
                    byte[] data = new byte[1024];
                    long total = 0;
                    while (true) {
                        int count = input.read(data);
                        if (count == -1) {
                            break;
                        }
                        total += (long) count;
                        // The same percent formula as ThumbDownloadTask: for example, 1000 of 4000
                        // bytes gives 25.
                        publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) lenghtOfFile)))});
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // A partial file would pass every later check for a finished download.
                    new File(this.filePath).delete();
                    Log.e("Error: ", e.getMessage());
                }
                return null;
            }

            public void onPostExecute(String unused) {
                // The local file path replaces the remote address stored when the preview opened.
                // A failed copy leaves no file; the row then keeps "Download" and the path stays.
                boolean downloaded = new File(this.filePath).exists();
                if (downloaded) {
                    MyApplication.currentVideoPath = this.filePath;
                    MyApplication.currentDuration = this.duration;
                }
                // Progress is reset to 0% because the same row views may show a later download.
                this.downloadLayout.setVisibility(View.GONE);
                this.itemLayout.setVisibility(View.VISIBLE);
                this.downloadProgressBar.setProgress(0);
                this.progressText.setText("0%");
                this.createText.setText(downloaded ? "Use now" : "Download");
            }

            public void onProgressUpdate(String... progress) {
                try {
                    int percentage = Integer.parseInt(progress[0]);
                    this.downloadProgressBar.setProgress(percentage);
                    this.progressText.setText(percentage + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Remembers the video for the create button and fills the player controls' header. It then
     * resets the player and loads the original video from its address. checkImage picks favourite
     * icon visibility: 0 (VISIBLE) with the file name passed on, or 8 (GONE).
     */
    public void playVideo(VideoData video, boolean checkImage) {
        currentVideo = video;
        // Only the name of this path is used, for setVideoDBpath.
        File videoUrl = new File(video.getOriginalVideo());
        if (videoView.getVideoControls() != null) {
            Objects.requireNonNull(videoView.getVideoControls()).setTv_videotitle(new StringBuilder("").append(video.getTitle()).toString());
            Objects.requireNonNull(videoView.getVideoControls()).setTv_view(formatCount((long) video.getIsView().intValue()));
            Objects.requireNonNull(videoView.getVideoControls()).setTv_share(formatCount((long) video.getIsDownload().intValue()));
            Objects.requireNonNull(videoView.getVideoControls()).setTv_download(new StringBuilder("").append(video.getDatetime()).toString());
            Objects.requireNonNull(videoView.getVideoControls()).setVideoData(new f.a.a.f_2(video.getId(), video.getTitle(), video.getOriginalVideo(), video.getBlackScreenVideo(), video.getIsDownload(), video.getIsView(), video.getThumbnail(), video.getSongName(), video.getMusicPartner(), video.getImgCount(), video.getCreatedAt(), video.getOriginalVideoSize(), video.getBlackScreenVideoSize(), video.getDatetime(), video.getSecond()));
            Objects.requireNonNull(videoView.getVideoControls()).a(video.getOriginalVideo());
            if (checkImage) {
                Objects.requireNonNull(videoView.getVideoControls()).setVideoDBpath(videoUrl.getName());
                Objects.requireNonNull(videoView.getVideoControls()).setIv_favoriteVisiblity(0);
            } else {
                Objects.requireNonNull(videoView.getVideoControls()).setIv_favoriteVisiblity(8);
            }
        }
        // reset clears the previous video before the new listeners and address are set.
        videoView.reset();
        videoView.setOnPreparedListener(new SeorActPreparedListener(this));
        videoView.setOnCompletionListener(new SeorActNoOpListener(this));
        // The preview always streams the original video, even when a local black-screen copy
        // exists.
        videoView.setVideoURI(Uri.parse(video.getOriginalVideo()));
    }

    // Shortens large counts with a metric suffix, e.g. 1500 -> "1.5K".
    public String formatCount(long value) {
        if (value < 1000) {
            return "" + value;
        }
        double d = (double) value;
        // exp is the whole part of log base 1000 of the value. For 1,500,000, log1000 is about
        // 2.06, so exp is 2, d2 is 1.5 and the suffix index 1 gives "1.5M".
        int exp = (int) (Math.log(d) / Math.log(1000.0d));
        double d2 = d / Math.pow(1000.0d, (double) exp);
        // String.format uses the default locale, so the decimal separator can be a comma, as in
        // "1,5K".
        return String.format("%.1f%c", new Object[]{Double.valueOf(d2), Character.valueOf("KMGTPE".charAt(exp - 1))});
    }

    /**
     * Sends the item id with the value 1 and ignores the result. Nothing is sent when loadVideos
     * has built no service.
     */
    public void recordView(int video) {
        APIInterface apiInterface = this.apiInterface;
        if (apiInterface != null) {
            apiInterface.updateVideoRecord(video, 1).enqueue(new Callback<ResponseBody>() {
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }

    @SuppressLint({"StaticFieldLeak"})
    public class DownloadVideoTask extends AsyncTask<String, String, String> {
        public String filePath;
        public String url;
        public VideoData videoData;

        public DownloadVideoTask(String url, String FilePath, VideoData videoData) {
            this.filePath = FilePath;
            this.url = url;
            this.videoData = videoData;
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public String doInBackground(String... aurl) {
            try {
                URL url = new URL(this.url);
                URLConnection connection = url.openConnection();
                connection.connect();
                connection.getContentLength();
                BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(this.filePath);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += (long) count;
                    // Here the percent is based on the size the API reported, not the connection's
                    // length. For example, a reported size of 3,000,000 after 1,500,000 bytes
                    // gives 50.
                    publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) this.videoData.getBlackScreenVideoSize().intValue())))});
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // A partial file would pass every later check for a finished download.
                new File(this.filePath).delete();
                Log.e("Error: ", e.getMessage());
            }
            return null;
        }

        // A failed copy leaves no file: the create button comes back as it was, and the global
        // fields, the label and the database row are left alone.
        public void onPostExecute(String unused) {
            if (!new File(this.filePath).exists()) {
                progressLayout.setVisibility(View.GONE);
                createButton.setVisibility(View.VISIBLE);
                return;
            }
            // The downloaded video's path, duration, title, counts and date are published together
            // in MyApplication's static fields.
            MyApplication.currentVideoPath = this.filePath;
            MyApplication.currentDuration = this.videoData.getSecond();
            MyApplication.currentTitle = this.videoData.getTitle();
            MyApplication.currentViews = this.videoData.getIsView();
            MyApplication.currentShares = this.videoData.getIsDownload();
            MyApplication.currentDate = this.videoData.getDatetime();
            createButton.setText("Use now");
            progressLayout.setVisibility(View.GONE);
            createButton.setVisibility(View.VISIBLE);
            // Rebinding the rows turns this video's row label to "Use now", since its file now
            // exists.
            adapter.notifyDataSetChanged();
            // The template row stores title, both addresses, thumbnail, image count, original size
            // and seconds. The database is opened and closed around this one insert.
            TemplateDbHelper db = new TemplateDbHelper(SeorAct.this);
            db.openDatabase();
            db.insertTemplate(this.videoData.getTitle(), this.videoData.getBlackScreenVideo(), this.videoData.getOriginalVideo(), this.videoData.getThumbnail(), this.videoData.getImgCount(), this.videoData.getOriginalVideoSize().intValue(), this.videoData.getSecond());
            db.database.close();
            // The player controls are shown again now that a local copy exists.
            if (videoView.getVideoControls() != null) {
                Objects.requireNonNull(videoView.getVideoControls()).setVisibility(View.VISIBLE);
            }
        }

        public void onProgressUpdate(String... progress) {
            try {
                progressText.setText(Integer.parseInt(progress[0]) + "%");
                progressBar.setProgress(Integer.parseInt(progress[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares through a content URI. getUriForFile needs a provider registered under this authority
     * whose paths cover the file. The read grant lets the receiving app open it, and the message
     * text goes with it.
     */
    public void shareVideo(File file) {
        int i = Build.VERSION.SDK_INT;
        try {
            Uri shareUri = FileProvider.getUriForFile(this, "wow.magicvideostatusmaker.wowmagicvideostatusmaker", file);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "I Created This Amazing Video With Video Status Maker : https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker");
            sendIntent.setType("video/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            startActivity(Intent.createChooser(sendIntent, "Share Video using"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a network. An ad already loaded is shown only when isVideoAd is true.
     * Otherwise a new ad replaces the field and starts loading, and its listener shows it on load
     * only for a video ad.
     */
    public void loadNativeAd(final Context context, boolean isVideoAd) {
		if (AdManager.isNetworkAvailable(context)) {
			// Registers the device hash from resources as an Audience Network test device before
			// any load.
			AdSettings.addTestDevice(getResources().getString(R.string.devicehashid));
			if (nativeAd != null && nativeAd.isAdLoaded()) {
				if (isVideoAd) {
					showNativeAd(nativeAd);
				}
			} else {
				nativeAd = new NativeAd(context, getResources().getString(R.string.facebook_native));
				nativeAd.loadAd();
				nativeAd.setAdListener(new NativeAdListener() {
					@Override
					public void onMediaDownloaded(Ad ad) {
					}
					
					@Override
					public void onError(Ad ad, AdError adError) {
					}
					
					@Override
					public void onAdLoaded(Ad ad) {
						if(isVideoAd) {
							// A callback from an ad that a later call has since replaced in the
							// field is ignored.
							if (nativeAd == null || nativeAd != ad) {
								return;
							}
							if (nativeAd == null || !nativeAd.isAdLoaded()) {
								return;
							}
							showNativeAd(nativeAd);
						}
					}
					
					@Override
					public void onAdClicked(Ad ad) {
					}
					
					@Override
					public void onLoggingImpression(Ad ad) {
					}
				});
			}
		}
	}
	
	/**
	 * Drops the ad's earlier view registration, then inflates the small ad layout into
	 * nativeAdLayout. It fills the text fields and registers the title and call-to-action as the
	 * clickable views.
	 */
	public void showNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(this);
        NativeAdLayout adView = (NativeAdLayout) inflater.inflate(R.layout.nativead_layout_small, nativeAdLayout, false);
        // A layout from an earlier showing is replaced, not stacked under the new one.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        // Looked up in the new layout, not the first one in the screen. It is cleared so only one
        // options view remains.
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdTextAds = adView.findViewById(R.id.tv_ads_text);
        RelativeLayout nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTextAds.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The media and icon views are handed to the SDK, which fills them, while the clickable
        // list limits which views open the ad.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }
}
