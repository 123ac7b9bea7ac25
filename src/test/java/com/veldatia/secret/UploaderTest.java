package com.veldatia.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import boohee.lib.uploader.UploadCallback;
import boohee.lib.uploader.Uploader;
import boohee.lib.uploader.model.LocalPhoto;

import com.veldatia.secret.util.AppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class UploaderTest extends ServerTestBase {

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

    private File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void aSignedInUploadFallsBackToTheStatusServer() throws Exception {
        AppPrefs.setToken("t1");
        AppPrefs.setUserKey("u1");
        App.getInstance().onLogin();
        File file = photo();
        Recorder r = new Recorder();
        Uploader.uploadFile("weights", file.getPath(), r);
        await(() -> r.events.contains("success") || r.error != null);
        assertEquals("start", r.events.get(0));
        assertTrue(r.events.contains("progress 100"));
        String key = r.photos.get(0).exif.getString("key");
        assertTrue(server.uploads.get(key).length > 0);
    }

    @Test
    public void anUploadWithoutASessionFails() throws Exception {
        App.getInstance().onLogin();
        Recorder r = new Recorder();
        Uploader.uploadFile("weights", photo().getPath(), r);
        await(() -> r.error != null);
        assertTrue(server.uploads.isEmpty());
    }
}
