package com.veldatia.secret;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldatia.secret.server.ReplacementServer;
import com.veldatia.secret.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Starts the replacement server on 127.0.0.1 and points the app's hosts at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // AppPrefs keeps one preferences object for the process, so each test starts signed out.
        AppPrefs.clear();
        server = ReplacementServer.start().useForApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
