/*
 * Pull-to-refresh hook for the favourites list; each refresh gesture goes straight to the
 * fragment's reloadGoods.
 */
package com.veldatia.secret.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class GoodsFavRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewGoodsFavFragment fragment;

    GoodsFavRefreshListener(NewGoodsFavFragment newGoodsFavFragment) {
        this.fragment = newGoodsFavFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.reloadGoods();
    }
}
