package com.veldatia.secret.util;

import android.support.v4.app.FragmentActivity;

import com.veldatia.secret.BaseActivity;

/**
 * Shows the screen's loading indicator; BaseActivity.hideLoading takes it away.
 */
public class LoadingDialog {

    public static void show(FragmentActivity activity) {
        // Activities that are not a BaseActivity show nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }
}
