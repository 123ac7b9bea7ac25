/*
 * Sends a like or an unlike request for one comment, chosen by its current liked flag, after
 * skipping taps that ClickUtils treats as too fast. The flag, the row's icon and the count are
 * changed only by LikeCallback or UnlikeCallback when a JSON response arrives. A tap by itself
 * changes nothing on screen.
 */
package com.veldatia.secret.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatia.secret.model.Comment;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.util.ClickUtils;

class CommentLikeClickListener implements View.OnClickListener {
    final CommentAdapter commentAdapter;
    final Comment comment;
    final ImageView likeIcon;
    final TextView countView;

    CommentLikeClickListener(CommentAdapter commentAdapter, Comment comment, ImageView likeIcon, TextView countView) {
        this.commentAdapter = commentAdapter;
        this.comment = comment;
        this.likeIcon = likeIcon;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (comment.liked) {
            SecretApi.unlikeComment(commentAdapter.activity, comment.id, new UnlikeCallback(this, commentAdapter
                    .activity));
        } else {
            SecretApi.likeComment(commentAdapter.activity, comment.id, new LikeCallback(this, commentAdapter
                    .activity));
        }
    }
}
