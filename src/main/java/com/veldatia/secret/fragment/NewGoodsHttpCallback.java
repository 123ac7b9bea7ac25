/*
 * Handles the response to NewGoodsFragment's list requests. A parsed JSON object goes to
 * handleResponse. dispatchResult clears loading, stops the spinner, and shows either the list or
 * the connection-failed view, giving that view's button the fragment as its click listener.
 * showToast turns off load-more and sets loadFailed, which NewGoodsRetryClickListener checks.
 * dispatchResult and showToast both do nothing once the fragment is detached or has no adapter.
 */
package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class NewGoodsHttpCallback extends JsonResponseHandler {
    final NewGoodsFragment fragment;

    NewGoodsHttpCallback(NewGoodsFragment newGoodsFragment, Context context) {
        super(context);
        this.fragment = newGoodsFragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        this.fragment.handleResponse(jSONObject);
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        if (this.fragment.isDetached() || this.fragment.adapter == null) {
            return;
        }
        // Clearing loading lets NewGoodsTouchBlocker pass touches through again.
        if (this.fragment.loading) {
            this.fragment.loading = false;
        }
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        // An adapter holding no items is shown as a failed connection, whatever the response was.
        if (this.fragment.adapter.getData().size() == 0) {
            this.fragment.mSwipeRefreshLayout.setVisibility(View.GONE);
            this.fragment.vs_connect_failed.setVisibility(View.VISIBLE);
            // The line above has just set VISIBLE, so this check passes and the btn_connect_failed
            // button in the fragment's view gets the fragment as its listener.
            if (this.fragment.vs_connect_failed.getVisibility() == View.VISIBLE) {
                this.fragment.getView().findViewById(R.id.btn_connect_failed).setOnClickListener(this.fragment);
                return;
            }
            return;
        }
        // With items present, the list is shown and the failure view is hidden.
        this.fragment.mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        this.fragment.vs_connect_failed.setVisibility(View.GONE);
    }

    /**
     * Failure: it disables load-more, marks loadFailed, and shows one retry footer.
     */
    @Override
    public void showToast(String str) {
        super.showToast(str);
        if (!this.fragment.isDetached() && this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataChangedAfterLoadMore(false);
            // loadFailed lets the footer's retry click call the fragment's retry.
            this.fragment.loadFailed = true;
            if (this.fragment.adapter.getFooterViewsCount() == 0) {
                this.fragment.adapter.addFooterView(this.fragment.createFooterView());
            }
            this.fragment.tipText.setText("网络不好，点击重试~");
        }
    }
}
