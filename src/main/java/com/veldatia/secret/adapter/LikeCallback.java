package com.veldatia.secret.adapter;

import android.content.Context;

import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class LikeCallback extends JsonResponseHandler {
    final CommentLikeClickListener holder;

    LikeCallback(CommentLikeClickListener listener, Context context) {
        super(context);
        this.holder = listener;
    }

    @Override
    public void onJsonObject(JSONObject j) {
        super.onJsonObject(j);
        // The flag is flipped rather than set to true, so it relies on liked having been false
        // when the request was sent.
        holder.comment.liked = !holder.comment.liked;
        holder.likeIcon.setBackgroundResource(R.drawable.ic_like_list_highlight);
        holder.countView.setText(++holder.comment.like_count + "");
    }
}
