package boohee.lib.uploader.boohee;

import boohee.lib.uploader.UploadConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Names and authorises uploads to the cloud store. Its upload tokens are signed with the store
 * account's keys, which the app does not hold here: the session token is handed on instead, the
 * store refuses it, and the worker falls back to the status server's upload.
 */
public class UploadAuth {

    /**
     * The key has the form folder/yyyyMMdd/random-uuid.jpg. Locale.US keeps the digits ASCII, and
     * the date follows the device's time zone.
     */
    public static String buildKey(String folder) {
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return folder + "/" + date + "/" + UUID.randomUUID() + ".jpg";
    }

    /**
     * The token is read from UploadConfig on each call, so later changes to it show up here.
     */
    public static String getToken() {
        return UploadConfig.token;
    }
}
