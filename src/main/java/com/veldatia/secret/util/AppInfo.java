/*
 * Reads the installed package's version name and version code through the application context's
 * package manager, and passes the stored user key and token through from AppPrefs.
 */
package com.veldatia.secret.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.veldatia.secret.App;

public class AppInfo {
    static final String TAG = AppInfo.class.getSimpleName();

    // 版本号
    public static String getVersionName() {
        // Stays null if the package lookup, or getting the package manager itself, throws, so
        // callers must handle a null name.
        String version = null;
        try {
            PackageManager packageManager = App.getContext().getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(App.getContext().getPackageName(), 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    // versionCode
    public static int getVersionCode() {
        // Falls back to 0 when either step fails; the outer catch covers exceptions raised while
        // obtaining the package manager.
        int versionCode = 0;
        try {
            PackageManager packageManager = App.getContext().getPackageManager();

            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(App.getContext().getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Reads through to AppPrefs on every call; nothing is cached here.
     */
    public static String getKey() {
        return AppPrefs.getUserKey();
    }

    public static String getToken() {
        return AppPrefs.getToken();
    }
}
