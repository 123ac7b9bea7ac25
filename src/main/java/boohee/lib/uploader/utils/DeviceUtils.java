package boohee.lib.uploader.utils;

import android.os.Build;

/**
 * Each value is read directly from android.os.Build, with no caching or formatting.
 */
public class DeviceUtils {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
