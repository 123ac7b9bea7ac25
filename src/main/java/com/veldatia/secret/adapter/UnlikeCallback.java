package com.veldatia.secret.adapter;

import android.content.Context;

import com.veldatia.secret.R;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class UnlikeCallback extends JsonResponseHandler {
    final CommentLikeClickListener holder;

    UnlikeCallback(CommentLikeClickListener listener, Context context) {
        super(context);
        this.holder = listener;
    }

    @Override
    public void onJsonObject(JSONObject j) {
        super.onJsonObject(j);
        // The count is decremented before display and shown as "0" if it falls below zero, though
        // the stored value can stay negative.
        holder.comment.liked = !holder.comment.liked;
        holder.likeIcon.setBackgroundResource(R.drawable.ic_like_list);
        holder.countView.setText(--holder.comment.like_count < 0 ? "0" : (holder.comment.like_count + ""));
    }
}
