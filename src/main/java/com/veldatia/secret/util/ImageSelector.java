/*
 * Static entry points that open MultiImageSelector from an Activity or a support Fragment. The
 * shorter overloads fill in defaults (camera on, select mode 1, and a null preselection) and then
 * call the five-argument form of the same host type. That form hands everything to the library,
 * passing callbackId through as the request code.
 */
package com.veldatia.secret.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import me.nereo.multi_image_selector.utils.MultiImageSelector;

public class ImageSelector {

    public static void show(Activity activity, boolean imageCamera, int selectMode, int callbackId) {
        // Passes null as the list of already-selected images.
        show(activity, imageCamera, selectMode, null, callbackId);
    }

    /**
     * 拍照图片选择器
     *
     * @param selectMode    选择模式
     * @param result        已选择
     * @param callbackId    请求码
     */
    public static void show(Activity activity, boolean isImageCamera, int selectMode,
            ArrayList<String> result, int callbackId) {
        MultiImageSelector.show(activity, isImageCamera, selectMode, result, callbackId);
    }

    public static void show(Fragment fragment, boolean imageCamera, int selectMode, int callbackId) {
        show(fragment, imageCamera, selectMode, null, callbackId);
    }

    public static void show(Fragment fragment, boolean isImageCamera, int selectMode,
            ArrayList<String> result, int callbackId) {
        MultiImageSelector.show(fragment, isImageCamera, selectMode, result, callbackId);
    }

    /**
     * Defaults to camera on and select mode 1, with no prior selection.
     */
    public static void show(Activity activity, int callbackId) {
        show(activity, true, 1, callbackId);
    }

    /**
     * Same defaults, but passes the given list as already selected.
     */
    public static void show(Activity activity, ArrayList<String> result, int callbackId) {
        show(activity, true, 1, result, callbackId);
    }

    public static void show(Fragment fragment, int callbackId) {
        show(fragment, true, 1, callbackId);
    }

    public static void show(Fragment fragment, ArrayList<String> result, int callbackId) {
        show(fragment, true, 1, result, callbackId);
    }
}
