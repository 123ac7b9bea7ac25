/*
 * Load-more hook for NewGoodsFragment: it starts at most one request per page value and delays the
 * load by 500 ms.
 */
package com.veldatia.secret.fragment;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;

class NewGoodsLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final NewGoodsFragment fragment;

    NewGoodsLoadMoreListener(NewGoodsFragment newGoodsFragment) {
        this.fragment = newGoodsFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // It goes ahead only when page is past requestPage, e.g. page 2 after requestPage 1; a
        // repeat trigger for page 2 is ignored.
        if (this.fragment.page > this.fragment.requestPage) {
            this.fragment.requestPage = this.fragment.page;
            // loading stays true, and touches stay blocked, until
            // NewGoodsHttpCallback.dispatchResult clears it.
            this.fragment.loading = true;
            new Handler().postDelayed(new NewGoodsLoadMoreDelayTask(this), 500);
        }
    }
}
