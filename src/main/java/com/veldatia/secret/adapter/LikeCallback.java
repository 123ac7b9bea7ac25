/*
 * After a JSON response to a like request, flips the comment's liked flag, shows the highlighted
 * icon and adds one to the like count (for example, 4 becomes 5), then writes the new count into
 * the row.
 */
package com.veldatia.secret.adapter;

import android.content.Context;

import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class LikeCallback extends JsonResponseHandler {
    final CommentLikeClickListener listener;

    LikeCallback(CommentLikeClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onJsonObject(JSONObject response) {
        super.onJsonObject(response);
        listener.comment.liked = !listener.comment.liked;
        listener.likeIcon.setBackgroundResource(R.drawable.ic_like_list_highlight);
        listener.countView.setText(++listener.comment.like_count + "");
    }
}
