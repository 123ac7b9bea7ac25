/*
 * Handles a successful comment post. It logs an analytics event, parses the returned comment, puts
 * it at the top of the list, hides the keyboard and clears the input.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.model.Comment;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.util.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

class CommentSendCallback extends JsonResponseHandler {
    final CommentActivity activity;

    CommentSendCallback(CommentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        MobclickAgent.onEvent(activity.context, "send_comment");
        // A missing or unparsable "comment" object yields null. In that case the list is left
        // alone and the typed text is kept.
        Comment comment = JsonUtils.fromJsonObject(responseJson.optJSONObject("comment"),
                Comment.class);
        if (comment != null) {
            // Index 0 places the new comment first, above all loaded comments.
            activity.adapter.add(0, comment);
            activity.adapter.addFooterView(null);
            activity.adapter.notifyDataChangedAfterLoadMore(true);
            KeyboardUtils.hideKeyboard(activity.context, activity.mEtComment);
            activity.mEtComment.setText("");
        }
    }
}
