/*
 * Loads and shows ads and checks whether the device can reach the network, all through static
 * methods. loadBanner attaches a listener to a banner view and starts a request. showInterstitial
 * and showInterstitialEveryCount each do the following: put up a non-cancelable loading dialog,
 * create a fresh interstitial in the shared static field, and show it from the load callback.
 * Every other ad outcome just closes the dialog. The counted variant runs this only when
 * MyApplication.interstitialCounter allows it, and both variants pass the time to MyApplication
 * when the ad opens. isNetworkAvailable checks the active network first and then falls back to
 * other connection checks.
 */
package app.ads.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ui.dialog.AdsLoadingDialogFragment;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;

public class AdManager {
    public static NativeAd nativeAd;

    /**
     * Holds the most recently created interstitial. Each showInterstitial or counted call replaces
     * it before loading, and the load callbacks read this field rather than a local copy.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Log tag used by loadBanner's listener.
     */
    public static String getTag() {
        return "a";
    }

    /**
     * Does nothing for a null view. The view is made visible only once an ad has loaded; on
     * failure its visibility is left as it was.
     */
    public static void loadBanner( final AdView adView) {
        if (adView == null) {
            return;
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(getTag(), "onAdLoaded");
                adView.setVisibility(View.VISIBLE);
            }
        });
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // A test device id is added to the request, so a device matching it is served test ads
        // instead of live ones.
        adRequestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequest adRequest = adRequestBuilder.build();

        adView.loadAd(adRequest);

    }


    /**
     * Needs an activity whose fragment manager can show a dialog right away, since the dialog
     * appears before the ad is even requested. Each call creates a new dialog and a new
     * interstitial, so overlapping calls leave the earlier listener running while the static field
     * points at the later ad.
     */
    public static void showInterstitial(final Activity activity) {
        final AdsLoadingDialogFragment adsLoadingDialogFragment = new AdsLoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("adsText", "loading Ads");
        adsLoadingDialogFragment.setArguments(bundle);
        // Not cancelable, so back presses and outside taps do not close it; only the ad callbacks
        // below dismiss it.
        adsLoadingDialogFragment.setCancelable(false);
        adsLoadingDialogFragment.show(activity.getFragmentManager(), "");
        interstitialAd = new InterstitialAd(activity);
        // The ad unit id comes from the string resource named full.
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.full));
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {

            }

            // Closes the loading dialog, then calls show() on whatever instance the static field
            // holds at that moment.
            @Override
            public void onAdLoaded() {
                try {
                    // isAdded skips a dialog that is not attached. The inner catch keeps a
                    // throwing dismiss, such as one after the activity has saved its state, from
                    // stopping the show() call that follows.
                    if (adsLoadingDialogFragment != null && adsLoadingDialogFragment.isAdded()) {
                        try {
                            adsLoadingDialogFragment.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                try {
                    if (adsLoadingDialogFragment != null && adsLoadingDialogFragment.isAdded()) {
                        try {
                            adsLoadingDialogFragment.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClosed() {
                try {
                    if (adsLoadingDialogFragment != null && adsLoadingDialogFragment.isAdded()) {
                        try {
                            adsLoadingDialogFragment.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLeftApplication() {

                try {
                    if (adsLoadingDialogFragment != null && adsLoadingDialogFragment.isAdded()) {
                        try {
                            adsLoadingDialogFragment.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdOpened() {
                        /*
                         * Called when InterstitialAd opened full screen content.
                         */
                MyApplication.saveTimestamp(System.currentTimeMillis());
            }
        });
        // A plain request with no test device, unlike the banner's. Loading starts here, and
        // show() waits for onAdLoaded.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    // Shows an interstitial on every third call.
    public static void showInterstitialEveryCount(final Activity activity) {
        // Trace: with the counter at 1, the first call raises it to 2 and the second to 3. The
        // third call finds 3, resets it to 1 and loads an ad. The counter lives in MyApplication,
        // so every caller shares it.
        if (MyApplication.interstitialCounter == 3) {
            MyApplication.interstitialCounter = 1;

            // From here the flow matches showInterstitial step for step, including the shared
            // interstitialAd field that onAdLoaded reads.
            final AdsLoadingDialogFragment adsLoadingDialogFragment = new AdsLoadingDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("adsText", "loading Ads");
            adsLoadingDialogFragment.setArguments(bundle);
            adsLoadingDialogFragment.setCancelable(false);
            adsLoadingDialogFragment.show(activity.getFragmentManager(), "");
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(activity.getResources().getString(R.string.full));
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdLoaded() {
                    try {
                        if (adsLoadingDialogFragment != null && adsLoadingDialogFragment.isAdded()) {
                            try {
                                adsLoadingDialogFragment.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    try {
                        if (adsLoadingDialogFragment != null && adsLoadingDialogFragment.isAdded()) {
                            try {
                                adsLoadingDialogFragment.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    try {
                        if (adsLoadingDialogFragment != null && adsLoadingDialogFragment.isAdded()) {
                            try {
                                adsLoadingDialogFragment.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLeftApplication() {

                    try {
                        if (adsLoadingDialogFragment != null && adsLoadingDialogFragment.isAdded()) {
                            try {
                                adsLoadingDialogFragment.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdOpened() {
                        /*
                         * Called when InterstitialAd opened full screen content.
                         */
                    Log.d("open", "onAdOpened");
                    MyApplication.saveTimestamp(System.currentTimeMillis());
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

        } else {
            MyApplication.interstitialCounter++;
        }

    }

    /**
     * Never returns null. Any exception inside, such as a missing connectivity service, makes it
     * return true rather than false.
     */
    public static Boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            // An active network that is connected or still connecting counts as available without
            // any request being made.
            if ((networkInfo != null && networkInfo.isConnectedOrConnecting()) || (networkInfo != null && networkInfo.isConnected() && conn.getActiveNetworkInfo().isAvailable())) {
                // Active network is usable; falls through to return true.
            } else if (networkInfo != null && networkInfo.isConnected()) {
                // Makes a real HTTP request to a fixed address with a 3 second connect timeout.
                // Only response code 200 gives true; a malformed URL or any I/O failure gives
                // false.
                try {
                    URL url = new URL("http://www.google.com");
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                    urlc.setConnectTimeout(3000);
                    urlc.connect();
                    if (urlc.getResponseCode() == 200) {
                        return true;
                    } else {
                        return false;
                    }

                } catch (MalformedURLException e4) {
                    e4.printStackTrace();
                    return false;
                } catch (IOException e5) {
                    e5.printStackTrace();
                    return false;
                }
            } else {
                // Reached when there is no active network, or when it is neither connected nor
                // connecting. Scans every network the system reports and returns true for the
                // first one typed WIFI or MOBILE that is both connected and available; otherwise
                // returns false.
                NetworkInfo[] networkInfoArr = conn.getAllNetworkInfo();
                for (NetworkInfo networkInfo2 : networkInfoArr) {
                    System.out.println("get network type :::" + networkInfo2.getTypeName());
                    if ((networkInfo2.getTypeName().equalsIgnoreCase("WIFI") || networkInfo2.getTypeName().equalsIgnoreCase("MOBILE")) && networkInfo2.isConnected() && networkInfo2.isAvailable()) {

                        return true;
                    }
                }
                return false;
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
