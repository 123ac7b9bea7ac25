package com.veldatia.secret.fragment;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatia.secret.util.DebugLog;

/**
 * Guards on page versus nextPage so one page is requested once.
 */
class FitnessLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final FitnessFragment fragment;

    FitnessLoadMoreListener(FitnessFragment fitnessFragment) {
        this.fragment = fitnessFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        DebugLog.logDebug("onLoadMoreRequested");
        if (this.fragment.page > this.fragment.nextPage) {
            this.fragment.nextPage = this.fragment.page;
            this.fragment.isLoading = true;
            // The 500 ms delay runs loadMore on this thread's looper.
            new Handler().postDelayed(new FitnessLoadMoreRunnable(this), 500L);
        }
    }
}
