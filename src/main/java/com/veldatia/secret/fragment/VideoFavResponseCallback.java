package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Handles the favourite-videos response and updates the list, empty view and footer.
 */
class VideoFavResponseCallback extends JsonResponseHandler {
    final VideoFavFragment fragment;

    VideoFavResponseCallback(VideoFavFragment videoFavFragment, Context context) {
        super(context);
        this.fragment = videoFavFragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        // Clearing autoRefresh happens before showVideos consumes the data.
        this.fragment.autoRefresh = false;
        this.fragment.showVideos(jSONObject);
    }

    /**
     * Runs after either outcome; an empty adapter hides the list and shows the connection-failed
     * view.
     */
    @Override
    public void dispatchResult() {
        super.dispatchResult();
        if (!this.fragment.isDetached() && this.fragment.adapter != null) {
            if (this.fragment.loading) {
                // Clearing loading here re-enables touches blocked by VideoFavTouchListener.
                this.fragment.loading = false;
            }
            this.fragment.mSwipeRefreshLayout.setRefreshing(false);
            if (this.fragment.adapter.getData().size() == 0) {
                this.fragment.mSwipeRefreshLayout.setVisibility(View.GONE);
                this.fragment.vs_connect_failed.setVisibility(View.VISIBLE);
                return;
            }
            this.fragment.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            this.fragment.vs_connect_failed.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String str) {
        super.showToast(str);
        // On error, stops further load-more, marks the footer retryable and adds it only if no
        // footer exists yet.
        if (!this.fragment.isDetached() && this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataChangedAfterLoadMore(false);
            this.fragment.loadFailed = true;
            if (this.fragment.adapter.getFooterViewsCount() == 0) {
                this.fragment.adapter.addFooterView(this.fragment.getGameOverView());
            }
            this.fragment.tipText.setText("网络不好，点击重试~");
            this.fragment.arrowView.setVisibility(View.VISIBLE);
        }
    }
}
