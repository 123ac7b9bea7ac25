/*
 * Routes clicks on the comment screen's bound controls into CommentActivity.onClick. The
 * debouncing base class swallows rapid repeat taps.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentClickListener extends DebouncingOnClickListener {
  final CommentActivity$$ViewBinder binder;

  final CommentActivity activity;

  CommentClickListener(CommentActivity$$ViewBinder binder, CommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
