/*
 * Drives RecommendFragment's paging from the list's pull and scroll events, using the pageNum and
 * shouldLoad fields that RecommendLoadCallback updates.
 */
package com.veldatia.secret.fragment;

import me.loody.multirecyclerview.LoadState;
import me.loody.multirecyclerview.OnLoadListenerDefImpl;

/**
 * Pull to refresh starts again from page 1; load more asks for the next page.
 */
class RecommendLoadListener extends OnLoadListenerDefImpl {
    final RecommendFragment fragment;

    RecommendLoadListener(RecommendFragment fragment) {
        // mMultirecyclerview is read here, so build this listener only after the fragment's views
        // are bound.
        super(fragment.mMultirecyclerview);
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Both are reset so that the next reply replaces the list.
        fragment.pageNum = 1;
        fragment.shouldLoad = true;
        fragment.loadRecommend();
    }

    @Override
    public void onLoadMore() {
        if (fragment.shouldLoad) {
            fragment.adapter.setRecyclerViewState(LoadState.STATE_LOADING);
            fragment.loadRecommend();
        }
    }
}
