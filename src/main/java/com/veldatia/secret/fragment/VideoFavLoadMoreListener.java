package com.veldatia.secret.fragment;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatia.secret.util.DebugLog;

/**
 * Requests the next page only when page has moved past loadedPage, so each page is fetched once.
 */
class VideoFavLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final VideoFavFragment fragment;

    VideoFavLoadMoreListener(VideoFavFragment videoFavFragment) {
        this.fragment = videoFavFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        DebugLog.logDebug("onLoadMoreRequested");
        if (this.fragment.page > this.fragment.loadedPage) {
            this.fragment.loadedPage = this.fragment.page;
            this.fragment.loading = true;
            // The 500 ms delay runs loadMore on the handler of the current thread's looper.
            new Handler().postDelayed(new VideoFavLoadMoreRunnable(this), 500L);
        }
    }
}
