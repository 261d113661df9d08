/*
 * Shows one image passed in the intent and lets the user favorite it, download it, set it as the
 * wallpaper, or view it full screen by tapping it. onCreate reads the extras and loads a thumbnail
 * into a placeholder with the full image above it. It also counts openings to decide when to show
 * an interstitial, and picks the action label from the download history. The action button's text
 * is the shared state that sends clicks and permission results either to downloadImage or to
 * setAsWallpaper. downloadImage polls DownloadManager once a second; on success it records
 * history, switches the label to Apply and counts downloads toward a rewarded video.
 */
package com.lanvadex.tina;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.data.FavoriteDb;
import app.data.HistoryDb;
import app.fragment.FullScreenFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own rewarded-video listener; among those callbacks only
 * onRewardedVideoAdLoaded does anything.
 */
public class ActivityDetailGif extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * The views are looked up in onCreate and stay null until then, so the methods below assume
     * onCreate has run.
     */
    public ConstraintLayout parentLayout;
    public ImageView imageView;
    public ConstraintLayout categoryLayout;
    public ConstraintLayout backLayout;

    /**
     * Filled from the intent extras in onCreate. imageUrl is the key for the favorite and history
     * lookups and the source for the download, the wallpaper and the full-screen fragment.
     */
    public String imageUrl;
    public String thumbnailUrl;
    public String category;
    public ConstraintLayout favoriteLayout;

    public File wallpaperDir;
    public String downloadFileName;

    /**
     * Used only inside loadFavorite, which opens and closes it on each call.
     */
    public Cursor favoriteCursor;
    public HistoryDb historyDb;

    public FavoriteDb favoriteDb;

    /**
     * Filled by loadFavorite from the last matching Favorite row. Both stay null when no row
     * matched, and the code reads that as not favorited.
     */
    public String favoriteCategory;

    public String favoriteUrl;

    public ImageButton favoriteButton;

    public TextView actionButton;

    /**
     * The same editor is reused for both ad counters, the 'tabligh' and 'v' keys.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public InterstitialAd interstitialAd;

    public int interstitialCount;
    public int interstitialNext;

    /**
     * Download counter read from the 'v' preference after each successful download; see the
     * success branch in downloadImage.
     */
    public int rewardCount;
    public int rewardNext;

    public RewardedVideoAd rewardedAd;

    /**
     * The timer is created per download and cancelled from its own task once the download succeeds
     * or fails.
     */
    public Uri downloadUri;
    public Timer downloadTimer;
    public ConstraintLayout placeholderLayout;
    public ImageView placeholderImage;

    public FragmentTransaction fragmentTransaction;

    /**
     * Column 2 of the last history row for imageUrl, or empty when there is none; each
     * checkDownloaded call overwrites it.
     */
    public String existingPath;

    public String buttonLabel;

    /**
     * These are the exact texts the action button shows. The click handler and
     * onRequestPermissionsResult compare the button text with downloadLabel, so a changed text
     * must stay in step with those checks.
     */
    public String downloadLabel;
    public String applyLabel;

    /**
     * True while FullScreenFragment is on top. It decides whether back leaves full screen or
     * leaves the activity, and whether onResume reapplies the immersive flags.
     */
    public Boolean fullscreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_gif);

//Mobile Ads SDK

        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.appId));

//Mobile Ads SDK

//Getting Data

        Bundle extrasBundle = getIntent().getExtras().getBundle("bundle");
        // The caller must put these keys in a nested bundle stored under 'bundle'. getBundle
        // returns null when that bundle is missing, and these reads would then fail.
        imageUrl = extrasBundle.getString("urlMain");
        thumbnailUrl = extrasBundle.getString("urlTubMail");
        category = extrasBundle.getString("cat");

