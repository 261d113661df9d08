// Host stand-in: Robolectric plays the device. This runner starts the stand-in API server on the
// app's default address, opens the app from its launcher activity, follows the splash to the
// main screen, saves a screenshot of it to target/main-screen.png and prints what it holds.
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.fragment.CatFragment;
import app.fragment.HomeFragment;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.lanvadex.tina.ActivityCheckConnect;
import com.lanvadex.tina.MainActivity;
import com.lanvadex.tina.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(8080);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityCheckConnect splash = Robolectric.buildActivity(ActivityCheckConnect.class, launch).setup().get();
        idle(3000);
        // Robolectric only records the started intent where a device would launch the activity, so
        // the runner builds MainActivity from that intent itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(4000);
        ViewPager pager = main.findViewById(R.id.viewPager);
        HomeFragment home = (HomeFragment) main.pagerAdapter.getItem(0);
        CatFragment cat = (CatFragment) main.pagerAdapter.getItem(1);
        ViewPagerEx slides = cat.slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        System.out.println("Splash finished: " + splash.isFinishing() + ", opened " + next.getComponent().getShortClassName());
        System.out.println("Tabs: " + pager.getAdapter().getPageTitle(0) + ", " + pager.getAdapter().getPageTitle(1));
        System.out.println("Home grid: " + count(home.recyclerView) + " images");
        System.out.println("Category tab: " + ((InfinitePagerAdapter) slides.getAdapter()).getRealCount()
                + " slides, " + count(cat.recyclerView) + " categories");
        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
        server.stop();
    }

    static int count(RecyclerView grid) {
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    /**
     * Robolectric's paused main looper runs no posted task on its own, unlike a device's, so this
     * polls every 50 ms and runs what is due.
     */
    static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
