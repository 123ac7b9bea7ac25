/*
 * After a JSON response to an unlike request, flips the comment's liked flag, restores the plain
 * icon and takes one from the like count. The count is decremented before the check, so a count of
 * 0 becomes -1 on the comment while the row shows 0.
 */
package com.veldatia.secret.adapter;

import android.content.Context;

import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class UnlikeCallback extends JsonResponseHandler {
    final CommentLikeClickListener listener;

    UnlikeCallback(CommentLikeClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onJsonObject(JSONObject response) {
        super.onJsonObject(response);
        listener.comment.liked = !listener.comment.liked;
        listener.likeIcon.setBackgroundResource(R.drawable.ic_like_list);
        listener.countView.setText(--listener.comment.like_count < 0 ? "0" : (listener.comment.like_count + ""));
    }
}