//===============================================================

        parentLayout = findViewById(R.id.detailParent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            // From Lollipop on, the translucent status flag is cleared so the layout is not drawn
            // under a see-through status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }

//Favorite Database

        favoriteDb = new FavoriteDb(getApplicationContext());

        // Runs before the views are found, so the icon choice further down can read
        // favoriteCategory and favoriteUrl.
        loadFavorite();

//Favorite Database

//===============================================================

//Image View

        String coll = extrasBundle.getString("coll", "");

        imageView = findViewById(R.id.url);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            imageView.setTransitionName("img");

        }

        placeholderLayout = findViewById(R.id.activity_detail_placeholder);
        // The placeholder layer sits over imageView until the full image arrives.
        placeholderImage = findViewById(R.id.url_placeholder);

        // Two Glide bitmap loads run side by side. The thumbnail fills the placeholder through
        // ImageReadyListener, and the full image goes into imageView.
        RequestBuilder thumbnailRequest = Glide
                .with(getApplicationContext())
                .asBitmap();

        thumbnailRequest.load(thumbnailUrl);
        thumbnailRequest.listener(new ImageReadyListener(ActivityDetailGif.this));
        thumbnailRequest.into(placeholderImage);

        RequestBuilder fullRequest = Glide
                .with(getApplicationContext())
                .asBitmap();

        fullRequest.load(imageUrl);
        fullRequest.listener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                // Once the full image is ready the placeholder layer is hidden. Returning false
                // lets Glide still set the bitmap into imageView. On failure the placeholder
                // simply stays visible.
                placeholderLayout.setVisibility(View.GONE);

                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {

                return false;
            }
        });
        fullRequest.into(imageView);

//Image View

//===============================================================

//Counting Ads

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();

        // Counts down once per opening. With no stored value the count starts at 7, so the stored
        // values run 6, 5 … 1. The seventh opening reaches 0, resets the key to 7 and requests an
        // interstitial, and the cycle repeats every seven openings.
        interstitialCount = prefs.getInt("tabligh",7);
        interstitialNext = interstitialCount - 1;

        if (interstitialNext == 0){

            // The counter is reset before the ad loads, so it restarts even if no ad ever arrives.
            prefsEditor.putInt("tabligh",7);
            prefsEditor.apply();

            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.intersId));
            interstitialAd.loadAd(adRequest);

            // The ad is shown from onAdLoaded, so it appears only once loading completes; a failed
            // load shows nothing.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    showInterstitial();

                }
            });

        }else{

            // apply writes to disk in the background, but prefs already returns the new value in
            // memory.
            prefsEditor.putInt("tabligh",interstitialNext);
            prefsEditor.apply();
        }

//Counting Ads

//===============================================================

//Finding Views

        categoryLayout      = findViewById(R.id.imgCatConstraintLayout);

        // An extra 'coll' with that exact value hides the category shortcut. A missing extra
        // defaults to empty and leaves the shortcut shown.
        if (coll.equals("coll")){

            categoryLayout.setVisibility(View.GONE);
        }

        favoriteButton      = findViewById(R.id.imgFavorite);
        favoriteLayout      = findViewById(R.id.imgFavoriteConstraintLayout);
        backLayout          = findViewById(R.id.imgBackConstraintLayout);

        actionButton        = findViewById(R.id.btn);

        downloadLabel = "Download";

        applyLabel = "Apply";

//Finding Views

//===============================================================

        if (favoriteCategory == null && favoriteUrl == null){

            // Outline icon when loadFavorite found no row, filled icon otherwise.
            favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);

        }else{

            favoriteButton.setImageResource(R.drawable.baseline_favorite_24);
        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label is set at the end of onCreate from the history and switched to Apply
                // after a successful download. So it tells whether imageUrl has already been
                // downloaded.
                buttonLabel = actionButton.getText().toString();

                if (buttonLabel.equals(downloadLabel)){

//Android 6 Permissions

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Both branches share request code 1001, so onRequestPermissionsResult
                        // tells the actions apart by the button's label.
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            // When the request is granted, onRequestPermissionsResult picks up the
                            // chosen action.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                        }else{

                            // The permission is already held, so the folder is made (below Android
                            // 10 only) and the download starts at once.
                            createDownloadDir();
                            downloadImage();
                        }
                    }else{

                        // Below Android 6, storage permissions are granted at install, so there is
                        // no runtime request.
                        createDownloadDir();
                        downloadImage();
                    }

//Android 6 Permissions

                }else{

                    //set as wallpaper

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Same request as the download branch; the label, which is still Apply,
                        // sends the granted result to setAsWallpaper.
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                        }else{

                            createDownloadDir();
                            setAsWallpaper();
                        }
                    }else{

                        createDownloadDir();
                        setAsWallpaper();
                    }

                }



            }
        });

//===============================================================

//On Click Category

        categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent catIntent;
                // Opens the category list for this image, passing the category under the key
                // 'catName'.
                catIntent = new Intent(ActivityDetailGif.this,ActivityImageCategory.class);
                catIntent.putExtra("catName",category);
                startActivity(catIntent);
                overridePendingTransition(R.anim.open_one,R.anim.open_two);

            }
        });

