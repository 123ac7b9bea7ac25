package com.veldatia.secret.util;

import android.os.Build;

/**
 * Device facts sent with every request.
 */
public class DeviceUtils {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
