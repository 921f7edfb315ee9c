/*
 * Shows a two-column staggered grid of videos for one category, fetched page by page from a
 * Retrofit API, and places Facebook native ads inside every adInterval-th row. onCreate requests
 * the first page, onViewCreated builds the grid, the ads manager and the adapter, and binding a
 * row near the end of the list asks VideoPagingListener for the next page. Every request reads and
 * writes the shared videoModel, currentPage and totalPages fields. When a response carries code 2,
 * the request calls fetchUpdateToken and retries once after 2000 ms. Row clicks go to an
 * OnVideoActionListener that the host activity supplies.
 */
package app.video.tab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.ui.AdMarker;
import app.ui.dialog.LoadingDialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.view.display.util.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.APIClient;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.APIInterface;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoData;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model1.VideoModel;

/**
 * Silences the lint check on fragment constructors, because this fragment also has a constructor
 * that takes a listener.
 */
@SuppressLint("ValidFragment")
public class VideoTabFragment extends Fragment implements NativeAdsManager.Listener {

    /**
     * Receives preview, download and share clicks from rows. It is set either by the listener
     * constructor or by onAttach from the host activity.
     */
    public OnVideoActionListener actionListener;
    /**
     * Created in onViewCreated to request up to 5 native ads. The adapter pulls ads from it one at
     * a time as ad rows are bound.
     */
    public NativeAdsManager adsManager;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ImageView scrollTopButton;
    public VideoAdapter adapter;

    /**
     * Six backgrounds that serve as card backgrounds and Glide placeholders, picked by adapter
     * position modulo 6. For example, position 7 uses index 1.
     */
    public int[] backgroundImages = {
            R.drawable.back1, R.drawable.back2, R.drawable.back3,
            R.drawable.back4, R.drawable.back5, R.drawable.back6
    };

    /**
     * Number of the page last requested, counting from 1. onLoadMore increments it before it sends
     * the request, and the retry runnables read it again when they run.
     */
    public int currentPage = 1;
    /**
     * Set from getData().getCount() of a first-page response. Paging and the bottom spinner
     * continue only while this value is greater than currentPage.
     */
    public int totalPages = 0;
    /**
     * Body of the most recent response, overwritten by every callback. onLoadMore reads it to
     * decide whether another page exists.
     */
    public VideoModel videoModel;
    /**
     * Set by onAdsLoaded and cleared when taking an ad fails during binding. While it is false, ad
     * rows that have no cached ad stay empty.
     */
    public Boolean adsLoaded = false;

    /**
     * getActivity() returns null before the fragment is attached, so the listener starts as null
     * here and onAttach fills it from the activity.
     */
    public VideoTabFragment() {
        actionListener = (OnVideoActionListener) getActivity();
    }