//On Click Category

//===============================================================

//On Click Favorite

        View.OnClickListener favoriteClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (favoriteCategory == null && favoriteUrl == null){

                    // Not yet a favorite, so category and imageUrl are stored as a new row.
                    favoriteDb.insertFavorite(category,imageUrl);

                    Toast toast =
                            Toast.makeText(ActivityDetailGif.this, "Image added to favorite", Toast.LENGTH_SHORT);
                    toast.show();

                    favoriteButton.setImageResource(R.drawable.baseline_favorite_24);

                }else{

                    // Already a favorite, so the rows with this imageUrl are deleted.
                    favoriteDb.deleteFavorite(imageUrl);

                    loadFavorite();

                    Toast toast =
                            Toast.makeText(ActivityDetailGif.this, "Image removed from favorite ", Toast.LENGTH_SHORT);
                    toast.show();

                    favoriteButton.setImageResource(R.drawable.baseline_favorite_border_24);

                }

                // In both branches the activity finishes and restarts from the same intent with no
                // animation. The new instance reads its favorite state from the database in
                // onCreate.
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());

                loadFavorite();

//Calling Load Favorite to cheking Favorite state

            }
        };

        // The layout and the icon share one listener, so tapping either one toggles the state
        // once.
        favoriteLayout.setOnClickListener(favoriteClick);

        favoriteButton.setOnClickListener(favoriteClick);

//On Click Favorite

//===============================================================

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sets the back animation and then defers to onBackPressed, which leaves full
                // screen first if the fragment is open.
                overridePendingTransition(R.anim.back_one,R.anim.back_two);

                onBackPressed();

            }
        });

//On Click Image

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager fm = getSupportFragmentManager();
                fragmentTransaction = fm.beginTransaction();
                // The fragment is added over detailParent without a back-stack entry, so
                // clearFragments removes it in its second pass.
                fragmentTransaction.add(R.id.detailParent,new FullScreenFragment(imageUrl),null);
                fragmentTransaction.commit();

                fullscreen = true;

                // Hides the status and navigation bars. In sticky immersive mode a swipe shows
                // them briefly without leaving full screen.
                findViewById(R.id.detailParent).setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    // Lets the window extend beyond the screen decor while in full screen;
                    // onBackPressed clears this flag again.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                }

            }
        });

//On Click Image

//===============================================================

//Download State

        historyDb = new HistoryDb(getApplicationContext());


        // historyDb must be created before this call. An empty existingPath means no
        // history row exists, so the button offers a download; otherwise it offers Apply.
        checkDownloaded(imageUrl);

        if (existingPath.equals("")){

            actionButton.setText(downloadLabel);

        }else{

            actionButton.setText(applyLabel);

        }
    }

    public void loadFavorite(){

        // Matches rows by url and walks all of them, so the last row wins when there are
        // duplicates. With no rows the two fields keep whatever they held before.
        favoriteCursor = favoriteDb.getReadableDatabase().rawQuery("SELECT * FROM Favorite WHERE url =? ",new String[]{String.valueOf(imageUrl)});
        favoriteCursor.moveToFirst();
        while (!favoriteCursor.isAfterLast()){

            favoriteCategory = favoriteCursor.getString(1);
            favoriteUrl = favoriteCursor.getString(2);

            favoriteCursor.moveToNext();
        }
        favoriteCursor.close();
    }

//===============================================================

//Check If File Exist

    public void checkDownloaded(String url) {

        Cursor historyCursor;

        // existingPath is reset to empty before the read, so a url with no history row always
        // yields empty. With several rows, column 2 of the last one wins.
        historyCursor = historyDb.getReadableDatabase().rawQuery(historyDb.historyByUrlQuery, new String[]{String.valueOf(url)});
        existingPath = "";
        historyCursor.moveToFirst();
        while (!historyCursor.isAfterLast()) {

            existingPath = historyCursor.getString(2);

            historyCursor.moveToNext();
        }
        historyCursor.close();

    }

//Check If File Exist

//===============================================================

//Returning from activity

    @Override
    public void onBackPressed() {

        if (fullscreen){

            // Removes the full-screen fragment, along with any other fragment, then undoes the
            // system-bar and window flags set by the image click.
            clearFragments();

            findViewById(R.id.detailParent).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }

            fullscreen = false;

        }else{

            ExitHandler.onExit();

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Not in full screen, so the activity finishes with the back animation.
            finish();
            overridePendingTransition(R.anim.back_one, R.anim.back_two);
        }
    }

