/*
 * Handles the response to TM25Fragment's main load. A parsed answer clears autoRefresh and is
 * passed to showAdvertisements, then to showGoodsList. dispatchResult stops the spinner unless the
 * fragment is detached.
 */
package com.veldatia.secret.fragment;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class TM25HttpCallback extends JsonResponseHandler {
    final TM25Fragment fragment;

    TM25HttpCallback(TM25Fragment tM25Fragment, Context context) {
        super(context);
        this.fragment = tM25Fragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        this.fragment.autoRefresh = false;
        this.fragment.showAdvertisements(jSONObject);
        this.fragment.showGoodsList(jSONObject);
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // There is no adapter check and no empty-state view here, unlike the list callbacks.
        if (!this.fragment.isDetached()) {
            this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