    /**
     * A non-null listener given here is kept, because onAttach only replaces a null one.
     */
    public VideoTabFragment(OnVideoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads from page 1. It shows a non-cancellable dialog, requests the category from the
     * fragment arguments with the stored filter, and replaces the adapter's list with the
     * response. A code 2 response triggers a token refresh and one delayed retry, and the dialog
     * is dismissed from whichever callback finishes the request.
     */
    public void loadVideos() {
        currentPage = 1;
        try {
            final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
            loadingDialog.setCancelable(false);
            // Shown through the fragment manager. Every callback path below wraps dismiss in a try
            // block, because a DialogFragment dismissed after its state is saved throws
            // IllegalStateException.
            loadingDialog.show(getFragmentManager(), "");
            final APIInterface apiInterface = APIClient.createRetrofit().create(APIInterface.class);
            // Requires an arguments bundle. A missing "category_Id" key is sent as 0, and the page
            // argument is fixed at 1.
            apiInterface.getVideoData(MyApplication.updateToken, getArguments().getInt("category_Id", 0),
                    getFilter(getActivity()), 1).enqueue(new Callback<VideoModel>() {
                @Override
                public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                    try {
                        // If onViewCreated has not created the adapter yet, there is nothing to
                        // fill, so only the dialog is dismissed.
                        if (adapter != null) {
                            // The old rows are removed before the body is checked, so the grid is
                            // empty while a retry is pending and stays empty after an error
                            // response.
                            adapter.videos.clear();
                            adapter.videos = new ArrayList<>();
                            adapter.notifyDataSetChanged();
                            try {
                                // A null response.body() or a null code throws here and is caught
                                // below, leaving the grid empty.
                                videoModel = response.body();
                                // code 2: refresh the token and retry after a delay
                                if (videoModel.getCode().intValue() == 2) {
                                    // fetchUpdateToken is reached through a fresh MyApplication
                                    // instance. The retry reads the static
                                    // MyApplication.updateToken again when it runs 2000 ms later.
                                    MyApplication application = new MyApplication();
                                    application.fetchUpdateToken();
                                    // A Handler created without a Looper posts the retry to the
                                    // Looper of the thread that runs this callback.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skips the retry if the fragment detached during the
                                            // delay, because getFilter and the arguments lookup
                                            // need an attached fragment.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            apiInterface.getVideoData(MyApplication.updateToken,
                                                    getArguments().getInt("category_Id", 0), getFilter(getActivity()), 1)
                                                    .enqueue(new Callback<VideoModel>() {
                                                        @Override
                                                        public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                                                            if (adapter != null) {
                                                                try {
                                                                    adapter.videos.clear();
                                                                    adapter.videos = new ArrayList<>();
                                                                    adapter.notifyDataSetChanged();
                                                                    videoModel = response.body();
                                                                    // The retry is attempted once. A second code 2 adds
                                                                    // nothing, and the dialog is still dismissed below.
                                                                    if (videoModel.getCode().intValue() != 2) {
                                                                        try {
                                                                            // Only page-1 responses set totalPages, and
                                                                            // onLoadMore later compares currentPage against this
                                                                            // value.
                                                                            totalPages = videoModel.getData().getCount();
                                                                            adapter.addVideos(response.body().getData().getData());
                                                                            adapter.notifyDataSetChanged();
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                            try {
                                                                loadingDialog.dismiss();
                                                            } catch (IllegalStateException e) {
                                                                e.printStackTrace();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<VideoModel> call, Throwable t) {
                                                            try {
                                                                // On a failed retry, the error is printed, the call
                                                                // is cancelled and the dialog is closed, which
                                                                // leaves the grid empty.
                                                                System.out.print(t);
                                                                call.cancel();
                                                                loadingDialog.dismiss();
                                                            } catch (IllegalStateException e) {
                                                                e.printStackTrace();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        }
                                    }, 2000L);
                                } else {
                                    // For any code other than 2, totalPages is set and the page is
                                    // appended. If the body, data or list is null, the exception
                                    // is printed and the dialog is still dismissed.
                                    try {
                                        totalPages = videoModel.getData().getCount();
                                        adapter.addVideos(response.body().getData().getData());
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        loadingDialog.dismiss();
                                    } catch (IllegalStateException e2) {
                                        e2.printStackTrace();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                // Reached when the body or its code is null. The list was already
                                // cleared, so the grid stays empty.
                                e.printStackTrace();
                                loadingDialog.dismiss();
                            }
                        } else {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<VideoModel> call, Throwable t) {
                    try {
                        // Network or conversion failures of the first request end here. Only the
                        // dialog is removed, and the grid stays cleared.
                        System.out.print(t);
                        call.cancel();
                        loadingDialog.dismiss();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures that happen before the request is queued, such as a null arguments
            // bundle or a detached activity in getFilter.
            e.printStackTrace();
        }
    }

    /**
     * Rebinding every row reruns the file-existence check in onBindViewHolder, so the Download and
     * Use now labels follow files written since the last bind.
     */
    public void refreshVideos() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Requests the first page as soon as the fragment is created. Unlike loadVideos, it does not
     * clear the list, and it appends to the adapter that onViewCreated creates. If a response
     * arrives while the adapter is still null, addVideos throws inside a catch block and only the
     * dialog is dismissed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
        loadingDialog.setCancelable(false);
        // The dialog is dismissed by whichever callback ends this request, including the delayed
        // retry.
        loadingDialog.show(getFragmentManager(), "");
        currentPage = 1;
        final APIInterface apiInterface = APIClient.createRetrofit().create(APIInterface.class);
        // Sends currentPage, which is 1 at this point, together with the category argument and the
        // stored filter.
        apiInterface.getVideoData(MyApplication.updateToken, getArguments().getInt("category_Id", 0),
                getFilter(getActivity()), currentPage).enqueue(new Callback<VideoModel>() {
            @Override
            public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                try {
                    videoModel = response.body();
                    // code 2: refresh the token and retry after a delay
                    if (videoModel.getCode().intValue() == 2) {
                        MyApplication application = new MyApplication();
                        application.fetchUpdateToken();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                // currentPage is read when the retry runs, not when the first
                                // response arrived.
                                apiInterface.getVideoData(MyApplication.updateToken,
                                        getArguments().getInt("category_Id", 0), getFilter(getActivity()), currentPage)
                                        .enqueue(new Callback<VideoModel>() {
                                            @Override
                                            public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                                                try {
                                                    videoModel = response.body();
                                                    // A second code 2 leaves the grid unchanged, and the
                                                    // dialog is closed just after.
                                                    if (videoModel.getCode().intValue() != 2) {
                                                        try {
                                                            totalPages = videoModel.getData().getCount();
                                                            adapter.addVideos(response.body().getData().getData());
                                                            adapter.notifyDataSetChanged();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    loadingDialog.dismiss();
                                                } catch (IllegalStateException e) {
                                                    e.printStackTrace();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // A failed retry only closes the dialog, so the grid
                                            // keeps whatever it held before.
                                            @Override
                                            public void onFailure(Call<VideoModel> call, Throwable t) {
                                                try {
                                                    loadingDialog.dismiss();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        }, 2000L);
                    } else {
                        try {
                            // Normal path: the page count is recorded first, then the videos are
                            // appended, so binding can compare totalPages with currentPage.
                            totalPages = videoModel.getData().getCount();
                            adapter.addVideos(response.body().getData().getData());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            loadingDialog.dismiss();
                        } catch (IllegalStateException e2) {
                            e2.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // A null body or a null code lands here, and the dialog is still dismissed in
                    // the nested try.
                    e.printStackTrace();
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoModel> call, Throwable t) {
                try {
                    // The error is printed to standard output, not to the Android log.
                    System.out.print(t);
                    call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    loadingDialog.dismiss();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment_tab layout must contain these three ids. findViewById returns null
        // otherwise, and the calls below would throw.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.progessBar);
        scrollTopButton = (ImageView) view.findViewById(R.id.button_top);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        // Two vertical columns. Items keep their own heights, which onBindViewHolder sets from the
        // video width.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The placement id is stored in a static field on first use, so later fragments reuse it
        // without reading the resource again.
        if (MyApplication.facebookNativeId == null) {
            MyApplication.facebookNativeId = getResources().getString(R.string.facebook_native);
        }
        // Asks for 5 ads. Completion and errors arrive through onAdsLoaded and onAdError once this
        // fragment is the listener.
        adsManager = new NativeAdsManager(getActivity(), MyApplication.facebookNativeId, 5);
        adsManager.loadAds();
        adsManager.setListener(this);
        // The context passed here is cast to Activity in onBindViewHolder to measure the screen,
        // so it must be the hosting activity.
        adapter = new VideoAdapter(getContext(), adsManager);
        recyclerView.setAdapter(adapter);
        // Stored in a field typed as AdMarker. onBindViewHolder casts it back to
        // VideoPagingListener to call onLoadMore.
        adapter.pagingListener = new VideoPagingListener();
        // The button scrolls to the first row and hides itself. Binding rows later shows it again,
        // depending on their positions.
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                scrollTopButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_tab;
        // The view is inflated without attaching it, because the fragment manager adds it to the
        // container.
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * Fills the listener from the host activity only when no listener was passed in. The activity
     * must implement OnVideoActionListener, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (actionListener == null) {
                actionListener = (OnVideoActionListener) activity;
            }
        }
    }

    /**
     * Reads the int "filter" from the private "Filters" preferences, or 1 when it is unset. Every
     * page request sends this value, and data must not be null.
     */
    public int getFilter(Activity data) {
        SharedPreferences sharedPref = data.getSharedPreferences("Filters", Context.MODE_PRIVATE);
        return sharedPref.getInt("filter", 1);
    }

    /**
     * Ad errors are only logged, and adsLoaded keeps its value.
     */
    @Override
    public void onAdError(AdError adError) {
        Log.d("TabFragment", "onAdError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdsLoaded() {
        // The flag is set only while attached. After that, ad rows may take ads from the manager.
        if (getActivity() != null) {
            adsLoaded = true;
        }
    }

    /**
     * Lists one row per video. Rows chosen by getItemViewType also show a native ad inside the
     * same card, so ads do not add items or shift video positions.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        /**
         * Appended to by addVideos and replaced with an empty list by loadVideos. Its size drives
         * getItemCount and the paging triggers.
         */
        public List<VideoData> videos = new ArrayList<>();
        /**
         * Holds the VideoPagingListener that onViewCreated assigns, and binding casts it back to
         * that type.
         */
        public AdMarker pagingListener;
        public NativeAdsManager adsManager;
        /**
         * Ads cached by ad slot, where slot k serves position (k + 1) * adInterval. A slot is null
         * when taking an ad from the manager failed.
         */
        public List<NativeAd> nativeAds;
        /**
         * Position of the row bound last, starting at -1, which picks the entry animation for the
         * next bind.
         */
        public int lastAnimatedPosition = -1;

        public VideoAdapter(Context context, NativeAdsManager adsManager) {
            this.context = context;
            this.adsManager = adsManager;
            nativeAds = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new VideoViewHolder(inflater.inflate(R.layout.adepter_video, parent, false));
        }

        /**
         * Appends each video and notifies its insertion. A null list throws NullPointerException,
         * which every caller catches.
         */
        public void addVideos(List<VideoData> newVideos) {
            for (VideoData video : newVideos) {
                videos.add(video);
                int position = videos.size() - 1;
                notifyItemInserted(position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            View itemView = holder.itemView;
            try {
                // Rows bound below the previous one get the scale-down animation, and rows above
                // it get scale-up. For example, after position 7, binding 8 scales down and
                // binding 3 scales up.
                Animation animation = AnimationUtils.loadAnimation(
                        VideoTabFragment.this.getActivity(),
                        (position > lastAnimatedPosition) ? R.anim.anim_scale_down : R.anim.anim_scale_up
                );
                itemView.startAnimation(animation);
                lastAnimatedPosition = position;
            } catch (Exception e) {
                e.printStackTrace();
            }

            final VideoData video = videos.get(position);
            final VideoViewHolder videoHolder = (VideoViewHolder) holder;

            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Half the screen width minus 16 dp. For example, on a 1080 px screen where 16 dp
            // converts to 48 px, the width is 540 - 48 = 492. A video width of 540 gives a height
            // of 492 * 16 / 10 = 787, and any other width gives 492 * 9 / 16 = 276.
            int imageWidth = displaymetrics.widthPixels / 2 - FileUtils.dpToPx((Activity) context, 16.0f);
            ViewGroup.LayoutParams linearParms = videoHolder.thumbnail.getLayoutParams();
            if (video.getWidth().intValue() == 540) {
                linearParms.height = (imageWidth * 16) / 10;
            } else {
                linearParms.height = (imageWidth * 9) / 16;
            }
            videoHolder.thumbnail.setLayoutParams(linearParms);

            FragmentActivity activity = VideoTabFragment.this.getActivity();
            // Glide clears an earlier request when a new one targets the same ImageView, so the
            // request with the placeholder below is the one that fills the thumbnail.
            Glide.with(activity).load(video.getThumbnail()).into(videoHolder.thumbnail);

            if (video.getWidth().intValue() == 960) {
                Glide.with(context).load(video.getThumbnail()).apply(new RequestOptions().placeholder(backgroundImages[videoHolder.getAdapterPosition() % backgroundImages.length])).into(videoHolder.thumbnail);
            } else {
                Glide.with(context).load(video.getThumbnail()).apply(new RequestOptions().placeholder(backgroundImages[videoHolder.getAdapterPosition() % backgroundImages.length])).into(videoHolder.thumbnail);
            }

            // A video counts as downloaded when a file named like the last path segment of
            // getBlackScreenVideo exists under MyApplication.rootDirectory; the label then reads
            // Use now.
            if (new File(MyApplication.rootDirectory, new File(video.getBlackScreenVideo()).getName()).exists()) {
                videoHolder.actionText.setText("Use now");
            } else {
                videoHolder.actionText.setText("Download");
            }

            // The index is reduced modulo the six backgrounds, so rows cycle through them; a
            // negative value from getAdapterPosition() would throw ArrayIndexOutOfBoundsException.
            videoHolder.cardView.setBackgroundResource(backgroundImages[videoHolder.getAdapterPosition() % backgroundImages.length]);
            videoHolder.titleText.setText(video.getTitle());
            // Counts shown as short strings through formatCount. For example, 1500 views show as
            // 1.5K.
            videoHolder.viewCountText.setText(formatCount((long) video.getIsView().intValue()));
            videoHolder.downloadCountText.setText(formatCount((long) video.getIsDownload().intValue()));
            videoHolder.dateText.setText(video.getDatetime());

            videoHolder.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the black-screen video URL and this row's progress views, so the
                    // listener can show download progress and change the label inside the row.
                    actionListener.onDownloadClick(video, video.getBlackScreenVideo(),
                            videoHolder.nextButton, videoHolder.progressLayout,
                            videoHolder.downloadProgress, videoHolder.progressText,
                            videoHolder.actionText);
                }
            });

            videoHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's progress views so the listener can show progress while it
                    // prepares the share.
                    actionListener.onShareClick(video, videoHolder.shareButton,
                            videoHolder.progressLayout, videoHolder.downloadProgress, videoHolder.progressText);
                }
            });

            videoHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preview uses the original video URL, not the black-screen one used for
                    // download.
                    actionListener.onPreviewClick(video, video.getOriginalVideo());
                }
            });

            // request the next page five items before the end, show the spinner at the last item
            try {
                try {
                    // With 20 videos, binding position 15 asks for the next page, and binding
                    // position 19 shows the spinner if totalPages is greater than currentPage.
                    // After 20 more videos arrive, the trigger moves to position 35. Binding
                    // position 15 again calls onLoadMore again, which relies on that method's own
                    // page check.
                    if (videos.size() > 1 && position == videos.size() - 5) {
                        try {
                            ((VideoPagingListener) pagingListener).onLoadMore(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (videos.size() > 1 && position == videos.size() - 1 && totalPages > currentPage) {
                        try {
                            // The spinner is hidden again only when a next-page response is
                            // appended.
                            progressBar.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Follows the position of the row bound last, so the button shows once rows from index
            // 5 onward are bound and hides when the first five are bound again.
            if (position < 5) {
                scrollTopButton.setVisibility(View.GONE);
            } else {
                scrollTopButton.setVisibility(View.VISIBLE);
            }

            // Ad rows also show their own video content above, and the ad fields fill the same
            // card.
            if (getItemViewType(position) == 1) {
                NativeAd nativeAd = null;
                // Ad rows look up nativeAds at position / adInterval - 1, so with interval 4
                // position 4 reads index 0 and position 8 index 1. When the list is not that long
                // yet, one ad is appended from the manager, but only once onAdsLoaded has set
                // adsLoaded.
                if (nativeAds.size() > position / MyApplication.adInterval - 1) {
                    nativeAd = nativeAds.get(position / MyApplication.adInterval - 1);
                } else if (adsLoaded) {
                    // If the manager returns null, isAdInvalidated throws. The catch then stores
                    // null for the slot, starts a new load and clears adsLoaded, so that slot
                    // stays blank from then on.
                    NativeAd nextAd = adsManager.nextNativeAd();
                    try {
                        // An invalidated ad is still displayed for this bind but is not cached, so
                        // the next bind of this position takes another ad.
                        if (!nextAd.isAdInvalidated()) nativeAds.add(nextAd);
                        nativeAd = nextAd;
                    } catch (Exception e) {
                        e.printStackTrace();
                        nativeAds.add(null);
                        adsManager.loadAds();
                        adsLoaded = false;
                    }
                }
                videoHolder.adCard.setVisibility(View.VISIBLE);
                // Recycled rows may hold an AdOptionsView from an earlier bind, so the container
                // is emptied before a new one is added.
                videoHolder.adChoicesContainer.removeAllViews();
                if (nativeAd != null) {
                    videoHolder.adTitle.setText(nativeAd.getAdvertiserName());
                    videoHolder.adBody.setText(nativeAd.getAdBodyText());
                    videoHolder.adSocialText.setText(nativeAd.getAdSocialContext());
                    videoHolder.adSponsoredLabel.setText("Sponsored");
                    videoHolder.adCtaText.setText(nativeAd.getAdCallToAction());
                    videoHolder.adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    // The ad choices view is inserted first in the container and is tied to this
                    // row's NativeAdLayout.
                    videoHolder.adChoicesContainer.addView(new AdOptionsView(VideoTabFragment.this.getActivity(), nativeAd, videoHolder.adLayout), 0);
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(videoHolder.adIcon);
                    clickableViews.add(videoHolder.adMedia);
                    clickableViews.add(videoHolder.adCallToAction);
                    // Registers the layout for impressions and makes only the icon, media and
                    // call-to-action clickable.
                    nativeAd.registerViewForInteraction(videoHolder.adLayout, videoHolder.adMedia, videoHolder.adIcon, clickableViews);
                    // The ad unit is made visible only when an ad was found. A null slot leaves
                    // its visibility as it was in the layout or the recycled row.
                    videoHolder.adUnit.setVisibility(View.VISIBLE);
                } else {
                    Log.d("TabFragment", "onBindViewHolder: Null Value error");
                }
            }
        }

        @Override
        public long getItemId(int position) {
            // Ids are the adapter positions, so an item's id changes when rows are inserted before
            // it.
            return position;
        }

        // every adInterval-th position (except the first) carries a native ad
        @Override
        public int getItemViewType(int position) {
            // Position 0 is excluded explicitly because 0 % adInterval is 0. For example, with
            // adInterval 4, positions 4, 8 and 12 are ads. adInterval must not be zero, or the
            // modulo throws ArithmeticException.
            if (position == 0) {
                return 0;
            } else if (position % MyApplication.adInterval == 0) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int getItemCount() {
            // One item per video, because ad rows share positions with videos.
            return videos == null ? 0 : videos.size();
        }

        /**
         * Values below 1000, including negatives, are returned as plain digits. Larger values are
         * divided by 1000 raised to the integer part of log base 1000, and the unit letter is
         * taken from that exponent. For example, 2,500,000 gives exponent 2, 2.5 and M, so the
         * result is 2.5M. String.format uses the default locale, so the decimal separator can be a
         * comma.
         */
        public String formatCount(long value) {
            if (value < 1000) return "" + value;
            int exp = (int) (Math.log(value) / Math.log(1000));
            String unit = "KMGTPE";
            return String.format("%.1f%c", value / Math.pow(1000, exp), unit.charAt(exp - 1));
        }

        /**
         * Holds the video views and the native ad views of the adepter_video layout. Every row
         * type binds through this holder. downloadCountText is bound to tv_share and dateText to
         * tv_download, and binding writes download counts and dates into them respectively.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public TextView titleText;
            public RelativeLayout nextButton;
            public TextView viewCountText;
            public TextView downloadCountText;
            public ImageView shareButton;
            public TextView dateText;
            public TextView actionText;
            public RelativeLayout progressLayout;
            public ProgressBar downloadProgress;
            public TextView progressText;

            public CardView adCard;
            public NativeAdLayout adLayout;
            public MediaView adMedia;
            public TextView adTitle;
            public TextView adBody;
            public TextView adSocialText;
            public TextView adSponsoredLabel;
            public MediaView adIcon;
            public TextView adCtaText;
            public RelativeLayout adCallToAction;
            public LinearLayout adChoicesContainer;
            public CardView cardView;
            public LinearLayout adUnit;

            public VideoViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.video_thumb);
                titleText = (TextView) itemView.findViewById(R.id.tv_name);
                nextButton = (RelativeLayout) itemView.findViewById(R.id.iv_next);
                viewCountText = (TextView) itemView.findViewById(R.id.tv_view);
                downloadCountText = (TextView) itemView.findViewById(R.id.tv_share);
                shareButton = (ImageView) itemView.findViewById(R.id.iv_share);
                dateText = (TextView) itemView.findViewById(R.id.tv_download);
                actionText = (TextView) itemView.findViewById(R.id.tv_create);
                progressLayout = (RelativeLayout) itemView.findViewById(R.id.lv_progress);
                downloadProgress = (ProgressBar) itemView.findViewById(R.id.progressDownload);
                progressText = (TextView) itemView.findViewById(R.id.txtProgress);

                adCard = (CardView) itemView.findViewById(R.id.adsid);
                adLayout = (NativeAdLayout) itemView.findViewById(R.id.native_ad_layout);
                adMedia = (MediaView) itemView.findViewById(R.id.native_ad_media);
                adTitle = (TextView) itemView.findViewById(R.id.native_ad_title);
                adBody = (TextView) itemView.findViewById(R.id.native_ad_body);
                adSocialText = (TextView) itemView.findViewById(R.id.native_ad_social_context);
                adSponsoredLabel = (TextView) itemView.findViewById(R.id.native_ad_sponsored_label);
                adCtaText = (TextView) itemView.findViewById(R.id.tv_ads_text);
                adCallToAction = (RelativeLayout) itemView.findViewById(R.id.native_ad_call_to_action);
                adIcon = (MediaView) itemView.findViewById(R.id.native_ad_icon);
                adChoicesContainer = (LinearLayout) itemView.findViewById(R.id.ad_choices_container);
                adUnit = (LinearLayout) itemView.findViewById(R.id.ad_unit);
                cardView = (CardView) itemView.findViewById(R.id.cardvi);
            }
        }
    }

    /**
     * Loads the next page when a row near the end is bound and appends it to the adapter. It reads
     * and advances the fragment's shared paging fields.
     */
    public class VideoPagingListener implements AdMarker {

        public void onLoadMore(int position) {
            try {
                // Continues only if the last stored response had videos and more pages remain. A
                // videoModel or data that is still null throws and is caught at the end.
                if (videoModel.getData().getData() != null && videoModel.getData().getData().size() > 0
                        && totalPages > currentPage) {
                    final APIInterface apiInterface = APIClient.createRetrofit().create(APIInterface.class);
                    // currentPage advances before the call is queued, and the retry runnable and
                    // later triggers read this advanced value.
                    currentPage++;
                    apiInterface.getVideoData(MyApplication.updateToken, getArguments().getInt("category_Id", 0),
                            getFilter(getActivity()), currentPage).enqueue(new Callback<VideoModel>() {
                        @Override
                        public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                            try {
                                // Replacing videoModel means the next paging check looks at this
                                // page's list. An empty page therefore ends paging.
                                videoModel = response.body();
                                // code 2: refresh the token and retry the same page after a delay
                                if (videoModel.getCode().intValue() == 2) {
                                    MyApplication application = new MyApplication();
                                    application.fetchUpdateToken();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            // The token-refresh retry requests the same page,
                                            // using currentPage as it stands when the runnable
                                            // runs.
                                            apiInterface.getVideoData(MyApplication.updateToken,
                                                    getArguments().getInt("category_Id", 0), getFilter(getActivity()),
                                                    currentPage).enqueue(new Callback<VideoModel>() {
                                                @Override
                                                public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                                                    try {
                                                        videoModel = response.body();
                                                        if (videoModel.getCode().intValue() != 2) {
                                                            try {
                                                                adapter.addVideos(response.body().getData().getData());
                                                                adapter.notifyDataSetChanged();
                                                                // Hides the bottom spinner that binding the last row
                                                                // made visible.
                                                                progressBar.setVisibility(View.GONE);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<VideoModel> call, Throwable t) {
                                                    try {
                                                        System.out.print(t);
                                                        call.cancel();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }, 2000L);
                                } else {
                                    try {
                                        // totalPages is not updated here, so the page count from
                                        // the first page still limits paging.
                                        adapter.addVideos(response.body().getData().getData());
                                        adapter.notifyDataSetChanged();
                                        progressBar.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<VideoModel> call, Throwable t) {
                            try {
                                System.out.print(t);
                                call.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the host activity, which handles row actions. The row views are passed so the
     * implementation can update that row's progress and labels directly.
     */
    public interface OnVideoActionListener {
        /**
         * Called with the original video URL when a thumbnail is tapped.
         */
        void onPreviewClick(VideoData video, String videoUrl);

        /**
         * Receives the black-screen video URL and the row's next button, progress layout, bar,
         * text and action label.
         */
        void onDownloadClick(VideoData video, String assetUrl, RelativeLayout nextButton, RelativeLayout progressLayout, ProgressBar progressBar, TextView progressText, TextView actionText);

        /**
         * Receives the row's share button and progress views to show progress while sharing.
         */
        void onShareClick(VideoData video, ImageView shareButton, RelativeLayout progressLayout, ProgressBar progressBar, TextView progressText);
    }
}
