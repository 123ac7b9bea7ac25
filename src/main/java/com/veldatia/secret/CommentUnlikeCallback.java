/*
 * Applies a successful unlike to the comment row held by CommentLikeClickListener.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class CommentUnlikeCallback extends JsonResponseHandler {
    final CommentLikeClickListener holder;

    CommentUnlikeCallback(CommentLikeClickListener holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        holder.comment.liked = !holder.comment.liked;
        // The count is decremented first and the display floors it at zero. For example, a
        // like_count of 0 becomes -1 in the model, but the row shows "0".
        holder.likeCountView.setText((--holder.comment.like_count < 0) ? "0" :
                "" + holder.comment.like_count);
        holder.likeIcon.setBackgroundResource(R.drawable.ic_like_list);
    }
}
