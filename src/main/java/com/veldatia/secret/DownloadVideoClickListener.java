/*
 * Sends clicks on the download-video screen's controls into DownloadVideoActivity.onClick. The
 * ButterKnife debouncing base class drops quick repeat taps.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadVideoClickListener extends DebouncingOnClickListener {
  final DownloadVideoActivity$$ViewBinder binder;

  final DownloadVideoActivity activity;

  DownloadVideoClickListener(DownloadVideoActivity$$ViewBinder binder,
      DownloadVideoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
