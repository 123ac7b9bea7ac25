/*
 * Debounced click handler created with StoryDetailActivity$$ViewBinder; doClick passes the tapped
 * view to StoryDetailActivity.onClick, and the ButterKnife base class filters out rapid repeat
 * taps first.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoryDetailCommentClickListener extends DebouncingOnClickListener {
    final StoryDetailActivity$$ViewBinder binder;
    final StoryDetailActivity activity;

    StoryDetailCommentClickListener(StoryDetailActivity$$ViewBinder binder, StoryDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
