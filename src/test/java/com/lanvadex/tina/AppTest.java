/*
 * Gives every test a fresh ApiServer and points ApiClient.baseUrl at it, which makes the next
 * getClient call rebuild Retrofit for that server. The server stops after each test. waitFor is
 * how tests let Retrofit callbacks, which are posted to the main looper, actually run.
 */
package com.lanvadex.tina;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Base of the app's tests: the stand-in API server on a free port, and waits on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        ApiClient.baseUrl = server.baseUrl;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping gives the network threads time; idling then runs whatever callbacks they
            // posted before the condition is checked again.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
