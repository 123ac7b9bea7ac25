package com.veldatia.secret.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh; it sets the spinner itself, then reloads the adverts and goods.
 */
class TM25RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TM25Fragment fragment;

    TM25RefreshListener(TM25Fragment tM25Fragment) {
        this.fragment = tM25Fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.mSwipeRefreshLayout.setRefreshing(true);
        this.fragment.loadModel25();
    }
}
