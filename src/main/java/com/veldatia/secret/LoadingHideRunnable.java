/*
 * Hides the video activity's loading view and then schedules the controls toggle for two seconds
 * later.
 */
package com.veldatia.secret;

import android.os.Handler;
import android.view.View;

class LoadingHideRunnable implements Runnable {
    final VideoPreparedListener preparedListener;

    LoadingHideRunnable(VideoPreparedListener videoPreparedListener) {
        preparedListener = videoPreparedListener;
    }

    @Override
    public void run() {
        preparedListener.activity.view_loading.setVisibility(View.GONE);
        // new Handler() binds to the current thread's Looper, so the toggle runs on this same
        // thread after 2000 ms.
        new Handler().postDelayed(new ControlsToggleRunnable(this), 2000);
    }
}
