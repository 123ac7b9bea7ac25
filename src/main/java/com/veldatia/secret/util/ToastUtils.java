package com.veldatia.secret.util;

import android.widget.Toast;

import com.veldatia.secret.App;

/**
 * Toast工具类
 */

public class ToastUtils {

    /**
     * Uses the application context, so these helpers can be called without an activity.
     */
    public static void showShortToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToastById(int resId) {
        Toast.makeText(App.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToastById(int resId) {
        Toast.makeText(App.getInstance(), resId, Toast.LENGTH_LONG).show();
    }
}
