/*
 * Fills the seven view fields of VideoDownloadAdapter.ViewHolder from the row passed as source,
 * and unbind sets the same seven fields back to null. The holder's constructor triggers this once
 * for each inflated row. getView and updateButtons then read these fields, so every id here must
 * exist in R.layout.item_video, or binding fails before the holder is tagged on the row.
 */
package com.veldatia.secret.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class VideoDownloadAdapter$ViewHolder$$ViewBinder<T extends VideoDownloadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_download_persize, "field 'mTvDownloadPersize'");
    target.mTvDownloadPersize = finder.castView(view, R.id.tv_download_persize, "field 'mTvDownloadPersize'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    // The field is a ProgressWheel, so the view with this id must be one, or the assignment fails
    // with the quoted field name.
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
    view = finder.findRequiredView(source, R.id.btn_download, "field 'mBtnDownload'");
    target.mBtnDownload = finder.castView(view, R.id.btn_download, "field 'mBtnDownload'");
    view = finder.findRequiredView(source, R.id.btn_pause_start, "field 'mBtnPauseStart'");
    target.mBtnPauseStart = finder.castView(view, R.id.btn_pause_start, "field 'mBtnPauseStart'");
    view = finder.findRequiredView(source, R.id.rl_pause_start, "field 'mRlPauseStart'");
    target.mRlPauseStart = finder.castView(view, R.id.rl_pause_start, "field 'mRlPauseStart'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvDownloadPersize = null;
    target.mTvStatus = null;
    target.mProgressbar = null;
    target.mBtnDownload = null;
    target.mBtnPauseStart = null;
    target.mRlPauseStart = null;
  }
}
