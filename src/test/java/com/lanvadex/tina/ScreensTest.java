/*
 * Checks the screens reached from the main screen and the grids: ActivityCollection,
 * ActivityImageCategory, ActivityFavorit, ActivityHistory and ActivityError. They run against
 * AppTest's ApiServer and rows written into FavoriteDb and HistoryDb. named builds the catName
 * intent the grid screens read. tapped clicks one grid cell and returns the bundle of the detail
 * intent it starts, so tests can check what each tap passes on.
 */
package com.lanvadex.tina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.data.FavoriteDb;
import app.data.HistoryDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The screens that the main screen and the grids open, but the detail screen. */
public class ScreensTest extends AppTest {

    public static Intent named(Class<?> screen, String name) {
        // Both ActivityCollection and ActivityImageCategory read the catName extra for their title
        // and their request.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("catName", name);
    }

    public static Bundle tapped(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The intent is read from the application's shadow rather than one screen's, so the helper
        // serves every grid the same way.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityDetailGif.class.getName(), detail.getComponent().getClassName());
        return detail.getBundleExtra("bundle");
    }

    @Test
    public void collectionShowsItsOwnImagesAndCountsInterstitials() throws Exception {
        ActivityCollection first = Robolectric.buildActivity(ActivityCollection.class, named(ActivityCollection.class, "Neon")).setup().get();
        // The first opening in the test loads no interstitial.
        assertNull(first.interstitialAd);
        assertEquals("Neon", ((TextView) first.findViewById(R.id.txtColl)).getText().toString());
        waitFor(() -> first.recyclerView.getAdapter() != null);
        // The collection holds 12 images, from image 3 first to image 36 last.
        assertEquals(12, first.items.size());
        assertEquals(server.imageUrl("image", "3"), first.items.get(0).mainUrl);
        assertEquals(server.imageUrl("image", "36"), first.items.get(11).mainUrl);
        Bundle bundle = tapped(first.recyclerView, 0);
        assertEquals(server.imageUrl("image", "3"), bundle.getString("urlMain"));
        // A collection tap marks the bundle with the key coll instead of a thumbnail URL.
        assertEquals("coll", bundle.getString("coll"));
        first.findViewById(R.id.imbBack).performClick();
        assertTrue(first.isFinishing());
        // One opening in two loads an interstitial.
        ActivityCollection second = Robolectric.buildActivity(ActivityCollection.class, named(ActivityCollection.class, "Neon")).setup().get();
        assertNotNull(second.interstitialAd);
        // After two openings in this test, the tI counter reads 2.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(second).getInt("tI", 0));
        // An error status, as for a path that the server lacks, opens the error screen.
        ApiClient.baseUrl = server.baseUrl + "missing/";
        ActivityCollection failed = Robolectric.buildActivity(ActivityCollection.class, named(ActivityCollection.class, "Neon")).setup().get();
        // peek leaves the intent in place, so the get below still finds it.
        waitFor(() -> shadowOf(failed).peekNextStartedActivity() != null);
        assertEquals(ActivityError.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryImagesLoadPageByPageUntilAnEmptyPage() throws Exception {
        ActivityImageCategory screen = Robolectric.buildActivity(ActivityImageCategory.class, named(ActivityImageCategory.class, "Nature")).setup().get();
        assertEquals("Nature", ((TextView) screen.findViewById(R.id.txtColl)).getText().toString());
        // Traced: page 1 brings 12 items. Scrolling to 11 reaches the bottom, and page 2 adds 3,
        // making 15 with image 13 at index 12. Scrolling to 14 asks for page 3, which is empty and
        // sets lastPage.
        waitFor(() -> screen.adapter.getItemCount() == 12 && !screen.loading);
        screen.recyclerView.scrollToPosition(11);
        waitFor(() -> screen.adapter.getItemCount() == 15 && !screen.loading);
        assertEquals(server.imageUrl("image", "13"), screen.adapter.items.get(12).mainUrl);
        screen.recyclerView.scrollToPosition(14);
        waitFor(() -> screen.lastPage);
        screen.recyclerView.scrollBy(0, 10);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The extra scroll calls loadNextPage, which returns at once on lastPage, so page stays 3
        // and nothing is added.
        assertEquals(3, screen.page);
        assertEquals(15, screen.adapter.getItemCount());
        Bundle bundle = tapped(screen.recyclerView, 14);
        assertEquals(server.imageUrl("image", "15"), bundle.getString("urlMain"));
        assertEquals(server.imageUrl("thumb", "15"), bundle.getString("urlTubMail"));
        // Category grid taps send the main and thumb URLs and the category name.
        assertEquals("Nature", bundle.getString("cat"));
    }

    @Test
    public void favoritesListRowsAndOpenTheDetailScreen() {
        new FavoriteDb(RuntimeEnvironment.getApplication()).insertFavorite("City", "http://localhost/images/image/20.png");
        ActivityFavorit screen = Robolectric.setupActivity(ActivityFavorit.class);
        RecyclerView grid = screen.findViewById(R.id.resFavorite);
        // One favourite row gives one cell, whose tap carries its URL and category.
        assertEquals(1, grid.getAdapter().getItemCount());
        Bundle bundle = tapped(grid, 0);
        assertEquals("http://localhost/images/image/20.png", bundle.getString("urlMain"));
        assertEquals("City", bundle.getString("cat"));
    }

    @Test
    public void historyListsRowsAndOpensTheDetailScreen() {
        // Rows go in before setup because ActivityHistory reads the table only in onCreate.
        HistoryDb history = new HistoryDb(RuntimeEnvironment.getApplication());
        history.insertHistory("Space", "http://localhost/images/image/26.png");
        history.insertHistory("Ocean", "http://localhost/images/image/31.png");
        ActivityHistory screen = Robolectric.setupActivity(ActivityHistory.class);
        RecyclerView grid = screen.findViewById(R.id.resFavorite);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 1 is the second row inserted, Ocean.
        Bundle bundle = tapped(grid, 1);
        assertEquals("http://localhost/images/image/31.png", bundle.getString("urlMain"));
        assertEquals("Ocean", bundle.getString("cat"));
    }

    @Test
    public void errorScreenRetriesAndAsksBeforeLeaving() throws Exception {
        ActivityError screen = Robolectric.setupActivity(ActivityError.class);
        // Back opens a confirm dialog rather than leaving; No closes it and keeps the screen.
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(R.id.btnNo)).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.retryButton.performClick();
        assertEquals(View.GONE, screen.errorParent.getVisibility());
        assertEquals(View.VISIBLE, screen.loadingLayout.getVisibility());
        // Retry swaps the error view for the loading view and starts nothing at once. The screen
        // starts MainActivity and finishes only later, which waitFor lets happen.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        waitFor(() -> screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        ActivityError again = Robolectric.setupActivity(ActivityError.class);
        again.onBackPressed();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnYes)).performClick();
        assertTrue(again.isFinishing());
    }
}
