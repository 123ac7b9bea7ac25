/*
 * Looks up the download screen's views by id and stores them in the activity's fields. The
 * download and pause/start buttons get debouncing click listeners that call the activity's
 * onClick, and the root area gets a long-click listener. bind has to run before any of those
 * fields are read. unbind nulls every stored field but leaves the listeners already set on the
 * views.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class DownloadVideoActivity$$ViewBinder<T extends com.veldatia.secret.DownloadVideoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.iv_video = finder.castView(finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'"), R.id.iv_video, "field 'iv_video'");
    target.mTvDownloadPersize = finder.castView(finder.findRequiredView(source, R.id.tv_download_persize, "field 'mTvDownloadPersize'"), R.id.tv_download_persize, "field 'mTvDownloadPersize'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.mTvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
    target.mProgressbar = finder.castView(finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'"), R.id.progressbar, "field 'mProgressbar'");
    // One lookup serves both the field and the click listener, so the button that is stored is the
    // same one that reports taps.
    view = finder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload' and method 'onClick'");
    target.mBtnDownload = finder.castView(view, R.id.btn_download, "field 'mBtnDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the download button, it sends its taps to the same onClick, which tells the two apart
    // by view id.
    view = finder.findRequiredView(source, R.id.btn_pause_start, "field 'mBtnPauseStart' and method 'onClick'");
    target.mBtnPauseStart = finder.castView(view, R.id.btn_pause_start, "field 'mBtnPauseStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPauseStart = finder.castView(finder.findRequiredView(source, R.id.rl_pause_start, "field 'mRlPauseStart'"), R.id.rl_pause_start, "field 'mRlPauseStart'");
    target.ll_content = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'll_content'"), R.id.ll_content, "field 'll_content'");
    target.ll_no_video = finder.castView(finder.findRequiredView(source, R.id.ll_no_video, "field 'll_no_video'"), R.id.ll_no_video, "field 'll_no_video'");
    // The root area is only wired for long clicks and is not stored. The activity's return value
    // is passed back, which decides whether the press is consumed.
    view = finder.findRequiredView(source, R.id.ll_root_video, "method 'onLongClick'");
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_video = null;
    target.mTvDownloadPersize = null;
    target.tv_name = null;
    target.mTvStatus = null;
    target.mProgressbar = null;
    target.mBtnDownload = null;
    target.mBtnPauseStart = null;
    target.mRlPauseStart = null;
    target.ll_content = null;
    target.ll_no_video = null;
  }
}
