/*
 * Pull-to-refresh hook for NewestFragment; each gesture calls refresh, the same method the
 * footer's retry click uses.
 */
package com.veldatia.secret.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class NewestRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewestFragment fragment;

    NewestRefreshListener(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refresh();
    }
}
