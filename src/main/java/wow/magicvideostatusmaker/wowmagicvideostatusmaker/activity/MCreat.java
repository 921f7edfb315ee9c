/*
 * Lists the video files found in MyApplication.wowDirectory in a two-column staggered grid,
 * ordered by FileDateComparator, with share and delete buttons on each card. Tapping a thumbnail
 * plays the file in an overlay VideoView in full screen. MyApplication.videoState counts plays so
 * that every third one first waits on an interstitial ad behind a blocking dialog. Cards at
 * positions that are multiples of MyApplication.adFrequency also show a native ad taken from a
 * NativeAdsManager. Its onAdsLoaded callback sets adsLoaded, which gates when the adapter may pull
 * new ads. creationPaths is the single list the adapter binds from and that deletions shrink.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.ads.ui.AdManager;
import app.ui.dialog.AdsLoadingDialogFragment;
import app.creator.listeners.CreatorPreparedListener;
import app.creator.listeners.FileDateComparator;
import app.creator.listeners.FileOpenClickListener;
import app.creator.listeners.PlaybackToggleListener;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.exoplayer2.Player;

import devbrackets.android.exomedia.ui.widget.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class MCreat extends AppCompatActivity implements NativeAdsManager.Listener{

    public RecyclerView recyclerView;
    public VideoView videoView;
    public RelativeLayout videoLayout;
    public CreationAdapter adapter;
    public ImageView closeButton;
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView emptyView;
    public NativeAdsManager adsManager;
    /**
     * Set only by onAdsLoaded and cleared by the adapter when pulling an ad throws; while false,
     * unfilled ad cells stay empty.
     */
    public Boolean adsLoaded = false;
    /**
     * Absolute paths the adapter binds by position. A deletion removes its entry here after the
     * file is gone.
     */
    public ArrayList<String> creationPaths = new ArrayList<>();
    /**
     * Handshake flag between the interstitial closing and the player getting ready, used only on
     * the ad path of playVideo.
     */
    public Boolean wasPlaying = false;

    /**
     * Card backgrounds are cycled by adapter position modulo 6, so position 7 uses index 1, back2.
     */
    public int [] backgroundDrawables = new int[]{R.drawable.back1,R.drawable.back2,R.drawable.back3,R.drawable.back4,R.drawable.back5,R.drawable.back6};

    /**
     * Points the overlay player at path, and on every third play first goes through an
     * interstitial. With the counter at 1 the play is plain and it becomes 2; at 2 it is plain and
     * becomes 3; at 3 the ad path runs and the counter goes back to 1.
     */
    public void playVideo(final Activity context, String path){

        // Every third call resets the counter and shows the dialog before playing
        if (MyApplication.videoState == 3) {
            MyApplication.videoState = 1;
            // Stops whatever was playing before the blocking dialog appears.
            videoView.reset();
            DialogFragment dialogFragment = new AdsLoadingDialogFragment();
            // Not cancelable, so only the ad listener below can close it.
            dialogFragment.setCancelable(false);
            dialogFragment.show(context.getFragmentManager(), "");
            // The dialog waits for this interstitial: its callbacks close it and start the video
            // once PlaybackToggleListener has marked it prepared, or else mark the ad done, so the
            // prepare that follows starts it.
            final InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.full));
            interstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    dialogFragment.dismiss();
                    interstitialAd.show();
                }
                public void onAdOpened() {
                    MyApplication.saveTimestamp(System.currentTimeMillis());
                }
                public void onAdFailedToLoad(int i) {
                    // A failed load takes the same path as a close, so the dialog is still
                    // dismissed and the playback handshake still completes.
                    onAdClosed();
                }
                public void onAdClosed() {
                    if (wasPlaying) {
                        videoView.start();
                    } else {
                        wasPlaying = true;
                    }
                    // onAdLoaded has usually dismissed the dialog already, so the dismiss is
                    // guarded to avoid dismissing a fragment that is no longer added.
                    if (dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
            if (wasPlaying == true) {
                videoView.start();
            }
            // Cleared before the new source is set, so the handshake for this video starts from
            // false whatever the previous ad left behind.
            wasPlaying = false;
            File parent = new File(path);
            if (this.videoView.getVideoControls() != null) {
                // The controls can be null; when present, the title is set to the file name and 8,
                // the value of View.GONE, hides the favourite icon.
                Objects.requireNonNull(this.videoView.getVideoControls()).setControl_layoutHeight(1);
                Objects.requireNonNull(this.videoView.getVideoControls()).setTv_videotitle(new StringBuilder("").append(parent.getName()).toString());
                Objects.requireNonNull(this.videoView.getVideoControls()).setIv_favoriteVisiblity(8);
            }
            this.videoView.reset();
            // The ad path uses PlaybackToggleListener, the other half of the handshake, instead of
            // CreatorPreparedListener.
            this.videoView.setOnPreparedListener(new PlaybackToggleListener(this));
            this.videoView.setVideoURI(Uri.parse(path));
            // Rebound on every play so the overlay's share button always refers to the file now
            // shown.
            this.shareButton.setOnClickListener(new FileOpenClickListener(this,path));
            return;
        }
        if (this.videoView.getVideoControls() != null) {
            File parent2 = new File(path);
            Objects.requireNonNull(this.videoView.getVideoControls()).setControl_layoutHeight(1);
            Objects.requireNonNull(this.videoView.getVideoControls()).setTv_videotitle(new StringBuilder("").append(parent2.getName()).toString());
            Objects.requireNonNull(this.videoView.getVideoControls()).setIv_favoriteVisiblity(8);
        }
        this.videoView.reset();
        this.videoView.setOnPreparedListener(new CreatorPreparedListener(this));
        this.videoView.setVideoURI(Uri.parse(path));
        this.shareButton.setOnClickListener(new FileOpenClickListener(this,path));
        // Only plain plays advance the counter; the ad path sets it back to 1 instead.
        MyApplication.videoState++;
    }

    /**
     * Back first closes an open player and leaves full screen. Only with no player shown does it
     * go on to the back-press dispatcher.
     */
    @Override
    public void onBackPressed() {
        if(videoLayout.getVisibility() == View.VISIBLE){
            videoView.pause();
            clearFullScreen();
            videoLayout.setVisibility(View.GONE);
        }else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the current one in shared MyApplication state.
        MyApplication.currentActivity = this;

        setContentView(R.layout.activity_mycreation);
        // Guarded so a failure in the interstitial helper does not stop the screen from being set
        // up.
        try{
            AdManager.showInterstitialEveryCount(MCreat.this);
        }catch (Exception e){
            e.printStackTrace();
        }
        recyclerView = findViewById(R.id.recyclerView);
        videoLayout = findViewById(R.id.lv_video);
        videoView = findViewById(R.id.videoView);
        // Loops the current video until it is paused or replaced.
        videoView.setRepeatMode(Player.REPEAT_MODE_ONE);
        backButton = findViewById(R.id.iv_back);
        closeButton = findViewById(R.id.iv_close);
        shareButton = findViewById(R.id.share);
        emptyView = findViewById(R.id.iv_empty);
        // A placement id already held in MyApplication is kept; otherwise the string resource is
        // used.
        if (MyApplication.facebookNativeId==null){
            MyApplication.facebookNativeId = getResources().getString(R.string.facebook_native);
        }
        // Requests up to 5 native ads. The adapter later pulls them one at a time with
        // nextNativeAd.
        adsManager = new NativeAdsManager(getApplicationContext(), MyApplication.facebookNativeId, 5);
        adsManager.loadAds();
        adsManager.setListener(this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        getApplicationContext();
        // The adapter reads creationPaths of this activity directly, so filling that list after
        // setAdapter and calling notifyDataSetChanged is enough to show it.
        adapter = new CreationAdapter(adsManager);
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }});

        creationPaths = new ArrayList<>();
        File metaPath = new File(MyApplication.wowDirectory);
        // listFiles returns null when the directory is missing or cannot be read; null and empty
        // are both treated as no creations.
        File[] metaFiles = metaPath.listFiles();

        if (!(metaFiles == null || metaFiles.length == 0)) {

            Arrays.sort(metaFiles, new FileDateComparator(this));
        }

        try {
            if (metaFiles != null && metaFiles.length != 0) {
                for (File creation: metaFiles) {
                    creationPaths.add(creation.getAbsolutePath());
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // The empty image is decided only here; deleting every card later does not make it
        // visible.
        if(creationPaths.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

        // Does the same as the first branch of onBackPressed, but never leaves the screen.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(videoLayout.getVisibility() == View.VISIBLE){
                    videoView.pause();
                    clearFullScreen();
                    videoLayout.setVisibility(View.GONE);
                }
            }
        });
    }
    public void shareVideo(File file){
        int currentApiVersion = Build.VERSION.SDK_INT;
        try {


            Uri uriToImage = FileProvider.getUriForFile(this, "wow.magicvideostatusmaker.wowmagicvideostatusmaker", file);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT,"I Created This Amazing Video With Video Status Maker : https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker");
            shareIntent.setType("video/*");
            // Grants the receiving app read access to the content URI for this share only.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);

            startActivity(Intent.createChooser(shareIntent, "Share Video using"));

        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        }
    }


    /**
     * One card per path in creationPaths. Positions for which getItemViewType returns 1 also
     * reveal an ad card inside the same row layout, so there is only one holder type.
     */
    public class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
           {
        public NativeAdsManager adsManager;
        /**
         * Ads already shown, appended in the order ad slots are first bound; a null entry stands
         * for a slot whose fetch threw.
         */
        public List<NativeAd> nativeAds;
        /**
         * Last bound position, used to tell scrolling down from scrolling up.
         */
        public int lastPosition = -1;
        public CreationAdapter(NativeAdsManager manager){
            adsManager = manager;
            nativeAds = new ArrayList<>();

        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Usually involves inflating a layout from XML and returning the holder
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflate the custom layout
            View photoView = inflater.inflate(R.layout.adepter_mycreation_video, parent, false);
            // Return a new holder instance
            return new CreationViewHolder(photoView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

            final int  p = position;
            // p and d are captured for this binding; a deletion calls notifyDataSetChanged, which
            // rebinds and refreshes them.
            final String  d = creationPaths.get(position);
            View view = viewHolder.itemView;
            try {

                // Binding a later position than the last one, for example 5 after 4, scales down;
                // going back scales up.
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), position > lastPosition ? R.anim.anim_scale_down : R.anim.anim_scale_up));
                lastPosition = position;
            }catch (Exception e){
                e.printStackTrace();
            }
            CreationViewHolder holder = (CreationViewHolder) viewHolder;
            final File dri = new File(d);

            Glide.with(getApplicationContext()).load(d).into(holder.thumbView);
            holder.nameView.setText(dri.getName());
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareVideo(dri);
                }
            });

            // Uses the holder's current adapter position, modulo the six drawables.
            holder.cardView.setBackgroundResource(backgroundDrawables[holder.getAdapterPosition() % backgroundDrawables.length]);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(MCreat.this);
                    builder.setTitle("Confirmation");
                    builder.setMessage("Are you want to delete this creation ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The list entry is dropped only when the file existed and delete
                            // returned true; otherwise the card stays.
                            if (dri.exists()) {
                                if (dri.delete())
                                {
                                    // remove(Object) drops the first entry equal to this path
                                    // string.
                                    creationPaths.remove(d);
                                    CreationAdapter.this.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                }
            });

            holder.thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playVideo(MCreat.this, creationPaths.get(p));
                    // Full screen is set before the overlay is shown and cleared again by back or
                    // the close button.
                    setFullScreen();
                    videoLayout.setVisibility(View.VISIBLE);
                }
            });

            if (getItemViewType(position) == 1)
            {
                // A cached ad is reused when nativeAds already has an entry at position /
                // adFrequency - 1, so the first ad cell reads index 0. Otherwise a new one is taken
                // from the manager, but only once onAdsLoaded has set adsLoaded.
                NativeAd ad = null;
                // Position 0 is never an ad cell, so the index is never -1. With adFrequency 5,
                // position 10 reads index 1 only once two ads are cached; otherwise it fetches.
                if (nativeAds.size() > (position / MyApplication.adFrequency - 1)) {
                    ad = nativeAds.get(position / MyApplication.adFrequency - 1);
                }
                else
                {
                    if (adsLoaded) {
                        NativeAd adAt = adsManager.nextNativeAd();
                        try{
                            // An invalidated ad is still shown but not cached, so its slot fetches
                            // again on the next bind.
                            if (!adAt.isAdInvalidated()) {
                                nativeAds.add(adAt);
                            }
                            ad = adAt;
                        }catch (Exception exception){
                            exception.printStackTrace();
                            nativeAds.add(null);
                            adsManager.loadAds();
                            adsLoaded  = false;
                        }
                    }
                }

                // The ad card is shown even when no ad is available. Only adUnit is made visible,
                // and only when an ad is filled in.
                holder.adCard.setVisibility(View.VISIBLE);
                // Holders are recycled, so the previous AdOptionsView is removed before adding one
                // for this ad.
                holder.adChoicesContainer.removeAllViews();

                if (ad != null) {
                    holder.adTitle.setText(ad.getAdvertiserName());
                    holder.adBody.setText(ad.getAdBodyText());
                    holder.adSocialContext.setText(ad.getAdSocialContext());
                    holder.adSponsoredLabel.setText("Sponsored");

                    holder.adCallToActionText.setText(ad.getAdCallToAction());
                    holder.adCallToActionLayout.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    AdOptionsView adChoicesView = new AdOptionsView(getApplicationContext(), ad, holder.adLayout);
                    holder.adChoicesContainer.addView(adChoicesView, 0);

                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(holder.adIcon);
                    clickableViews.add(holder.adMedia);
                    clickableViews.add(holder.adCallToActionLayout);

                    // Only the icon, media and call-to-action views passed in the list respond to
                    // clicks on the ad.
                    ad.registerViewForInteraction(holder.adLayout, holder.adMedia, holder.adIcon, clickableViews);

                    holder.adUnit.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                // Hidden explicitly because a recycled holder may still show an ad card from an
                // earlier position.
                holder.adCard.setVisibility(View.GONE);

            }
        }


        @Override
        public int getItemCount() {
            if (creationPaths == null) {
                return 0;
            }

            return creationPaths.size();
        }

        // 1 marks a position that also shows a native ad, 0 a plain creation
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                // MyApplication.adFrequency must be nonzero. With adFrequency 4, positions 4, 8
                // and 12 return 1.
                return (position % MyApplication.adFrequency == 0) ? 1 : 0;
            }
        }
    }
    /**
     * Holds both the creation views and the native-ad views, all looked up once from the single
     * row layout.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public TextView nameView;
        public ImageView deleteButton;
        public ImageView shareButton;
        public CardView adCard;
        public NativeAdLayout adLayout;
        public MediaView adMedia;
        public TextView adTitle;
        public TextView adBody;
        public TextView adSocialContext;
        public TextView adSponsoredLabel;
        public TextView adCallToActionText;
        public RelativeLayout adCallToActionLayout;
        public MediaView adIcon;
        public LinearLayout adChoicesContainer;
        public LinearLayout adUnit;

        public CardView cardView;
        public CreationViewHolder(View itemView) {
            super(itemView);


            thumbView = itemView.findViewById(R.id.video_thumb);
            nameView = itemView.findViewById(R.id.tv_name);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            shareButton  = itemView.findViewById(R.id.iv_share);
            adCard = itemView.findViewById(R.id.adsid);
            adLayout = itemView.findViewById(R.id.native_ad_layout);
            adMedia = itemView.findViewById(R.id.native_ad_media);
            adTitle = itemView.findViewById(R.id.native_ad_title);
            adBody = itemView.findViewById(R.id.native_ad_body);
            adSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            adSponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            adCallToActionText = itemView.findViewById(R.id.tv_ads_text);
            adCallToActionLayout = itemView.findViewById(R.id.native_ad_call_to_action);
            adIcon = itemView.findViewById(R.id.native_ad_icon);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            adUnit = itemView.findViewById(R.id.ad_unit);
            cardView = itemView.findViewById(R.id.cardvi);

        }
    }

    @Override
    public void onAdsLoaded() {
        // Called by NativeAdsManager once its ads are ready; the adapter pulls ads only after
        // this.
        adsLoaded = true;
    }

    /**
     * Errors are ignored, so adsLoaded stays false and ad cells keep no content.
     */
    @Override
    public void onAdError(AdError adError) {

    }

    @Override
    public void onResume() {
        getApplicationContext();
        // A new adapter on every resume rebinds the grid and starts with an empty ad cache.
        // creationPaths is not reloaded here, so new files appear only after onCreate runs again.
        adapter = new CreationAdapter(adsManager);
        recyclerView.setAdapter(adapter);
        super.onResume();
    }

         /**
          * Together with clearFullScreen this toggles only the window's full-screen flag for the
          * player overlay.
          */
         public void setFullScreen() {
             getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         }

         public void clearFullScreen() {
             getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         }

}
