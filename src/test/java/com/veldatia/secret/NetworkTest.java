/*
 * Tests the app's network layer against the local server that ServerTestBase starts for each test.
 * The start-up and weight calls go through real HTTP requests. The response handler's parsing and
 * error paths are driven directly with made-up bodies and a VolleyError. Recorder subclasses
 * JsonResponseHandler and keeps every value its callbacks receive. Answers arrive asynchronously
 * on the main looper, so tests use await until dispatchResult has run before they assert.
 */
package com.veldatia.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.veldatia.secret.api.StartUpApi;
import com.veldatia.secret.api.WeightApi;
import com.veldatia.secret.model.GoodsArgument;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class NetworkTest extends ServerTestBase {

    /** Records what JsonResponseHandler hands on. */
    static class Recorder extends JsonResponseHandler {
        final List<JSONObject> objects = new ArrayList<>();
        final List<String> raw = new ArrayList<>();
        String error;
        int errorCode;
        boolean hasErrors;
        /**
         * Counts dispatchResult calls. Network tests wait for it to pass zero. The direct-call
         * tests expect exactly 1, which shows a raw, failed or parsed response is each dispatched
         * once.
         */
        int dispatched;

        Recorder() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onRawResponse(String response) {
            raw.add(response);
        }

        @Override
        public void onJsonObject(JSONObject response) {
            objects.add(response);
        }

        @Override
        public void onErrorDetails(String errMsg, boolean hasErrors, int errorCode) {
            this.error = errMsg;
            this.hasErrors = hasErrors;
            this.errorCode = errorCode;
        }

        @Override
        public void dispatchResult() {
            dispatched++;
        }
    }

    @Test
    public void startUpReadsTheSplashUrlFromTheStatusHost() throws Exception {
        Recorder r = new Recorder();
        StartUpApi.startUp(RuntimeEnvironment.getApplication(), r);
        await(() -> r.dispatched > 0);
        // The expected address is built from the current server's base URL because every test runs
        // against a freshly started server.
        assertEquals(server.baseUrl() + "/images/start_up.png", r.objects.get(0).getString("start_up_url"));
        assertTrue(server.log.contains("GET /api/v1/app_square/start_up"));
    }

    @Test
    public void weightsAreSavedAndListedPerUserOnTheRecordHost() throws Exception {
        // signOut cleared AppPrefs before the test, so the weight calls need a token and user key
        // set here to be sent as a signed-in user.
        AppPrefs.setToken("t1");
        AppPrefs.setUserKey("u1");
        Recorder saved = new Recorder();
        WeightApi.addWeight("62.5", "2026-12-01", null, RuntimeEnvironment.getApplication(), saved);
        await(() -> saved.dispatched > 0);
        Recorder month = new Recorder();
        WeightApi.getMonthlyWeights("202612", RuntimeEnvironment.getApplication(), month);
        await(() -> month.dispatched > 0);
        assertEquals("62.5", month.objects.get(0).getJSONArray("records").getJSONObject(0).getString("weight"));

        // Only the user key changes and the token stays the same. No latest record comes back, so
        // the weights stored for u1 are not visible to u2.
        AppPrefs.setUserKey("u2");
        Recorder other = new Recorder();
        WeightApi.getLatestWeight(RuntimeEnvironment.getApplication(), other);
        await(() -> other.dispatched > 0);
        assertFalse(other.objects.get(0).has("record"));
    }

    @Test
    public void serverErrorsReachTheHandlerWithTheirCode() throws Exception {
        Recorder r = new Recorder();
        // An empty weight is refused by the server. The handler must pass on the 422 status and
        // the server's message, and also show that message as a toast.
        WeightApi.addWeight("", "2026-12-01", null, RuntimeEnvironment.getApplication(), r);
        await(() -> r.dispatched > 0);
        assertTrue(r.hasErrors);
        assertEquals(422, r.errorCode);
        assertEquals("体重和日期不能为空", r.error);
        assertEquals("体重和日期不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorsInASuccessfulBodyCountAsAFailure() {
        Recorder r = new Recorder();
        // The spaces around the body do not stop it from being parsed. Because the body holds an
        // errors array, it counts as a failure even without an HTTP error: nothing reaches
        // onJsonObject and the message is toasted.
        r.handleResponse(" {\"errors\":[{\"message\":\"此手机号已与其他账号绑定\",\"code\":107}]} ");
        assertTrue(r.objects.isEmpty());
        assertEquals(1, r.dispatched);
        assertEquals("此手机号已与其他账号绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nonJsonBodiesOnlyReachTheRawCallback() {
        Recorder r = new Recorder();
        // A body that is not JSON goes only to onRawResponse. dispatchResult still runs once, so
        // callers waiting on dispatch are released.
        r.handleResponse("<html>busy</html>");
        assertEquals("<html>busy</html>", r.raw.get(0));
        assertTrue(r.objects.isEmpty());
        assertEquals(1, r.dispatched);
    }

    @Test
    public void aJsonArrayOfObjectsBecomesAList() throws Exception {
        // Each element of the array is mapped to a GoodsArgument; the name field is read back from
        // the first one.
        List<GoodsArgument> list = JsonUtils.fromJsonArrayObject(new JSONArray("[{\"code\":\"c1\",\"name\":\"巧克力\"}]"), GoodsArgument.class);
        assertEquals("巧克力", list.get(0).name);
    }

    @Test
    public void anHttpErrorWithoutErrorsShowsItsStatus() {
        Recorder r = new Recorder();
        // The 404 body is an empty object with no errors array. hasErrors therefore stays false,
        // and the message shown is built from the status code instead.
        r.onErrorResponse(new VolleyError(new NetworkResponse(404, "{}".getBytes(StandardCharsets.UTF_8), false, 0, new ArrayList<>())));
        assertFalse(r.hasErrors);
        assertEquals("请求不合法~ 错误代码: 404", r.error);
        assertEquals(1, r.dispatched);
    }
}
