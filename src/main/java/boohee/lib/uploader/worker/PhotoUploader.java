/*
 * Sends fallback photo uploads to a status server through one shared AsyncHttpClient. upload first
 * checks the network and the three credentials from UploadConfig. If a check fails, it calls the
 * handler's onFailure directly on the calling thread, with status -1 and an Exception with an
 * empty message. Otherwise PhotoUploadTask prepares and posts the request.
 */
package boohee.lib.uploader.worker;

import android.text.TextUtils;

import boohee.lib.uploader.UploadConfig;
import boohee.lib.uploader.model.LocalPhoto;
import boohee.lib.uploader.utils.DeviceUtils;
import boohee.lib.uploader.utils.EnvHelper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class PhotoUploader {
    private static final String BASE_URL = "https://status.example";
    private static final String EMPTY = "";
    static final String PHOTO_UPLOAD_PATH = "/api/v1/local_photos.json";
    static AsyncHttpClient client = new AsyncHttpClient();

    static String buildUrl(String path) {
        // In debug mode the host is EMPTY, so only the path is returned; otherwise the system
        // property secret.host.status, when set, replaces BASE_URL in front of the path.
        if (UploadConfig.debug) {
            return EMPTY + path;
        }
        return System.getProperty("secret.host.status", BASE_URL) + path;
    }

    static void addCommonParams(RequestParams params) {
        if (params != null) {
            params.put("app_version", UploadConfig.appVersion);
            params.put("app_device", "Android");
            // Sent as one string: the OS version, then _Model_, then the phone model.
            params.put("os_version", DeviceUtils.getOsVersion() + "_Model_" + DeviceUtils.getPhoneModel());
            params.put("token", UploadConfig.token);
            params.put("user_key", UploadConfig.userKey);
        }
    }

    public static void upload(LocalPhoto photo, AsyncHttpResponseHandler handler) {
        if (EnvHelper.isNetworkAvailable(UploadConfig.context)) {
            if (TextUtils.isEmpty(UploadConfig.userKey) || TextUtils.isEmpty(UploadConfig.token) ||
                    TextUtils.isEmpty(UploadConfig.appVersion)) {
                handler.onFailure(-1, null, null, new Exception(""));
            } else {
                new PhotoUploadTask(photo, handler).execute();
            }
        } else {
            handler.onFailure(-1, null, null, new Exception(""));
        }
    }
}
