/*
 * Pull-to-refresh hook for NewGoodsFragment; each gesture calls retry, the same method the
 * footer's retry click uses.
 */
package com.veldatia.secret.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class NewGoodsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewGoodsFragment fragment;

    NewGoodsRefreshListener(NewGoodsFragment newGoodsFragment) {
        this.fragment = newGoodsFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.retry();
    }
}
