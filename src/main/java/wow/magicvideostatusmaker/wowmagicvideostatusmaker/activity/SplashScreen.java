/*
 * Runs the launch screen: it prepares working directories, starts a native ad load, and waits
 * until three remote-config values are non-empty before moving on to the main screen, VSA. A
 * background thread wakes once a second and posts a check to the UI thread; the start button runs
 * the same check by hand. Either path goes through the storage-permission check, then
 * checkNetworkAndStart, which opens VSA in a new task and closes the splash. fetchCategories and
 * fetchUpdateInfo fill static fields of MyApplication from the API, and the update record may open
 * NotiAct or an update dialog. All state the splash produces is kept in MyApplication and
 * AdManager statics.
 */
package wow.magicvideostatusmaker.wowmagicvideostatusmaker.activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.Manifest;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.NativeAd;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ads.ui.AdManager;
import app.ads.ui.NativeAdErrorLogger;
import app.rating.widget.RateDialog;
import app.ui.dialog.ExitDialogFragment;
import app.ui.dialog.UpdateDialogFragment;

import wow.magicvideostatusmaker.wowmagicvideostatusmaker.MyApplication;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.R;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.APIClient;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.APIInterface;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.Retrofit.Model.TabModel;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.model.AppsModel;
import wow.magicvideostatusmaker.wowmagicvideostatusmaker.model.UpdateModel;

public class SplashScreen extends AppCompatActivity {
    /**
     * Anchor view for every snackbar shown here; it is set in onCreate only after setContentView.
     */
    public CoordinatorLayout rootLayout;
    public RelativeLayout startButton ;
    public LinearLayout privacyPolicyLayout;
    /**
     * Non-cancelable blocker that is shown only when the update URL is still empty at creation,
     * and dismissed by the polling thread once all three config values arrive.
     */
    public ProgressDialog progressDialog;
    /**
     * Polling thread; its own run method reads this field to test for interruption, so the field
     * must be assigned before start is called. onDestroy interrupts it.
     */
    public Thread thread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this activity in a static field before any other setup runs.
        MyApplication.currentActivity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Wait while we settingup parameters.. Make sure you are connected to internet..");
        progressDialog.setCancelable(false);
        // The dialog appears only if the config value is missing right now; when values were
        // already cached, the first poll a second later proceeds straight to the permission check.
        if (FirebaseRemoteConfig.getInstance().getString("android_update_me_url").isEmpty()) {
            Handler handler = new Handler();
            if (progressDialog != null) {
                progressDialog.show();
            }

        }

        // Polls the remote config every second until the update settings are available.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop stops in two ways: the interrupt flag is seen at the top of the
                    // loop, or sleep throws InterruptedException, which the empty catch below
                    // absorbs so run simply returns.
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        // Each tick posts its check to the main thread, so the static fields, the
                        // dialog and the navigation are only touched from the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The values are read again on every tick, so values that turn up
                                // after startup are picked up without restarting the screen.
                                MyApplication.updateUrl = FirebaseRemoteConfig.getInstance().getString("android_update_me_url");
                                MyApplication.updateToken = FirebaseRemoteConfig.getInstance().getString("android_update_me_token");
                                MyApplication.moreUpdateToken = FirebaseRemoteConfig.getInstance().getString("android_update_me_moretoken");
                                Log.e("start", "close");
                                // All three values must be non-empty before the splash proceeds,
                                // and the splash must not be finishing already (start tapped).
                                if (!isFinishing() && !MyApplication.updateUrl.isEmpty() && !MyApplication.updateToken.isEmpty() && !MyApplication.moreUpdateToken.isEmpty()) {
                                    Log.e("run", "close");
                                    // The interrupt comes before navigation so the loop stops
                                    // posting further checks, which could otherwise open VSA a
                                    // second time.
                                    thread.interrupt();
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }

                                    // On API 23 and above, storage permission is granted at run
                                    // time and must be checked; on older releases it is granted at
                                    // install, so the network check runs directly.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (hasStoragePermission()) {
                                            checkNetworkAndStart();
                                        } else {
                                            requestStoragePermission();
                                        }
                                    } else {
                                        checkNetworkAndStart();
                                    }

                                } else if (isFinishing()) {
                                    // Start was tapped first and the next screen is open, so the
                                    // poll ends here.
                                    thread.interrupt();
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();

        // rootDirectory and appDirectory are built the same way, as the app's internal files
        // folder plus the root_directory string resource, for example
        // "<filesDir>/<root_directory>". The other paths sit under external storage.
        MyApplication.rootDirectory = new StringBuilder().append(getFilesDir().getAbsolutePath()).append(File.separator).append(getResources().getString(R.string.root_directory)).toString();
        MyApplication.tempDirectory = Environment.getExternalStorageDirectory() + "/.wow.magicvideostatusmaker.wowmagicvideostatusmaker/.temp/";
        MyApplication.appDirectory = new StringBuilder().append(getFilesDir().getAbsolutePath()).append(File.separator).append(getResources().getString(R.string.root_directory)).toString();
        MyApplication.tempImagesDirectory = Environment.getExternalStorageDirectory() + "/.wow.magicvideostatusmaker.wowmagicvideostatusmaker/.tempImages/";
        MyApplication.selectedTitle = Environment.getExternalStorageDirectory() + "/.wow.magicvideostatusmaker.wowmagicvideostatusmaker/.tempvideo/";
        MyApplication.shareVideoDirectory = Environment.getExternalStorageDirectory() + "/.wow.magicvideostatusmaker.wowmagicvideostatusmaker/.sharevideo/";
        MyApplication.wowDirectory = Environment.getExternalStorageDirectory() + "/wow/";


        // This read fills the fields before the first poll, so the fetch guard further down can
        // use values that are already cached.
        MyApplication.updateUrl = FirebaseRemoteConfig.getInstance().getString("android_update_me_url");
        MyApplication.updateToken = FirebaseRemoteConfig.getInstance().getString("android_update_me_token");
        MyApplication.moreUpdateToken = FirebaseRemoteConfig.getInstance().getString("android_update_me_moretoken");
        MyApplication.createDirectory(MyApplication.rootDirectory);
        MyApplication.createDirectory(MyApplication.tempDirectory);
        MyApplication.createDirectory(MyApplication.appDirectory);
        MyApplication.createDirectory(MyApplication.selectedTitle);
        MyApplication.createDirectory(MyApplication.shareVideoDirectory);
        MyApplication.createDirectory(MyApplication.wowDirectory);
        // The temp-images and temp-video folders are emptied on every launch so files from an
        // earlier run do not carry over.
        MyApplication.clearDirectory(MyApplication.tempImagesDirectory);
        MyApplication.clearDirectory(MyApplication.selectedTitle);
        // The fullscreen flag is added before the layout is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Below Android 8.0 the notification with id 500 is cancelled; any exception here is
        // printed and the launch continues.
        if (!isOreoOrAbove()) {
            try {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                mNotificationManager.cancel(500);
                mNotificationManager.cancel(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Categories and update info are fetched at startup only when all three values are already
        // present; the polling thread does not start these fetches later.
        if (!MyApplication.updateUrl.isEmpty() && !MyApplication.updateToken.isEmpty() && !MyApplication.moreUpdateToken.isEmpty()) {
            fetchCategories();
        }


        Context context = getApplicationContext();
        // The native ad is created and loaded only when a network is reported, into the static
        // AdManager.nativeAd. The placement id falls back to the facebook_native resource if no id
        // was set earlier.
        if (AdManager.isNetworkAvailable(context)) {
            if (MyApplication.facebookNativeId == null) {
                MyApplication.facebookNativeId = context.getResources().getString(R.string.facebook_native);
            }
            AdManager.nativeAd = new NativeAd(context, MyApplication.facebookNativeId);
            AdManager.nativeAd.loadAd();
            AdManager.nativeAd.setAdListener(new NativeAdErrorLogger());
        }

        rootLayout = findViewById(R.id.root);
        privacyPolicyLayout = findViewById(R.id.lv_privacy_Policy);

        startButton = (RelativeLayout) findViewById(R.id.iv_start);

        // Lets the user go on before the config values arrive, through the same
        // permission-then-network path the polling thread uses.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        checkNetworkAndStart();
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    checkNetworkAndStart();
                }
            }
        });

        // Opens the privacy policy page in whatever app handles ACTION_VIEW for web links.
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy")));
            }
        });

    }

    /**
     * Works out whether the device is online, then opens VSA, or else shows a snackbar that stays
     * until it is closed. An active network that is connected or connecting counts as online. With
     * no active network, every known network is scanned for a WIFI or MOBILE entry that is both
     * connected and available. If the check itself throws, the device is treated as online, so a
     * failing check never blocks the move to VSA.
     */
    public void checkNetworkAndStart() {
        Context context = getApplicationContext();
        // Starts as true and is overwritten with the computed result once the check finishes
        // without throwing.
        Boolean isNetworkActive = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            boolean isNetworkAvailable;
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            if ((ni != null && ni.isConnectedOrConnecting()) || (ni != null && ni.isConnected() && connectivityManager.getActiveNetworkInfo().isAvailable())) {
                isNetworkAvailable = true;
            } else if (ni != null && ni.isConnected()) {
                try {
                    URL url = new URL("http://www.google.com");
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                    urlc.setConnectTimeout(3000);
                    urlc.connect();
                    if (urlc.getResponseCode() == 200) {        //Successful response.
                        isNetworkAvailable = true;

                    } else {
                        isNetworkAvailable = false;
                    }
                } catch (MalformedURLException e1) {
                    isNetworkAvailable = false;
                    e1.printStackTrace();
                } catch (IOException e) {
                    isNetworkAvailable = false;
                    e.printStackTrace();
                }
            } else {
                // With no usable active network, the first connected and available WIFI or MOBILE
                // entry found ends the scan with true; other types are only printed.
                isNetworkAvailable = false;
                NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
                for (NetworkInfo netInf : netInfo) {
                    System.out.println("get network type :::" + netInf.getTypeName());
                    if (netInf.getTypeName().equalsIgnoreCase("WIFI")) {
                        if (netInf.isConnected() && netInf.isAvailable()) {
                            isNetworkAvailable = true;
                            break;
                        }
                    }
                    if (netInf.getTypeName().equalsIgnoreCase("MOBILE")) {
                        if (netInf.isConnected() && netInf.isAvailable()) {
                            isNetworkAvailable = true;
                            break;
                        }
                    }
                }

            }
            isNetworkActive = isNetworkAvailable;
        } catch (Exception e) {
            // Any failure during the check, such as the service lookup throwing, counts as online.
            isNetworkActive = true;
            e.printStackTrace();
        }

        if (isNetworkActive) {
            Intent intent = new Intent(SplashScreen.this, VSA.class);
            intent.putExtra("adsBoolean",true);
            intent.putExtra("NotificationBoolean", false);
            // NEW_TASK with CLEAR_TASK makes VSA the root of a fresh task, and finishAffinity plus
            // finish close the splash, so Back from VSA cannot return here. Finishing also makes
            // isFinishing true, which the polling check uses to stop.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
            finish();
        } else {
            // The Close action only finishes the splash; no retry is offered, so trying again
            // means tapping start once more.
            Snackbar snackbar = Snackbar.make(rootLayout, "Please check your internet connection ...", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Close", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            snackbar.show();
        }
    }

    /**
     * Shows the rating dialog used on exit. A submitted rating above 3 opens this package's store
     * page, so 4 opens it and 3 does nothing. Cancelling finishes every activity in the task, and
     * each rating change shakes the dialog's static submit button.
     */
    public void showExitRating() {
        RateDialog rateDialog = new RateDialog(this);
        rateDialog.callback = new RateDialog.Callback() {
            @Override
            public void onSubmit(float rating) {
                if (rating > 3) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
                }
            }

            @Override
            public void onCancel() {
                finishAffinity();
            }

            @Override
            public void onRatingChanged(float rating) {
                // Shake animation lasting 1200 ms, with a repeat count of 2, played on the submit
                // button held in a static field of RateDialog.
                YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(RateDialog.submitButton);
            }

            @Override
            public void onDismiss() {
            }
        };
        rateDialog.show();
    }

    @Override
    public void onBackPressed() {
        try {
            // A null list or a list with entries shows the exit dialog; only an empty list goes on
            // to refetch and show the rating dialog. Five loaded apps give the exit dialog, while
            // an empty list gives a refetch plus the rating dialog.
            if (MyApplication.appsModels == null || MyApplication.appsModels.size() != 0) {
                DialogFragment dialog = new ExitDialogFragment();
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(),"");
                return;
            } else {
                // fetchUpdateInfo only enqueues a request, so the rating dialog below is shown
                // before any response arrives.
                fetchUpdateInfo();
            }
            // If the rating dialog fails to show, the error is printed and Back does nothing more.
            try {
                showExitRating();
                return;
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the polling thread, which would otherwise keep this activity for as long as the
        // values stay missing.
        thread.interrupt();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Handles the result of requestStoragePermission, which uses request code 110; other codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 110:{

                // An empty results array, as delivered when the permission request is interrupted,
                // is treated like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is checked once more through ContextCompat before going on to the
                    // network check.
                    if (hasStoragePermission()){
                        checkNetworkAndStart();
                    }
                    else {
                        try {
                            // Offers a shortcut to this app's system settings page; the splash
                            // then finishes, so it is not resumed when the user returns from
                            // settings.
                            Snackbar snackbar = Snackbar.make(rootLayout, "Please Give Storage Permission.", Snackbar.LENGTH_INDEFINITE);
                            snackbar.setAction("Open", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                    finish();

                                }
                            });
                            snackbar.show();
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }

                    }

                } else {

                    try{
                        // Same settings shortcut as above, used when the user denied the request.
                        Snackbar snackbar = Snackbar.make(rootLayout, "Please Give Storage Permission.", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("Open", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                                finish();

                            }
                        });
                        snackbar.show();
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * True on API 26 and above; the result is boxed as a Boolean.
     */
    public Boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked; it is the same permission that
     * requestStoragePermission asks for.
     */
    public boolean hasStoragePermission() {
        int read_write_external_storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (read_write_external_storage != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Enqueues the category request on a new Retrofit service and stores the parsed body in
     * MyApplication.tabModel; Retrofit leaves the body null for a non-2xx response. On failure the
     * throwable is printed and the call is cancelled. fetchUpdateInfo is started at once, without
     * waiting, so both requests are in flight together.
     */
    public void fetchCategories() {

        APIInterface apiService = APIClient.createRetrofit().create(APIInterface.class);
        Call<TabModel> call = apiService.getCategory();

        call.enqueue(new Callback<TabModel>() {
            @Override
            public void onResponse(Call<TabModel> call, Response<TabModel> response) {
                try {
                    MyApplication.tabModel = response.body();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TabModel> call, Throwable t) {
                try {
                    System.out.print(t);
                    call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        fetchUpdateInfo();
    }

    /**
     * Resets appsModels and updateModel, then requests the apps list and update record. After the
     * reset the list is a new empty one, so the size check passes and the request is sent. The
     * response is parsed as JSON: a "data" array of objects with name, url and logo, and an
     * "update" object with message, status, url and version_code.
     */
    public void fetchUpdateInfo() {
        APIInterface apiService = APIClient.createRetrofit().create(APIInterface.class);

        MyApplication.appsModels.clear();
        MyApplication.appsModels = new ArrayList<>();
        MyApplication.updateModel = new UpdateModel();
        if (MyApplication.appsModels != null && MyApplication.appsModels.size() == 0) {
            Call<ResponseBody> call = apiService.getMoreApps();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        // body() is null for a non-2xx response; the resulting exception lands in
                        // the generic catch below.
                        JSONObject jObjError = new JSONObject(response.body().string());
                        JSONArray appsArray = jObjError.getJSONArray("data");
                        // The list is replaced before the loop, so a parse error partway through
                        // leaves the entries read so far in place.
                        MyApplication.appsModels = new ArrayList<>();
                        for (int i = 0; i < appsArray.length(); i++) {
                            AppsModel model = new AppsModel(appsArray.getJSONObject(i).getString("name"), appsArray.getJSONObject(i).getString("url"), appsArray.getJSONObject(i).getString("logo"));
                            MyApplication.appsModels.add(model);
                        }
                        JSONObject updateObject = jObjError.getJSONObject("update");
                        // The update "message" text is stored as the version name and later passed
                        // on as the description or dialog message.
                        MyApplication.updateModel.setVersionName(updateObject.getString("message"));
                        MyApplication.updateModel.setStatus(updateObject.getInt("status"));
                        MyApplication.updateModel.setUpdateUrl(updateObject.getString("url"));
                        MyApplication.updateModel.setVersionCode(updateObject.getInt("version_code"));
                        // Status 1 always opens NotiAct with getNotificationType false.
                        if (MyApplication.updateModel.getStatus() == 1) {


                            Intent intent = new Intent(SplashScreen.this, NotiAct.class);
                            intent.putExtra("description", MyApplication.updateModel.getVersionName());
                            intent.putExtra("getNotificationType", false);
                            intent.putExtra("url", MyApplication.updateModel.getUpdateUrl());
                            startActivity(intent);


                        } else if (MyApplication.updateModel.getStatus() == 2) {

                            // Status 2 opens NotiAct with getNotificationType true only when
                            // version_code is above 3; for example 4 opens it and 3 returns
                            // without finishing the splash.
                            if (3 < MyApplication.updateModel.getVersionCode()) {

                                Intent intent = new Intent(SplashScreen.this, NotiAct.class);
                                intent.putExtra("description", MyApplication.updateModel.getVersionName());
                                intent.putExtra("getNotificationType", true);
                                intent.putExtra("url", MyApplication.updateModel.getUpdateUrl());
                                startActivity(intent);


                            } else {
                                return;
                            }
                        } else if (MyApplication.updateModel.getStatus() == 3) {
                            // Status 3 shows an update dialog when version_code is above 3, gated
                            // by the "update_dialog" preferences.
                            if (3 < MyApplication.updateModel.getVersionCode()) {

                                SharedPreferences prfs = getSharedPreferences("update_dialog", Context.MODE_PRIVATE);
                                boolean mshow_dialog = prfs.getBoolean("show", true);
                                int mversion_code = prfs.getInt("version", 0);

                                // A stored version that differs from the remote code always shows
                                // the dialog, whatever the show flag says. The stored version
                                // defaults to 0, so with remote code 5 the dialog appears; after
                                // "don't show" saves 5 and false it stays hidden until the remote
                                // code changes, say to 6.
                                if (mversion_code != MyApplication.updateModel.getVersionCode()) {
                                    final DialogFragment updateFrag = new UpdateDialogFragment(new UpdateDialogFragment.UpdateDialogListener() {
                                        @Override
                                        public void onDontShow(Dialog dialog) {
                                            dialog.dismiss();
                                            SharedPreferences prfs = getSharedPreferences("update_dialog", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prfs.edit();
                                            editor.putBoolean("show", false);
                                            // Storing the current remote code together with
                                            // show=false is what keeps this dialog hidden until a
                                            // different version_code arrives.
                                            editor.putInt("version", MyApplication.updateModel.getVersionCode());
                                            editor.apply();
                                        }

                                        @Override
                                        public void onCancel(Dialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onUpdate(Dialog dialog) {
                                            // In this branch Update opens the fixed store page,
                                            // not the url taken from the response.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=wow.magicvideostatusmaker.wowmagicvideostatusmaker")));
                                            dialog.dismiss();
                                        }
                                    });

                                    updateFrag.setCancelable(false);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", MyApplication.updateModel.getVersionName());
                                    updateFrag.setArguments(bundle);
                                    updateFrag.show(SplashScreen.this.getFragmentManager(),"");
                                } else {
                                    // The stored version matches the remote code here, so the
                                    // saved show flag alone decides whether the dialog appears.
                                    if (!mshow_dialog) {
                                        return;
                                    } else {
                                        final DialogFragment updateFrag = new UpdateDialogFragment(new UpdateDialogFragment.UpdateDialogListener() {
                                            @Override
                                            public void onDontShow(Dialog dialog) {
                                                dialog.dismiss();
                                                SharedPreferences prfs = getSharedPreferences("update_dialog", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = prfs.edit();
                                                editor.putBoolean("show", false);
                                                editor.putInt("version", MyApplication.updateModel.getVersionCode());
                                                editor.apply();
                                            }

                                            @Override
                                            public void onCancel(Dialog dialog) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onUpdate(Dialog dialog) {
                                                // In this branch Update opens the url taken from the
                                                // update record.
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.updateModel.getUpdateUrl())));
                                                dialog.dismiss();
                                            }
                                        });

                                        updateFrag.setCancelable(false);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("message", MyApplication.updateModel.getVersionName());
                                        updateFrag.setArguments(bundle);
                                        updateFrag.show(SplashScreen.this.getFragmentManager(),"");
                                    }
                                }
                            }
                            // After the status-3 handling the splash stays open, as it does for
                            // any other status value.
                            return;
                        } else {
                            return;
                        }


                        // Reached only after NotiAct was opened for status 1, or for status 2 with
                        // a code above 3, so the splash closes behind it.
                        finish();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                // A failed request leaves appsModels empty and updateModel blank; with the list
                // empty, the next Back press refetches.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with request code 110; the answer arrives in
     * onRequestPermissionsResult.
     */
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
    }
}
