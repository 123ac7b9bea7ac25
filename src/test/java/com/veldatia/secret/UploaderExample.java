package com.veldatia.secret;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;

import boohee.lib.uploader.UploadCallback;
import boohee.lib.uploader.UploadConfig;
import boohee.lib.uploader.Uploader;
import boohee.lib.uploader.model.LocalPhoto;

import com.veldatia.secret.api.AccountApi;
import com.veldatia.secret.model.LoginUser;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * The uploader example (see the README): a caller of the uploader library. The replacement server
 * starts before the app does, so App's own start-up (UploadConfig.init, setCredentials) reaches
 * it; the example signs in with the server's demo account through the app's login call, makes two
 * JPEG photos in the app's cache dir (one above UploadConfig.sizeLimit, which the library
 * compresses), uploads them and prints each callback as it comes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploaderExample extends ServerTestBase {

    @Test
    public void upload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the app's login does with the reply (LoginHelper.handleLogin), less its screens.
        AccountApi.login("demo", "123456", app, new JsonResponseHandler(app) {
            @Override
            public void onJsonObject(JSONObject response) {
                LoginUser user = LoginUser.parseLoginUser(response);
                AppPrefs.setToken(user.token);
                AppPrefs.setUserKey(user.user_key);
                // The wait below relies on onLogin filling UploadConfig.token from what was just
                // stored.
                App.getInstance().onLogin();
            }
        });
        // The login reply is delivered through the main looper, so run pumps it until the token is
        // set.
        run(() -> !TextUtils.isEmpty(UploadConfig.token));
        System.out.println("signed in: user_key " + UploadConfig.userKey + ", sizeLimit " + UploadConfig.sizeLimit);

        // The small photo is a plain gradient. The large one has full noise in every channel
        // across 1,920,000 pixels, so its JPEG comes out above the size limit.
        String[] paths = {jpeg(app, "small.jpg", 640, 480, 0).getPath(), jpeg(app, "large.jpg", 1200, 1600, 255).getPath()};
        for (String path : paths) {
            System.out.println("file: " + path + ", " + new File(path).length() + " bytes");
        }
        // A one-element array, so the anonymous callback can set the flag the test waits on.
        boolean[] done = new boolean[1];
        Uploader.uploadFiles("photos", paths, new UploadCallback() {
            public void onStart() {
                System.out.println("onStart");
            }

            public void onProgress(int progress) {
                System.out.println("onProgress " + progress);
            }

            public void onSuccess(List<LocalPhoto> photos) {
                System.out.println("onSuccess");
                for (LocalPhoto photo : photos) {
                    // The exif key is the key the server stored the uploaded bytes under.
                    String key = photo.exif.optString("key");
                    System.out.println("  " + new File(photo.path).getName() + " " + photo.width + "x" + photo.height
                            + ", exif " + photo.exif + ", " + server.uploads.get(key).length + " bytes uploaded");
                }
                done[0] = true;
            }

            public void onError(String error) {
                System.out.println("onError " + error);
                done[0] = true;
            }
        });
        run(() -> done[0]);
    }

    /** A JPEG of a colour gradient, with as much noise in each channel as given (0 to 255). */
    static File jpeg(Context context, String name, int width, int height, int noise) throws Exception {
        // A fixed seed gives the same file for the same arguments on every run. Three draws are
        // made per pixel even when noise is 0.
        Random random = new Random(1);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Red follows x and green follows y: at x = 320 of width 640 the red base is 320 * 255
            // / 640 = 127. Noise wraps modulo 256, so a base of 200 plus a draw of 100 gives 44.
            // Blue is noise alone, so it is 0 when noise is 0.
            pixels[i] = Color.rgb((i % width * 255 / width + random.nextInt(noise + 1)) % 256,
                    (i / width * 255 / height + random.nextInt(noise + 1)) % 256, random.nextInt(noise + 1));
        }
        // Calling again with the same name overwrites the earlier file in the cache dir.
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    static void run(BooleanSupplier done) throws InterruptedException {
        // Up to 800 passes of 25 ms, about twenty seconds. The condition is checked first, so one
        // that already holds returns without sleeping.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // idle() runs what is already due on the main looper without moving its clock on.
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
