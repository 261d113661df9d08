/*
 * Drives ActivityDetailGif under Robolectric with intents shaped like a grid tap, against
 * AppTest's ApiServer. Helpers build the intent, run the screen up to resumed, grant storage
 * permission and finish a download by editing the shadow DownloadManager request. The tests then
 * check views, toasts, started screens and the counters the screen keeps in default
 * SharedPreferences. Favourite state and ad countdowns are read again on each new open, so several
 * tests reopen the screen.
 */
package com.lanvadex.tina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import app.data.HistoryDb;
import app.fragment.FullScreenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The detail screen, opened as a grid's tap opens it. */
public class DetailTest extends AppTest {

    public Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * These are the default shared preferences, where the detail screen keeps the tabligh and v
     * counters that these tests read.
     */
    public SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /**
     * With fromCollection, the bundle gets the key and value coll in place of the urlTubMail
     * thumbnail URL, as a collection tap sends. The category is always Nature.
     */
    public Intent intent(String id, boolean fromCollection) {
        Bundle b = new Bundle();
        b.putString("urlMain", server.imageUrl("image", id));
        b.putString("cat", "Nature");
        b.putString(fromCollection ? "coll" : "urlTubMail", fromCollection ? "coll" : server.imageUrl("thumb", id));
        return new Intent(app(), ActivityDetailGif.class).putExtra("bundle", b);
    }

