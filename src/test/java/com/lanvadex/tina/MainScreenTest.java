/*
 * Opens MainActivity against AppTest's ApiServer and checks the two tabs and the screens their
 * buttons and taps start. It also checks what each tab shows once its requests return and what
 * request failures do, including failures that arrive after the activity is destroyed. Started
 * screens are read from the activity's shadow, one intent per read.
 */
package com.lanvadex.tina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.api.ApiClient;
import app.fragment.CatFragment;
import app.fragment.HomeFragment;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** The main screen, its Home and Category tabs, and their requests to the web API. */
public class MainScreenTest extends AppTest {

    public MainActivity open() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the next start. The
     * short class name starts with a dot because the screen is in the app's package.
     */
    public static String started(ShadowActivity activity) {
        Intent intent = activity.getNextStartedActivity();
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void pagesBetweenTabsAndOpensFavoritesAndHistory() {
        MainActivity main = open();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The adapter pages exactly the two tabs added by MainActivity, with their titles in
        // order.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Home", pager.getAdapter().getPageTitle(0));
        assertEquals("Category", pager.getAdapter().getPageTitle(1));
        assertTrue(main.pagerAdapter.getItem(0) instanceof HomeFragment);
        assertTrue(main.pagerAdapter.getItem(1) instanceof CatFragment);
        ((Button) main.findViewById(R.id.btnFavorite)).performClick();
        assertEquals(".ActivityFavorit", started(shadowOf(main)));
        ((Button) main.findViewById(R.id.btnHistory)).performClick();
        assertEquals(".ActivityHistory", started(shadowOf(main)));
    }

    @Test
    public void tabsFillFromTheApi() throws Exception {
        MainActivity main = open();
        HomeFragment home = (HomeFragment) main.pagerAdapter.getItem(0);
        CatFragment cat = (CatFragment) main.pagerAdapter.getItem(1);
        // Waits for both tab grids to get adapters and for three slide names, so every count below
        // reads finished data.
        waitFor(() -> home.recyclerView.getAdapter() != null && cat.recyclerView.getAdapter() != null
                && cat.imageNames.size() == 3);
        assertEquals(36, home.recyclerView.getAdapter().getItemCount());
        // The first home item points at the server's thumbnail 1.
        assertEquals(server.imageUrl("thumb", "1"), home.adapter.items.get(0).thumbnailUrl);
        // The ads stand-in never fills, so the banner stays hidden.
        assertEquals(View.GONE, home.getView().findViewById(R.id.rHome).getVisibility());
        assertEquals(4, cat.recyclerView.getAdapter().getItemCount());
        ViewPagerEx slides = cat.slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // getRealCount gives the number of slides behind the InfinitePagerAdapter wrapper.
        assertEquals(3, ((InfinitePagerAdapter) slides.getAdapter()).getRealCount());
    }

    @Test
    public void categoryAndSlideTapsOpenTheirScreens() throws Exception {
        MainActivity main = open();
        CatFragment cat = (CatFragment) main.pagerAdapter.getItem(1);
        waitFor(() -> cat.recyclerView.getAdapter() != null && cat.imageNames.size() == 3);
        // Row 1 of the category grid is City and slide 2 is Neon. A slide opens
        // ActivityCollection, not the category grid.
        cat.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityImageCategory.class.getName(), category.getComponent().getClassName());
        assertEquals("City", category.getStringExtra("catName"));
        cat.slider.setCurrentPosition(2);
        cat.slider.getCurrentSlider().getView().performClick();
        Intent collection = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCollection.class.getName(), collection.getComponent().getClassName());
        assertEquals("Neon", collection.getStringExtra("catName"));
    }

    @Test
    public void failedRequestsCloseTheHostAndOpenTheErrorScreen() throws Exception {
        // An error status, as for a path that the server lacks, fails as a server that is down does.
        ApiClient.baseUrl = server.baseUrl + "missing/";
        expectErrorScreens(open());
        // With the server stopped, connections are refused, and the same two error screens must
        // follow.
        server.stop();
        expectErrorScreens(open());
    }

    public static void expectErrorScreens(MainActivity main) throws Exception {
        List<Intent> errors = new ArrayList<>();
        waitFor(() -> {
            // Each pass takes at most one started intent, and add always returns true. The wait
            // therefore ends once two intents are collected, and a null only keeps it waiting.
            Intent next = shadowOf(main).getNextStartedActivity();
            return (next == null || errors.add(next)) && errors.size() == 2;
        });
        // Home's failure closes the host; both tabs' failures open the error screen.
        assertTrue(main.isFinishing());
        for (Intent error : errors) {
            assertEquals(ActivityError.class.getName(), error.getComponent().getClassName());
        }
    }

    @Test
    public void failuresAfterTheScreenIsGoneAreDropped() throws Exception {
        ActivityController<MainActivity> controller;
        // A socket that never answers holds the requests until the screen is destroyed.
        try (ServerSocket silent = new ServerSocket(0)) {
            ApiClient.baseUrl = "http://localhost:" + silent.getLocalPort() + "/";
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            // The activity is destroyed while its requests still wait on the silent socket;
            // closing the socket at the end of the try then fails them.
            controller.pause().stop().destroy();
        }
        // baseUrl has not changed since the activity's requests, so getClient returns the same
        // Retrofit, and its OkHttp dispatcher shows those calls.
        Dispatcher requests = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        waitFor(() -> requests.runningCallsCount() == 0);
        // Once no call is running, idling delivers the failure callbacks they posted, and none of
        // them may start the error screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
