/*
 * Checks under Robolectric that ActivityCheckConnect first shows the name "Tina" and a visible
 * progress view without starting anything, and later finishes after starting MainActivity.
 */
package com.lanvadex.tina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTest {

    @Test
    public void showsNameAndProgressThenOpensMainScreen() throws Exception {
        ActivityCheckConnect splash = Robolectric.setupActivity(ActivityCheckConnect.class);
        assertEquals("Tina", ((TextView) splash.findViewById(R.id.appName)).getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progress).getVisibility());
        // Peeking does not consume the started-activity queue, so the later getNextStartedActivity
        // still finds the intent.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        waitFor(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
