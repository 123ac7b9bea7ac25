/*
 * Click listener for one comment row's like control. It holds the comment and the row's count and
 * icon views, sends either a like or an unlike request depending on the comment's current liked
 * flag, and passes itself to the callback so the reply can update that same row.
 */
package com.veldatia.secret;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatia.secret.model.Comment;
import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.util.ClickUtils;

class CommentLikeClickListener implements View.OnClickListener {
    final CommentActivity activity;
    final Comment comment;
    final TextView likeCountView;
    final ImageView likeIcon;

    CommentLikeClickListener(CommentActivity activity, Comment comment, TextView likeCountView,
            ImageView likeIcon) {
        this.activity = activity;
        this.comment = comment;
        this.likeCountView = likeCountView;
        this.likeIcon = likeIcon;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils judges to be a fast double click are ignored, so one tap cannot
        // send two requests.
        if (!ClickUtils.isFastDoubleClick()) {
            // The choice uses the flag as it is now. The flag is flipped only in the success
            // callbacks, so a pending request does not change which branch the next tap takes.
            if (comment.liked) {
                SecretApi.unlikeComment(activity.context, comment.id, new CommentUnlikeCallback
                        (this, activity.context));
            } else {
                SecretApi.likeComment(activity.context, comment.id, new CommentLikeCallback(this,
                        activity.context));
            }
        }
    }
}
