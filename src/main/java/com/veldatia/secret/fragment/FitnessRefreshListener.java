package com.veldatia.secret.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh delegates to refresh.
 */
class FitnessRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FitnessFragment fragment;

    FitnessRefreshListener(FitnessFragment fitnessFragment) {
        this.fragment = fitnessFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refresh();
    }
}
