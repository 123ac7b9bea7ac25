/*
 * Forwards a pull on the story pager to StoryFragment.refresh, so the pager's pull-to-refresh
 * gesture reloads the fragment's stories.
 */
package com.veldatia.secret.fragment;

import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the story pager reloads the stories.
 */
class StoryRefreshListener implements PullToRefreshBase.OnRefreshListener<ViewPager> {
    final StoryFragment fragment;

    StoryRefreshListener(StoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ViewPager> refreshView) {
        fragment.refresh();
    }
}
