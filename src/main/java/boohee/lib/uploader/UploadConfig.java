/*
 * Process-wide settings read at the time of each upload. The context serves network checks and
 * compression, and folder serves the Default upload methods. sizeLimit decides whether a photo is
 * compressed, and it sets the compression target along with the maximum dimensions. debug chooses
 * the server URL, and the three credentials are sent with fallback uploads.
 */
package boohee.lib.uploader;

import android.content.Context;

public class UploadConfig {
    public static String appVersion;
    public static Context context;
    public static boolean debug = false;
    public static String folder = "";
    public static int maxHeight = 800;
    public static int maxWidth = 480;
    public static int sizeLimit = 307200;
    public static String token;
    public static String userKey;

    public static void init(Context context) {
        // Passes the current folder and sizeLimit back in, so only the context changes.
        initWithFolder(context, folder, sizeLimit);
    }

    public static void initWithFolder(Context ctx, String upFolder, int sizeLimit) {
        context = ctx;
        folder = upFolder;
        UploadConfig.sizeLimit = sizeLimit;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setFolder(String upFolder) {
        folder = upFolder;
    }

    public static void setCredentials(String ver, String uk, String t) {
        appVersion = ver;
        userKey = uk;
        token = t;
    }
}