    public ActivityDetailGif open(Intent intent) {
        // setup runs the full start-up lifecycle up to a visible, resumed activity.
        return Robolectric.buildActivity(ActivityDetailGif.class, intent).setup().get();
    }

    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps "Download" and gives the enqueued request the status that DownloadManager reports. */
    public void download(ActivityDetailGif screen, int status, long total, String toast) throws Exception {
        DownloadManager manager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        // The count taken before the tap gives the new request's index and proves the tap enqueued
        // exactly one request.
        int before = downloads.getRequestCount();
        screen.actionButton.performClick();
        assertEquals(before + 1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(before);
        shadowOf(request).setTotalSize(total);
        // Bytes so far equal the total, so the request reads as finished with the given status.
        // waitFor then idles the main looper until the screen's toast for that status appears.
        shadowOf(request).setBytesSoFar(total);
        shadowOf(request).setStatus(status);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsThumbnailThenImageOnItsDominantColour() throws Exception {
        ActivityDetailGif screen = open(intent("1", false));
        // The thumbnail URL fills placeholderImage first; the placeholder layout hides only once
        // the full image is in imageView.
        waitFor(() -> screen.placeholderImage.getDrawable() != null);
        waitFor(() -> screen.placeholderLayout.getVisibility() == View.GONE && screen.imageView.getDrawable() != null);
        // The thumbnail's colour is b24747; Palette gives it back within its 5-bit rounding.
        waitFor(() -> screen.parentLayout.getBackground() instanceof ColorDrawable
                && Math.abs(Color.red(((ColorDrawable) screen.parentLayout.getBackground()).getColor()) - 0xb2) < 8
                && Math.abs(Color.green(((ColorDrawable) screen.parentLayout.getBackground()).getColor()) - 0x47) < 8);
        // The category link opens the category grid with the cat extra passed as catName.
        screen.categoryLayout.performClick();
        Intent category = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityImageCategory.class.getName(), category.getComponent().getClassName());
        assertEquals("Nature", category.getStringExtra("catName"));
        // When opened from a collection, the screen hides the category link.
        assertEquals(View.GONE, open(intent("2", true)).categoryLayout.getVisibility());
    }

    @Test
    public void heartAddsAndRemovesTheFavorite() {
        Intent intent = intent("4", false);
        ActivityDetailGif screen = open(intent);
        // getCreatedFromResId tells the outline heart from the filled one.
        assertEquals(R.drawable.baseline_favorite_border_24, shadowOf(screen.favoriteButton.getDrawable()).getCreatedFromResId());
        screen.favoriteButton.performClick();
        assertEquals("Image added to favorite", ShadowToast.getTextOfLatestToast());
        // Toggling finishes the screen and starts it again with the same intent, so each new
        // instance reads the favourite state afresh.
        assertTrue(screen.isFinishing());
        Intent reopened = shadowOf(screen).getNextStartedActivity();
        assertEquals(intent.getComponent(), reopened.getComponent());
        ActivityDetailGif again = open(reopened);
        assertEquals(R.drawable.baseline_favorite_24, shadowOf(again.favoriteButton.getDrawable()).getCreatedFromResId());
        again.favoriteButton.performClick();
        // The expected text, trailing space included, must equal the toast exactly.
        assertEquals("Image removed from favorite ", ShadowToast.getTextOfLatestToast());
        ActivityDetailGif third = open(shadowOf(again).getNextStartedActivity());
        assertEquals(R.drawable.baseline_favorite_border_24, shadowOf(third.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void imageTapOpensViewerThatBackClosesFirst() {
        ActivityDetailGif screen = open(intent("5", false));
        screen.imageView.performClick();
        // Fragment transactions commit on the main looper, so the looper is idled after the tap
        // and after back.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof FullScreenFragment);
        screen.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());
        // The first back only pops the viewer; the second one finishes the screen.
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The viewer comes back with its image when the screen is made again, as on rotation.
        ActivityController<ActivityDetailGif> rotated = Robolectric.buildActivity(ActivityDetailGif.class, intent("5", false)).setup();
        rotated.get().imageView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // restored fragment still holds the image URL.
        FullScreenFragment viewer = (FullScreenFragment) rotated.recreate().get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(server.imageUrl("image", "5"), viewer.imageUrl);
    }

    @Test
    public void downloadAsksForPermissionThenRecordsTheImage() throws Exception {
        ActivityDetailGif screen = open(intent("6", false));
        assertEquals("Download", screen.actionButton.getText().toString());
        screen.actionButton.performClick();
        // 1001 is the request code the screen uses for the storage permission, for both Download
        // and Apply.
        assertEquals(1001, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        grantStorage();
        // A pending download reports a total size of 0 until it starts.
        download(screen, DownloadManager.STATUS_SUCCESSFUL, 0, "Downloaded");
        // A successful download switches the button to Apply.
        assertEquals("Apply", screen.actionButton.getText().toString());
        screen.checkDownloaded(server.imageUrl("image", "6"));
        // checkDownloaded on the downloaded URL leaves existingPath equal to that URL.
        assertEquals(server.imageUrl("image", "6"), screen.existingPath);
        // One successful download leaves v at 4 and loads no rewarded ad.
        // adCountdownsLoadOnTheirTurn shows that at v 1 the download loads one and v goes back to
        // 5.
        assertEquals(4, prefs().getInt("v", 0));
        assertNull(screen.rewardedAd);
    }

    @Test
    public void downloadReportsFailureAndPause() throws Exception {
        grantStorage();
        ActivityDetailGif screen = open(intent("7", false));
        download(screen, DownloadManager.STATUS_FAILED, 2048, "Download failed");
        // A failed download returns the button to Download.
        assertEquals("Download", screen.actionButton.getText().toString());
        download(screen, DownloadManager.STATUS_PAUSED, 2048, "PAUSED");
        // Neither the failure nor the pause touches v: the read with a default of 5 still gives 5.
        assertEquals(5, prefs().getInt("v", 5));
    }

    @Test
    public void applyAsksForPermissionThenSetsTheWallpaper() throws Exception {
        // A history row for the image's URL makes the screen open in Apply mode rather than
        // Download.
        new HistoryDb(app()).insertHistory("Nature", server.imageUrl("image", "8"));
        ActivityDetailGif screen = open(intent("8", false));
        assertEquals("Apply", screen.actionButton.getText().toString());
        screen.actionButton.performClick();
        assertEquals(1001, shadowOf(screen).getLastRequestedPermission().requestCode);
        grantStorage();
        screen.onRequestPermissionsResult(1001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The image is fetched off the UI thread, so the dialog is still up when the call returns.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "Image set as wallpaper".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The shadow keeps the bitmap set for the system wallpaper, so a non-null bitmap proves it
        // was set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app())).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void adCountdownsLoadOnTheirTurn() throws Exception {
        prefs().edit().putInt("tabligh", 2).putInt("v", 1).apply();
        // At tabligh 2, the open loads no interstitial and counts tabligh down to 1.
        assertNull(open(intent("9", false)).interstitialAd);
        assertEquals(1, prefs().getInt("tabligh", 0));
        ActivityDetailGif seventh = open(intent("9", false));
        assertNotNull(seventh.interstitialAd);
        assertFalse(seventh.interstitialAd.isLoaded());
        // At tabligh 1, the next open makes an interstitial that is not yet loaded when setup
        // returns, and resets tabligh to 7.
        assertEquals(7, prefs().getInt("tabligh", 0));
        grantStorage();
        download(seventh, DownloadManager.STATUS_SUCCESSFUL, 2048, "Downloaded");
        assertNotNull(seventh.rewardedAd);
        // Downloading at v 1 makes the rewarded ad and resets v to 5.
        assertEquals(5, prefs().getInt("v", 0));
    }
}
