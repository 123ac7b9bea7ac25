/*
 * Handles the response to NewGoodsFavFragment's favourites-list requests and writes the fragment's
 * fields directly. A parsed JSON object clears autoRefresh and goes to handleGoodsResponse.
 * dispatchResult clears isLoading, stops the spinner, and shows either the list or the
 * connection-failed view. showToast turns off load-more, sets loadFailed and adds a footer.
 * dispatchResult and showToast both return early once the fragment is detached or has no adapter
 * yet.
 */
package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class GoodsFavHttpCallback extends JsonResponseHandler {
    final NewGoodsFavFragment fragment;

    GoodsFavHttpCallback(NewGoodsFavFragment newGoodsFavFragment, Context context) {
        super(context);
        this.fragment = newGoodsFavFragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        this.fragment.autoRefresh = false;
        this.fragment.handleGoodsResponse(jSONObject);
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // A detached fragment or an adapter not yet built means no views are touched.
        if (this.fragment.isDetached() || this.fragment.goodsAdapter == null) {
            return;
        }
        // Clearing isLoading lets GoodsFavTouchBlocker pass touches through again.
        if (this.fragment.isLoading) {
            this.fragment.isLoading = false;
        }
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        // With no items, the list is hidden and the connection-failed view is shown.
        if (this.fragment.goodsAdapter.getData().size() == 0) {
            this.fragment.mSwipeRefreshLayout.setVisibility(View.GONE);
            this.fragment.vs_connect_failed.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        this.fragment.vs_connect_failed.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String str) {
        super.showToast(str);
        if (!this.fragment.isDetached() && this.fragment.goodsAdapter != null) {
            // Passing false tells the adapter that no further page follows, so load-more stops.
            this.fragment.goodsAdapter.notifyDataChangedAfterLoadMore(false);
            // loadFailed is the flag GoodsFavRetryClickListener checks before it reloads.
            this.fragment.loadFailed = true;
            // Adding a footer only when none exists keeps repeated failures from stacking footers.
            if (this.fragment.goodsAdapter.getFooterViewsCount() == 0) {
                this.fragment.goodsAdapter.addFooterView(this.fragment.createGameOverView());
            }
            this.fragment.tipText.setText("网络不好，点击重试~");
        }
    }
}
