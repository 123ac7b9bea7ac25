package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Handles the fitness video response and updates the list, empty view and retry footer.
 */
class FitnessResponseCallback extends JsonResponseHandler {
    final FitnessFragment fragment;

    FitnessResponseCallback(FitnessFragment fitnessFragment, Context context) {
        super(context);
        this.fragment = fitnessFragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        // autoRefresh is cleared before the loaded videos are applied.
        this.fragment.autoRefresh = false;
        this.fragment.onVideosLoaded(jSONObject);
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        if (!this.fragment.isDetached() && this.fragment.adapter != null) {
            // Clearing isLoading re-enables touches blocked by FitnessTouchListener.
            if (this.fragment.isLoading) {
                this.fragment.isLoading = false;
            }
            this.fragment.mSwipeRefreshLayout.setRefreshing(false);
            if (this.fragment.adapter.getData().size() == 0) {
                this.fragment.mSwipeRefreshLayout.setVisibility(View.GONE);
                this.fragment.vs_connect_failed.setVisibility(View.VISIBLE);
                // The retry button is bound each time the failed view shows, with the fragment as
                // listener.
                if (this.fragment.vs_connect_failed.getVisibility() == View.VISIBLE) {
                    this.fragment.getView().findViewById(R.id.btn_connect_failed).setOnClickListener(this.fragment);
                    return;
                }
                return;
            }
            this.fragment.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            this.fragment.vs_connect_failed.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String str) {
        super.showToast(str);
        // On error, disables load-more, marks retryable and adds the footer only when none exists.
        if (!this.fragment.isDetached() && this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataChangedAfterLoadMore(false);
            this.fragment.loadFailed = true;
            if (this.fragment.adapter.getFooterViewsCount() == 0) {
                this.fragment.adapter.addFooterView(this.fragment.createFooterView());
            }
            this.fragment.tipText.setText("网络不好，点击重试~");
            this.fragment.arrowImage.setVisibility(View.VISIBLE);
        }
    }
}
