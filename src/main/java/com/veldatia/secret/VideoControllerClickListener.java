/*
 * Debounced click handler created with VideoActivity$$ViewBinder; doClick passes the tapped view
 * to VideoActivity.onClick, and the ButterKnife base class filters out rapid repeat taps first.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoControllerClickListener extends DebouncingOnClickListener {
    final VideoActivity$$ViewBinder binder;
    final VideoActivity activity;

    VideoControllerClickListener(VideoActivity$$ViewBinder binder, VideoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
