/*
 * Handles one page of RecommendFragment's list reply. onJsonObject merges the recommends and
 * advances pageNum. dispatchResult ends the loading state and chooses between the list and the
 * connect-failed view. It shares pageNum, shouldLoad and recommends with RecommendLoadListener,
 * which resets them on refresh.
 */
package com.veldatia.secret.fragment;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.model.Recommend;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

import java.util.List;

import me.loody.multirecyclerview.LoadState;

/**
 * Adds a page of recommends (page 1 replaces the list); an empty page stops loading more.
 */
class RecommendLoadCallback extends JsonResponseHandler {
    final RecommendFragment fragment;

    RecommendLoadCallback(RecommendFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        List<Recommend> list = JsonUtils.fromJsonArrayField(object, "recommends", Recommend.class);
        // Without the list view the fragment has no screen to update, so the reply is dropped.
        if (fragment.mMultirecyclerview == null) {
            return;
        }
        // The list is cleared before the emptiness check, so an empty first page leaves no items
        // and dispatchResult shows the failed view.
        if (fragment.pageNum == 1) {
            fragment.recommends.clear();
        }
        if (list == null || list.isEmpty()) {
            fragment.shouldLoad = false;
            fragment.adapter.setRecyclerViewState(LoadState.STATE_NO_MORE);
            return;
        }
        fragment.recommends.addAll(list);
        // pageNum advances only on a non-empty page: after page 1 brings items, pageNum is 2 for
        // the next request.
        fragment.pageNum++;
        fragment.adapter.notifyDataChanged();
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        if (fragment.mMultirecyclerview == null) {
            return;
        }
        fragment.mMultirecyclerview.setLoading(false);
        boolean empty = fragment.recommends.isEmpty();
        fragment.mMultirecyclerview.setVisibility(empty ? View.GONE : View.VISIBLE);
        fragment.mFlConnectFailed.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
