/*
 * Sets up process-wide services at startup and keeps shared state in static fields that the rest
 * of the app reads and writes. onCreate loads the default preferences, builds remote config
 * settings and starts a fetch, then copies the update URL and tokens into static fields once that
 * fetch completes. It then starts push notifications from manifest metadata, initializes mobile
 * ads, empties the image directory, and registers a network observer. That observer records
 * connectivity and shows or hides a non-cancelable NetworkErrorDialogFragment on currentActivity,
 * and it does nothing beyond recording connectivity while currentActivity is null.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import a.m.c.o.e_2;
import a.m.c.o.g_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.onesignal.OneSignal;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import app.ui.dialog.NetworkErrorDialogFragment;
import lib.view.display.util.FileUtils;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model.TabModel;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.model.AppsModel;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.model.UpdateModel;

public class MyApplication extends Application {

    public static ArrayList<AppsModel> appsModels = new ArrayList<>();
    public static String previewPath;
    public static String cachePath = null;
    public static String storagePath = null;
    public static Activity currentActivity;
    public static SharedPreferences preferences;
    public static boolean networkConnected;
    public static String downloadPath;
    public static int viewMode;
    public static int gridSpan;
    public static String moreUpdateToken = null;
    public static int columnCount = 1;
    public static String selectedTitle;
    public static int maxRetries = 5;

    public static FirebaseRemoteConfig remoteConfig;
    public static String updateUrl;
    public static boolean isPremium = false;
    public static String searchQuery = null;
    public static int pageSize;
    public static String categoryName;
    public static String lastTitle;
    public static String facebookNativeId;
    public static UpdateModel updateModel = new UpdateModel();
    public static TabModel tabModel;
    /**
     * Starts empty; onCreate treats an empty token as not yet read and loads it from remote
     * config, and fetchUpdateToken puts it back to empty when that read fails.
     */
    public static String updateToken = "";
    /**
     * Reused across network events: after each dismiss it is replaced by a fresh non-cancelable
     * dialog, so a later offline event can show an instance that is not yet added.
     */
    public NetworkErrorDialogFragment progressDialog;

    public static String updateTitle;
    public static String updateDescription;
    public static String rootDirectory;
    public static String appDirectory;
    public static String tempDirectory;
    public static String tempImagesDirectory;
    public static String shareVideoDirectory;
    public static String wowDirectory;
    public static boolean closeOnResume;
    public static String currentVideoPath;
    public static Integer currentVideoSecond;
    public static Integer currentDuration;
    public static String videoTitle;
    public static Integer viewCount;
    public static Integer downloadCount;
    public static String videoDatetime;
    public static String currentTitle;
    public static Integer currentViews;
    public static Integer currentShares;
    public static String currentDate;
    public static int interstitialCounter = 1;
    public static int videoState = 1;
    public static int adInterval = 4;
    public static int adFrequency = 4;

    public MyApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //initialize preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        //initialize remote config with a one hour minimum fetch interval
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.c = 3600L;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        FirebaseRemoteConfig settingsTarget = remoteConfig;
        // Tasks.call runs the settings task asynchronously on the given executor and is not waited
        // on, so the fetch below can start before these settings take effect.
        com.google.android.gms.tasks.Tasks.call(settingsTarget.b, new g_2(settingsTarget, configSettings));

        //fetch and activate the remote values, then read the update info
        FirebaseRemoteConfig fetchTarget = remoteConfig;
        ConfigFetchHandler fetchHandler = fetchTarget.f;
        // Reads the stored minimum_fetch_interval_in_seconds value, with ConfigFetchHandler's
        // default as the fallback, and passes it to fetch before the chained success tasks run.
        fetchHandler.fetch(fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS))
                .onSuccessTask(e_2.a_5)
                .onSuccessTask(fetchTarget.b, new a.m.c.o.b_2(fetchTarget))
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(com.google.android.gms.tasks.Task<Boolean> task) {
                // Both branches then call refreshUpdateInfo, so even after a failed fetch the
                // static update fields take whatever values remote config currently returns.
                if (task.isSuccessful()) {
                    Log.d("FirebaseRemoteConfig", "Config params updated: " + task.getResult().booleanValue());
                } else {
                    Toast.makeText(MyApplication.this, "Fetch failed", Toast.LENGTH_SHORT).show();
                }
                refreshUpdateInfo(MyApplication.this);
            }
        });

        //initialize OneSignal
        OneSignal.Builder builder = OneSignal.startInit(this);
        OneSignal.OSInFocusDisplayOption displayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        OneSignal.Builder currentBuilder = OneSignal.J;
        // If the builder already held in OneSignal.J has its i flag set, its display option is
        // copied into the new builder before the new builder replaces J.
        if (currentBuilder.i) {
            builder.j = currentBuilder.j;
        }
        OneSignal.J = builder;
        OneSignal.Builder initBuilder = OneSignal.J;
        Context builderContext = initBuilder.a_5;
        initBuilder.a_5 = null;
        try {
            // Any failure in this block, such as missing manifest metadata that leaves metaData
            // null, is caught and printed, so push setup is skipped without stopping onCreate.
            Bundle metaData = builderContext.getPackageManager().getApplicationInfo(builderContext.getPackageName(), 128).metaData;
            // The substring step below keeps everything after the first four characters: a
            // 12-character value yields its last 8, while null or a value of 4 characters or fewer
            // is passed through unchanged.
            String projectNumber = metaData.getString("onesignal_google_project_number");
            //drop the four character prefix in front of the project number
            String googleProjectNumber = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String oneSignalAppId = metaData.getString("onesignal_app_id");
            OneSignal.NotificationOpenedHandler openedHandler = OneSignal.J.b;
            OneSignal.NotificationReceivedHandler receivedHandler = OneSignal.J.c;
            OneSignal.init(builderContext, googleProjectNumber, oneSignalAppId);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String appid = getResources().getString(R.string.appid);
        MobileAds.initialize(this, appid);

        facebookNativeId = getResources().getString(R.string.facebook_native);

        try {
            // updateToken starts as an empty string, so on a fresh process this reads the token
            // before the remote fetch has completed.
            if (updateToken.equals("")) {
                getApplicationContext();
                fetchUpdateToken();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        //delete images on initialise
        clearDirectory(FileUtils.getImageDirectory(this));

        // The dialog is created before the observer is registered, so the first network event
        // finds an instance ready to show.
        progressDialog = new NetworkErrorDialogFragment();
        progressDialog.setCancelable(false);

        //watch the network state and show the error dialog while offline
        a.d.a.c_2 networkMonitor = a.d.a.c_2.a(this);
        a.d.a.b_2.a_2 progressDialogStarter = new a.d.a.b_2.a_2(){

            @Override
            public void a(final int networkType , boolean networkConnected, boolean dialogCreated) {
                // Connectivity is recorded first, so the static flag stays current even when no
                // activity is available and the dialog logic is skipped.
                MyApplication.networkConnected = networkConnected;

                if(currentActivity==null) {
                    return;
                }

                try {
                    if (!networkConnected) {
                        // Offline with the dialog not yet added shows it; if it is already added,
                        // the else branch dismisses it and shows a fresh one on currentActivity
                        // instead.
                        if(progressDialog!=null && !progressDialog.isAdded()){
                            try {
                                // Showing a dialog fragment can throw, for example after the
                                // activity has saved its state, so the failure is caught and the
                                // next event tries again.
                                progressDialog.show(currentActivity.getFragmentManager(), "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                            try {
                                progressDialog.dismiss();
                                progressDialog = new NetworkErrorDialogFragment();
                                progressDialog.setCancelable(false);
                                progressDialog.show(currentActivity.getFragmentManager(), "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else if(progressDialog!=null && progressDialog.isAdded()) {
                        //dismiss the shown dialog once the network is back
                        try {
                            progressDialog.dismiss();
                            // The dismissed instance is replaced so that a later offline event
                            // calls show on a dialog that is not yet added.
                            progressDialog = new NetworkErrorDialogFragment();
                            progressDialog.setCancelable(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        };
        Context context = networkMonitor.a.get();
        // A result of 0 is PackageManager.PERMISSION_GRANTED; without the permission, the observer
        // that is added is built without progressDialogStarter, so these callbacks do not run.
        if (context != null) {
            //only observe the network when the state permission is granted
            networkMonitor.b.add(ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0
                    ? new a.d.a.d.a_2(context, progressDialogStarter, -1) : new a.d.a.d.b_2());
        }
        networkMonitor.a();

        cancelNotification();
    }

    @Override
    public void onTerminate() {

        // Android does not call onTerminate on real devices, so this notification cancel and the
        // observer loop run only in emulated processes.
        cancelNotification();

        a.d.a.c_2 networkMonitor = a.d.a.c_2.a(this);
        // Calls n() on every observer the monitor holds before the superclass teardown runs.
        for(a.d.a.b_2 observer : networkMonitor.b){
            observer.n();
        }
        super.onTerminate();
    }

    public static void saveTimestamp(Long timestamp){
        // Stores the value under saveCurrentTimeStamp with apply, which writes asynchronously;
        // preferences must already be set by onCreate, and a null timestamp throws on unboxing.
        MyApplication.preferences.edit().putLong("saveCurrentTimeStamp",timestamp).apply();
    }

    public static void createDirectory(String directory) {
        File stDir = new File(directory);
        // mkdirs also creates any missing parent directories; the return values are ignored, so
        // callers get no signal when creation fails.
        if (!stDir.exists()) {
            stDir.mkdirs();
            stDir.mkdir();
        }
    }

    public static void refreshUpdateInfo(MyApplication selfApp){
        selfApp.fetchUpdateInfo();
    }

    public static void clearDirectory(String directory) {
        // Deletes only the entries directly inside the directory, and File.delete leaves non-empty
        // subdirectories in place; a missing directory is created instead.
        File dir = new File(directory);
        if(dir.exists()) {
            try {
                // listFiles returns null when the path is not a directory or cannot be read, in
                // which case nothing is deleted.
                File[] files = dir.listFiles();
                if (files != null) {
                    try {
                        for (File file : files) {
                            try {
                                File selectedFile = file;
                                selectedFile.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            createDirectory(directory);
        }
    }

    public Boolean isOreoOrAbove(){
        // Build.VERSION_CODES.O is API level 26.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public final void fetchUpdateInfo(){
        // getInstance returns the same default instance held in remoteConfig, and all three values
        // come from its currently active config.
        updateUrl = FirebaseRemoteConfig.getInstance().getString("android_update_me_url");
        updateToken = FirebaseRemoteConfig.getInstance().getString("android_update_me_token");
        moreUpdateToken = FirebaseRemoteConfig.getInstance().getString("android_update_me_moretoken");
    }

    public void fetchUpdateToken(){
        try {
            // On any exception the token falls back to an empty string, so the empty-token check
            // in onCreate still treats it as unread.
            updateToken = FirebaseRemoteConfig.getInstance().getString("android_update_me_token");
        } catch (Exception exc) {
            exc.printStackTrace();
            updateToken = "";
        }

    }

    public void cancelNotification() {
        //cancel notifications.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Both branches cancel the same notification id whenever a manager exists; a null manager
        // returns early here and is simply skipped in the else branch.
        if (isOreoOrAbove()) {
            try {
                if (mNotificationManager == null) {
                    return;

                }

                mNotificationManager.cancel(500);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (mNotificationManager != null) {
                    mNotificationManager.cancel(500);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
