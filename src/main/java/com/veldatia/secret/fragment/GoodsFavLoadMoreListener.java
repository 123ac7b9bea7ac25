/*
 * Load-more hook for the favourites list: it starts at most one request per page value and delays
 * the load by 500 ms.
 */
package com.veldatia.secret.fragment;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;

class GoodsFavLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final NewGoodsFavFragment fragment;

    GoodsFavLoadMoreListener(NewGoodsFavFragment newGoodsFavFragment) {
        this.fragment = newGoodsFavFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // It goes ahead only when page is past requestPage, e.g. page 3 after requestPage 2; a
        // second trigger while page is still 3 is ignored.
        if (this.fragment.page > this.fragment.requestPage) {
            this.fragment.requestPage = this.fragment.page;
            this.fragment.isLoading = true;
            new Handler().postDelayed(new GoodsFavLoadMoreDelayTask(this), 500);
        }
    }
}
