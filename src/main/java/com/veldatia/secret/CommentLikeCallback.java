/*
 * Applies a successful like to one comment row through the listener that holds that comment and
 * its views.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class CommentLikeCallback extends JsonResponseHandler {
    final CommentLikeClickListener holder;

    CommentLikeCallback(CommentLikeClickListener holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        // The flag is flipped only after the server accepts the like, so a failed request leaves
        // the row unchanged.
        holder.comment.liked = !holder.comment.liked;
        // Pre-increment updates the model before it is displayed, e.g. a like_count of 4 becomes 5
        // and the row shows "5".
        holder.likeCountView.setText("" + ++holder.comment.like_count);
        holder.likeIcon.setBackgroundResource(R.drawable.ic_like_list_highlight);
    }
}
