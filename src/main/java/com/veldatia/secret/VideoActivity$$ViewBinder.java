/*
 * Connects VideoActivity to its layout: bind stores seven views in their fields and attaches click
 * listeners to fl_pause, btn_pause and rl_controller; unbind clears the seven fields.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing from the layout.
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.tv_time_pass, "field 'mTvTimePass'");
    target.mTvTimePass = finder.castView(view, R.id.tv_time_pass, "field 'mTvTimePass'");
    view = finder.findRequiredView(source, R.id.tv_time_total, "field 'mTvTimeTotal'");
    target.mTvTimeTotal = finder.castView(view, R.id.tv_time_total, "field 'mTvTimeTotal'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    target.ll_tool = finder.castView(view, R.id.ll_tool, "field 'll_tool'");
    // fl_pause is both stored and given a click listener, hence the combined description.
    view = finder.findRequiredView(source, R.id.fl_pause, "field 'fl_pause' and method 'onClick'");
    target.fl_pause = finder.castView(view, R.id.fl_pause, "field 'fl_pause'");
    view.setOnClickListener(new VideoPauseOverlayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_loading, "field 'view_loading'");
    // view_loading is a plain View field, so it is assigned without a cast.
    target.view_loading = view;
    // btn_pause and rl_controller are only click targets and have no fields.
    view = finder.findRequiredView(source, R.id.btn_pause, "method 'onClick'");
    view.setOnClickListener(new VideoPauseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_controller, "method 'onClick'");
    view.setOnClickListener(new VideoControllerClickListener(this, target));
  }

  /**
   * Listeners set in bind stay on their views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.mTvTimePass = null;
    target.mTvTimeTotal = null;
    target.mProgressBar = null;
    target.ll_tool = null;
    target.fl_pause = null;
    target.view_loading = null;
  }
}
