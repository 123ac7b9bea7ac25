package com.veldatia.secret;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Comment page handler: applies data, always ends refresh, and on error offers a tap-to-retry
 * footer.
 */
class CommentLoadCallback extends JsonResponseHandler {
    final CommentActivity activity;

    CommentLoadCallback(CommentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        // canLoad is cleared before the response is handled, so a follow-up load cannot start
        // meanwhile.
        activity.canLoad = false;
        activity.handleCommentsResponse(responseJson);
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // UI is touched only while the activity is alive and has an adapter.
        if (!activity.context.isFinishing() && activity.adapter != null) {
            if (activity.hasTopComments) {
                // Releases the touch block set in CommentLoadMoreListener.
                activity.hasTopComments = false;
            }
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String resultCause) {
        super.showToast(resultCause);
        if (!activity.context.isFinishing() && activity.adapter != null) {
            activity.adapter.setLoadMoreEnabled(false);
            activity.loadingMore = true;
            // The footer is added only if none exists, so repeated failures leave one retry
            // footer.
            if (activity.adapter.getFooterCount() == 0) {
                activity.adapter.addFooterView(activity.createFooterView());
            }
            activity.tipText.setText("网络不好，点击重试~");
            activity.arrowView.setVisibility(View.VISIBLE);
        }
    }
}