//Returning from activity

//===============================================================

//Set as wallpaper

    public void setAsWallpaper() {

        // Shows the apply dialog on the UI thread, then reads the image on a worker thread. The
        // dialog stays up until that worker reports back.
        runOnUiThread(new Runnable() {


            public void run() {

                LayoutInflater applyInflater = LayoutInflater.from(getApplicationContext());
                View applyAlertLayout = applyInflater.inflate(R.layout.alert_dialog_apply, null);
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDetailGif.this);
                builder.setView(applyAlertLayout);

                final AlertDialog dialog = builder.create();

                builder.setCancelable(false);
                dialog.show();

                final WallpaperManager wpm = WallpaperManager.getInstance(ActivityDetailGif.this);
                // The image comes over the network, so it is read and set on a thread of its own;
                // the toast and the dialog are handled back on the UI thread.
                new Thread(new Runnable() {
                    public void run() {
                        String done = "Image set as wallpaper";
                        // The wallpaper is read straight from imageUrl over the network, not from
                        // a downloaded file. try-with-resources closes the stream whether or not
                        // setStream succeeds.
                        try (InputStream ins = new URL(imageUrl).openStream()) {
                            wpm.setStream(ins);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Only IOException is caught; the message becomes the failure text and
                            // the dialog is still dismissed.
                            done = "Wallpaper not set";
                        }
                        // Copied into a final local because done is reassigned, and the inner
                        // Runnable can capture only effectively final values.
                        final String message = done;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(ActivityDetailGif.this, message, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    }
                }).start();
            }
        });

    }

//Set as wallpaper

//===============================================================

    public void clearFragments(){

        // Works in two passes. First it pops every back-stack entry, then it removes, one
        // transaction each, every fragment the manager still lists.
        int count = 0;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null){

            count = fragmentManager.getBackStackEntryCount();
        }

        if(count>0) {

            for (int i = 0; i < count; i++) {
                getSupportFragmentManager().popBackStack();
            }
        }

        if (getSupportFragmentManager().getFragments()!=null&&getSupportFragmentManager().getFragments().size()>0){

            // commit schedules each removal rather than running it at once, so the fragment list
            // keeps its size while this loop walks it.
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++){

                Fragment fragment = getSupportFragmentManager().getFragments().get(i);
                if (fragment != null){
                    FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                    trans.remove(fragment);
                    trans.commit();
                }
            }
        }
    }

//===============================================================

