/*
 * Fills comment rows through BaseQuickAdapter with the name, body, relative creation time, like
 * count, avatar and a like icon chosen from the liked flag. Each bind attaches a
 * CommentLikeClickListener to the like area and hands it that row's icon and count views. The like
 * and unlike callbacks then update those views in place.
 */
package com.veldatia.secret.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldatia.secret.R;
import com.veldatia.secret.model.Comment;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.ImageLoader;

public class CommentAdapter extends BaseQuickAdapter<Comment> {
    Activity activity;

    public CommentAdapter(Activity activity) {
        super(activity, R.layout.item_comment, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment comment) {
        helper.setText(R.id.tv_name, comment.user_name)
                .setText(R.id.tv_comment, comment.body)
                .setText(R.id.tv_date, TextUtils.isEmpty(comment.created_at) ? "" : DateUtils
                        .formatRelativeTime(comment.created_at))
                .setText(R.id.tv_like_count, comment.like_count + "");
        ImageView like = (ImageView) helper.getView(R.id.iv_like);
        ImageView avatar = (ImageView) helper.getView(R.id.iv_avatar);
        ImageLoader.display(comment.avatar, avatar);
        like.setBackgroundResource(comment.liked ? R.drawable.ic_like_list_highlight : R.drawable.ic_like_list);
        LinearLayout ll_like = (LinearLayout) helper.getView(R.id.ll_like);
        TextView tv_like_count = (TextView) helper.getView(R.id.tv_like_count);
        ll_like.setOnClickListener(new CommentLikeClickListener(this, comment, like, tv_like_count));
    }
}
