package com.veldatia.secret;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldatia.secret.server.ReplacementServer;
import com.veldatia.secret.util.AppPrefs;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Starts the replacement server on 127.0.0.1 and points the app's hosts at it before the
 * Application is created (Robolectric runs @BeforeClass and @After before the next test's
 * App.onCreate), so that App's own start-up reaches it. Each test gets a new server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /**
     * Replaced after every test by nextServer, so tests must read this field each time rather than
     * keep their own copy.
     */
    protected static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // useForApp has to run here, before the first App.onCreate, so that the app's start-up
        // calls reach this server.
        server = ReplacementServer.start().useForApp();
    }

    @Before
    public void signOut() throws Exception {
        // AppPrefs keeps one preferences object for the process, so each test starts signed out.
        AppPrefs.clear();
        // Butter Knife re-enables clicks from a posted runnable that a finished test may leave
        // unrun.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target.
        enabled.setBoolean(null, true);
    }

    @After
    public void nextServer() throws Exception {
        // A test may already have stopped the server to cut the connection; a new one is started
        // either way, so the next App start-up has a host.
        server.stop();
        server = ReplacementServer.start().useForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs in as the server's demo account, as a returning user is. */
    protected void signIn() throws Exception {
        // Logs in directly over HTTP, not through the app, so only the token and user key saved to
        // AppPrefs below carry the sign-in.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/api/v1/users/login").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write("{\"login\":\"demo\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        JSONObject json = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        AppPrefs.setToken(json.getString("token"));
        AppPrefs.setUserKey(json.getJSONObject("user").getString("user_key"));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms make the ten seconds. Idling after each sleep runs the callbacks
        // that network threads posted to the main looper.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that becomes true on the last idle
        // still passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