//Ads Loading

    @Override
    public void onRewardedVideoAdLoaded() {

        // Reached only after the download counter calls loadAd; the video is shown as soon as it
        // has loaded.
        if (rewardedAd.isLoaded()) {

            rewardedAd.show();
        }

    }

    /**
     * The other rewarded callbacks do nothing, so no reward is granted or tracked.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

//Ads Loading

//===============================================================

//Android Permission Handling

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, for WRITE_EXTERNAL_STORAGE, is checked; the read permission's
        // result is ignored.
        if (requestCode == 1001) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

                createDownloadDir();

                if (actionButton.getText().toString().equals(downloadLabel)) {
                    downloadImage();
                } else {
                    setAsWallpaper();
                }

            } else {

                Toast.makeText(ActivityDetailGif.this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

//Android Permission Handling

//===============================================================

//Resume From Full Screen

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the immersive flags when the activity comes back while the full-screen
        // fragment is still showing.
        if (fullscreen){

            findViewById(R.id.detailParent).setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }

//Resume From Full Screen

//===============================================================

//Create Directory

    public void createDownloadDir(){

//Android Version Dependency

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            // Below Android 10 the folder 'The Wall' is created at the root of external storage.
            // mkdirs returns false when the folder already exists, and that result is not checked.
            // On 10 and later nothing is created.
            wallpaperDir = new File(Environment.getExternalStorageDirectory().getPath() + "/The Wall");

            wallpaperDir.mkdirs();

//Android Version Dependency

        }

    }

//Create Directory

//===============================================================

//Download Method

    public void downloadImage(){

        final ProgressDialog progressDialog;
        // The progress dialog is shared with the polling task. It closes on success, on failure,
        // on the first pause, or at once when the image is already in history.
        progressDialog = new ProgressDialog(ActivityDetailGif.this);
        progressDialog.setTitle("Downloading...");
        progressDialog.setMessage("please waite ...");
        progressDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.background_dialog));
        progressDialog.show();

        String url = imageUrl;

        DownloadManager downloadManager = (DownloadManager) getApplicationContext().getSystemService(DOWNLOAD_SERVICE);
        downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setTitle("Downloading...");
        request.setDescription("Please waite");
        // The file name is the current time in milliseconds plus '.jpg', so downloads started in
        // different milliseconds get different names.
        downloadFileName = "" + System.currentTimeMillis();

//Android Version Dependency

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later write to the public Downloads folder; older versions write to
            // 'The Wall', made by createDownloadDir.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName + ".jpg");

//Android Version Dependency

        } else {
            request.setDestinationInExternalPublicDir("/The Wall", downloadFileName + ".jpg");
        }

        // The history check runs after the request is built. A url that already has a history row
        // never reaches enqueue.
        checkDownloaded(imageUrl);

        if (existingPath.equals("")) {
            // enqueue returns the id that the polling task filters its query on.
            final long downloadId = downloadManager.enqueue(request);

            downloadTimer = new Timer();
            // Polls on the Timer's own thread, first after 1 ms and then every 1000 ms. The cursor
            // is read on that thread, and only the UI work is posted to the main thread.
            downloadTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);

                    Cursor cursor = downloadManager.query(query);
                    // When the query returns no row for the id, this tick does nothing and the
                    // next one tries again.
                    if (cursor.moveToFirst()) {
                        final int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // DownloadManager status codes: 2 running keeps polling; 8
                                // successful and 16 failed each stop the timer and close the
                                // dialog. 4 paused closes the dialog once and keeps polling, as
                                // the download goes on later. Any other status, such as pending,
                                // keeps polling.
                                switch (status) {
                                    case 2:
                                        break;

                                    case 8:

                                        // Stops further polls once the download has succeeded.
                                        downloadTimer.purge();
                                        downloadTimer.cancel();
                                        progressDialog.dismiss();

                                        Toast toast =
                                                Toast.makeText(ActivityDetailGif.this, "Downloaded",
                                                        Toast.LENGTH_SHORT);
                                        toast.show();

                                        // Success switches the label so the next tap applies the
                                        // image instead of downloading it. The history row lets
                                        // checkDownloaded find the image the next time the screen
                                        // opens.
                                        actionButton.setText(applyLabel);

                                        historyDb.insertHistory(category,imageUrl);

                                        // Same countdown as the interstitial, using key 'v' with a
                                        // default of 5. Successes store 4, 3, 2, 1; the fifth
                                        // reaches 0, resets the key to 5 and loads a rewarded
                                        // video, which onRewardedVideoAdLoaded shows.
                                        rewardCount = prefs.getInt("v",5);
                                        rewardNext = rewardCount - 1;

                                        if (rewardNext == 0){

                                            prefsEditor.putInt("v",5);
                                            prefsEditor.apply();

                                            rewardedAd = MobileAds.getRewardedVideoAdInstance(ActivityDetailGif.this);

                                            rewardedAd.setRewardedVideoAdListener(ActivityDetailGif.this);

                                            AdRequest adRequest = new AdRequest.Builder().build();

                                            rewardedAd.loadAd(getResources().getString(R.string.rewardId) , adRequest);

                                        }else{

                                            prefsEditor.putInt("v",rewardNext);
                                            prefsEditor.apply();
                                        }

                                        break;

                                    case 16:

                                        Toast.makeText(ActivityDetailGif.this, "Download failed", Toast.LENGTH_SHORT).show();

                                        downloadTimer.purge();
                                        downloadTimer.cancel();
                                        progressDialog.dismiss();

                                        break;

                                    case 4:
                                        // Only the first paused tick dismisses the dialog and
                                        // shows the toast. Later ticks find the dialog gone and do
                                        // nothing while the timer keeps polling.
                                        if (!progressDialog.isShowing()) break;
                                        progressDialog.dismiss();

                                        Toast.makeText(ActivityDetailGif.this, "PAUSED", Toast.LENGTH_SHORT)
                                                .show();

                                        break;
                                }
                            }
                        });
                    }
                    cursor.close();
                }
            }, 1L, 1000L);

        } else {

            // Already in history, so nothing is queued and the dialog shown above is closed again.
            progressDialog.dismiss();
            Toast.makeText(this, "Image already exists", Toast.LENGTH_SHORT).show();
        }

    }

//Download Method

//===============================================================

    public void showInterstitial() {

        // Called from onAdLoaded, so this check normally passes; it prevents a show before loading
        // has finished.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

}
