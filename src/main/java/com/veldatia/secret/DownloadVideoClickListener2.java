/*
 * Sends clicks from a view on the video download screen to the activity's onClick. The butterknife
 * debouncing base drops quick repeat taps first, so one tap triggers one action.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadVideoClickListener2 extends DebouncingOnClickListener {
    final DownloadVideoActivity$$ViewBinder binder;
    final DownloadVideoActivity activity;

    DownloadVideoClickListener2(DownloadVideoActivity$$ViewBinder viewBinder, DownloadVideoActivity downloadVideoActivity) {
        this.binder = viewBinder;
        this.activity = downloadVideoActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through unchanged so the activity can branch on its id.
        this.activity.onClick(view);
    }
}
