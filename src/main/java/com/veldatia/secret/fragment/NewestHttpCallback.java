/*
 * Handles the response to NewestFragment's list requests. A parsed JSON object goes to
 * handleResponse. dispatchResult clears pendingLoad, stops the spinner, and picks the list or the
 * connection-failed view, wiring that view's button to the fragment. showToast turns off
 * load-more, sets loadFailed, adds a footer and shows arrowView. NewestLoadMoreListener,
 * NewestTouchBlocker and NewestRetryClickListener read the same fragment fields.
 */
package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Newest-list callback; on success it clears autoRefresh before handling the response.
 */
class NewestHttpCallback extends JsonResponseHandler {
    final NewestFragment fragment;

    NewestHttpCallback(NewestFragment newestFragment, Context context) {
        super(context);
        this.fragment = newestFragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        this.fragment.autoRefresh = false;
        this.fragment.handleResponse(jSONObject);
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // When the fragment is detached or has no adapter yet, only the base handling runs.
        if (this.fragment.isDetached() || this.fragment.adapter == null) {
            return;
        }
        // Clearing pendingLoad ends NewestTouchBlocker's blocking of touches.
        if (this.fragment.pendingLoad) {
            this.fragment.pendingLoad = false;
        }
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        // No items in the adapter means the list is hidden and the failure view is shown.
        if (this.fragment.adapter.getData().size() == 0) {
            this.fragment.mSwipeRefreshLayout.setVisibility(View.GONE);
            this.fragment.vs_connect_failed.setVisibility(View.VISIBLE);
            // This check passes right after the line above, so the btn_connect_failed button gets
            // the fragment as its click listener.
            if (this.fragment.vs_connect_failed.getVisibility() == View.VISIBLE) {
                this.fragment.getView().findViewById(R.id.btn_connect_failed).setOnClickListener(this.fragment);
                return;
            }
            return;
        }
        this.fragment.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        this.fragment.vs_connect_failed.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String str) {
        super.showToast(str);
        if (!this.fragment.isDetached() && this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataChangedAfterLoadMore(false);
            // loadFailed lets NewestRetryClickListener call refresh.
            this.fragment.loadFailed = true;
            // A footer is added only if none exists, so repeated failures add just one.
            if (this.fragment.adapter.getFooterViewsCount() == 0) {
                this.fragment.adapter.addFooterView(this.fragment.createFooterView());
            }
            this.fragment.tipText.setText("网络不好，点击重试~");
            // Of the list callbacks here, only this one also reveals arrowView on failure.
            this.fragment.arrowView.setVisibility(View.VISIBLE);
        }
    }
}
