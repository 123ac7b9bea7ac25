/*
 * Passes long presses on a download screen view to the activity's onLongClick and returns its
 * result.
 */
package com.veldatia.secret;

import android.view.View;

class DownloadVideoLongClickListener implements View.OnLongClickListener {
    final DownloadVideoActivity$$ViewBinder binder;
    final DownloadVideoActivity activity;

    DownloadVideoLongClickListener(DownloadVideoActivity$$ViewBinder viewBinder, DownloadVideoActivity downloadVideoActivity) {
        this.binder = viewBinder;
        this.activity = downloadVideoActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Under Android's contract, returning true consumes the long press, so the normal click
        // does not also fire.
        return this.activity.onLongClick(view);
    }
}
