package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds a VogueDetailActivity to its layout. bind looks up eleven views by id, casts them into the
 * activity's fields and attaches a separate listener object to each of the like, favourite,
 * comment, share and back areas, each built with this binder and the target.
 */
public class VogueDetailActivity$$ViewBinder<T extends VogueDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a missing id makes bind fail with the quoted field name.
        // castView casts to the field's declared type, such as AppBarLayout here and
        // NestedScrollViewX for scrollViewHelper.
        target.mAppBar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'mAppBar'"), R.id.appbar, "field 'mAppBar'");
        target.mRlTopVogue = finder.castView(finder.findRequiredView(source, R.id.rl_top_vogue, "field 'mRlTopVogue'"), R.id.rl_top_vogue, "field 'mRlTopVogue'");
        target.mIvBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        target.mIvShare = finder.castView(finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'"), R.id.iv_share, "field 'mIvShare'");
        target.mIvLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'"), R.id.iv_like, "field 'mIvLike'");
        // The like-count view has id tv_like and goes into mTvLikeCount, while
        // StoryDetailActivity's binder puts the same id into mTvLike; only the field names differ
        // between the two activities.
        target.mTvLikeCount = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'mTvLikeCount'"), R.id.tv_like, "field 'mTvLikeCount'");
        target.mIvFav = finder.castView(finder.findRequiredView(source, R.id.iv_fav, "field 'mIvFav'"), R.id.iv_fav, "field 'mIvFav'");
        target.mTvFavCount = finder.castView(finder.findRequiredView(source, R.id.tv_fav_count, "field 'mTvFavCount'"), R.id.tv_fav_count, "field 'mTvFavCount'");
        target.mTvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvComment'"), R.id.tv_comment_count, "field 'mTvComment'");
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
        target.mScrollViewHelper = finder.castView(finder.findRequiredView(source, R.id.scrollViewHelper, "field 'mScrollViewHelper'"), R.id.scrollViewHelper, "field 'mScrollViewHelper'");
        ((View) finder.findRequiredView(source, R.id.ll_like, "method 'onClick'")).setOnClickListener(new VogueDetailLikeClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_fav, "method 'onClick'")).setOnClickListener(new VogueDetailFavClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_comment, "method 'onClick'")).setOnClickListener(new VogueDetailCommentClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.fl_share, "method 'onClick'")).setOnClickListener(new VogueDetailShareClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.fl_back, "method 'onClick'")).setOnClickListener(new VogueDetailBackClickListener(this, target));
    }

    /**
     * Only the eleven field references are dropped; the five click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.mAppBar = null;
        target.mRlTopVogue = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mIvLike = null;
        target.mTvLikeCount = null;
        target.mIvFav = null;
        target.mTvFavCount = null;
        target.mTvComment = null;
        target.mWebView = null;
        target.mScrollViewHelper = null;
    }
}
