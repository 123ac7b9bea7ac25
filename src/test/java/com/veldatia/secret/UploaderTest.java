/*
 * Tests the uploader library as the app configures it, against the ServerTestBase server. Recorder
 * keeps each callback as a name in an ordered list, so tests can check the order ("start" first)
 * and detect when the upload ends. The photo is a 1200x1600 JPEG from UploaderExample.jpeg that is
 * larger than UploadConfig.sizeLimit. Before calling the library, each test either sets a session
 * (token and user key in AppPrefs, then App.onLogin) or leaves it out.
 */
package com.veldatia.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.os.Looper;

import boohee.lib.uploader.UploadCallback;
import boohee.lib.uploader.UploadConfig;
import boohee.lib.uploader.Uploader;
import boohee.lib.uploader.model.LocalPhoto;
import boohee.lib.uploader.worker.PhotoUploader;

import com.loopj.android.http.AsyncHttpResponseHandler;

import com.veldatia.secret.util.AppPrefs;

import cz.msebera.android.httpclient.Header;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploaderTest extends ServerTestBase {

    /**
     * Each callback appends a name to events or keeps the last value it was given. onSuccess
     * copies the list into a new ArrayList, so later changes the library makes to its own list
     * don't alter what the test reads.
     */
    static class Recorder implements UploadCallback {
        final List<String> events = new ArrayList<>();
        List<LocalPhoto> photos;
        String error;

        public void onError(String error) {
            this.error = error;
            events.add("error");
        }

        public void onProgress(int progress) {
            events.add("progress " + progress);
        }

        public void onStart() {
            events.add("start");
        }

        public void onSuccess(List<LocalPhoto> list) {
            photos = new ArrayList<>(list);
            events.add("success");
        }
    }

    /** A real JPEG above UploadConfig.sizeLimit, which the library compresses before uploading. */
    private File photo() throws Exception {
        // The fixed seed inside jpeg gives the same file on every run. Full noise in each channel
        // compresses poorly, which is what puts the file above the size limit.
        return UploaderExample.jpeg(RuntimeEnvironment.getApplication(), "photo.jpg", 1200, 1600, 255);
    }

    /**
     * The upload's key comes back in the photo's exif under "key", and server.uploads holds the
     * bytes under that key. The test checks that the file was over the limit, and that the bytes
     * sent are within it, are still a JPEG, and fit maxWidth by maxHeight.
     */
    @Test
    public void aSignedInUploadFallsBackToTheStatusServer() throws Exception {
        AppPrefs.setToken("t1");
        AppPrefs.setUserKey("u1");
        App.getInstance().onLogin();
        File file = photo();
        Recorder r = new Recorder();
        Uploader.uploadFile("weights", file.getPath(), r);
        // Waiting on either outcome ends the wait early on failure. In that case r.photos stays
        // null, so the later get(0) throws instead of asserting.
        await(() -> r.events.contains("success") || r.error != null);
        assertEquals("start", r.events.get(0));
        assertTrue(r.events.contains("progress 100"));
        String key = r.photos.get(0).exif.getString("key");
        byte[] uploaded = server.uploads.get(key);
        assertTrue(file.length() > UploadConfig.sizeLimit && uploaded.length <= UploadConfig.sizeLimit);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header, which fills outMimeType and the dimensions
        // without decoding any pixels.
        BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertTrue(bounds.outWidth <= UploadConfig.maxWidth && bounds.outHeight <= UploadConfig.maxHeight);
    }

    /**
     * No token or user key is set here before onLogin. The test expects the callback to report an
     * error and the server to have stored nothing.
     */
    @Test
    public void anUploadWithoutASessionFails() throws Exception {
        App.getInstance().onLogin();
        Recorder r = new Recorder();
        Uploader.uploadFile("weights", photo().getPath(), r);
        await(() -> r.error != null);
        assertTrue(server.uploads.isEmpty());
    }

    /**
     * A LocalPhoto with no path is passed straight to PhotoUploader. Its failure must reach the
     * handler on the main looper's thread, not on a worker.
     */
    @Test
    public void aPhotoWithoutAPathFailsOnTheCallersThread() throws Exception {
        AppPrefs.setToken("t1");
        AppPrefs.setUserKey("u1");
        App.getInstance().onLogin();
        Thread[] failedOn = new Thread[1];
        PhotoUploader.upload(new LocalPhoto(), new AsyncHttpResponseHandler() {
            public void onSuccess(int status, Header[] headers, byte[] body) {
            }

            public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
                failedOn[0] = Thread.currentThread();
            }
        });
        await(() -> failedOn[0] != null);
        assertEquals(Looper.getMainLooper().getThread(), failedOn[0]);
    }
}
