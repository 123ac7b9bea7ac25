/*
 * Applies the screen changes after a video delete. It hides the loading indicator, shows a short
 * toast, and swaps the content area for the no-video area.
 */
package com.veldatia.secret;

import android.view.View;

import com.veldatia.secret.util.ToastUtils;

class DownloadVideoDeleteRunnable implements Runnable {
    final DownloadVideoActivity.DeleteVideoTask deleteTask;

    DownloadVideoDeleteRunnable(DownloadVideoActivity.DeleteVideoTask deleteVideoTask) {
        this.deleteTask = deleteVideoTask;
    }

    @Override
    public void run() {
        // The owning activity is reached through the task's activity field.
        this.deleteTask.activity.hideLoading();
        ToastUtils.showShortToast("\u89c6\u9891\u5220\u9664\u6210\u529f");
        // GONE rather than INVISIBLE, so the content no longer takes up layout space while the
        // empty-state view shows.
        this.deleteTask.activity.ll_content.setVisibility(View.GONE);
        this.deleteTask.activity.ll_no_video.setVisibility(View.VISIBLE);
    }
}
