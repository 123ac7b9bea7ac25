/*
 * Attaches VideoDetailActivity's annotated view fields and click listeners to the inflated layout,
 * and detaches the fields again. bind looks up each id in the source through the ButterKnife
 * Finder, casts the view to the field's declared type and stores it on the target. It then gives
 * every clickable id a listener object. unbind clears the same fields. The two methods must agree
 * on the field list, because any field that bind sets and unbind omits stays referenced after
 * unbinding.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
     * binding fail with an error carrying the quoted description, rather than leaving a field
     * null. The descriptions only word those lookup and cast errors.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tv_bind is looked up once and the view is reused. It is both stored in mTvBind and given
        // a click listener, which is why its description names both the field and the method.
        view = finder.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onClick'");
        target.mTvBind = finder.castView(view, R.id.tv_bind, "field 'mTvBind'");
        // Each listener is built from this binder and the target. The same pattern repeats below
        // for the title, play, like, comment, favourite, share and back ids, which get a listener
        // but no field.
        view.setOnClickListener(new VideoDetailBindClickListener(this, target));
        target.mLlBind = finder.castView(finder.findRequiredView(source, R.id.ll_bind, "field 'mLlBind'"), R.id.ll_bind, "field 'mLlBind'");
        target.mLlHeaderVip = finder.castView(finder.findRequiredView(source, R.id.ll_header_vip, "field 'mLlHeaderVip'"), R.id.ll_header_vip, "field 'mLlHeaderVip'");
        target.mFleader = finder.castView(finder.findRequiredView(source, R.id.fl_header, "field 'mFleader'"), R.id.fl_header, "field 'mFleader'");
        target.mCover = finder.castView(finder.findRequiredView(source, R.id.cover, "field 'mCover'"), R.id.cover, "field 'mCover'");
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
        target.mScrollViewHelper = finder.castView(finder.findRequiredView(source, R.id.scrollViewHelper, "field 'mScrollViewHelper'"), R.id.scrollViewHelper, "field 'mScrollViewHelper'");
        target.mAppBar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'mAppBar'"), R.id.appbar, "field 'mAppBar'");
        target.mRlTopVogue = finder.castView(finder.findRequiredView(source, R.id.rl_top_vogue, "field 'mRlTopVogue'"), R.id.rl_top_vogue, "field 'mRlTopVogue'");
        target.mIvBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        target.mIvShare = finder.castView(finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'"), R.id.iv_share, "field 'mIvShare'");
        target.mIvLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'"), R.id.iv_like, "field 'mIvLike'");
        target.mTvLikeCount = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'mTvLikeCount'"), R.id.tv_like, "field 'mTvLikeCount'");
        target.mIvFav = finder.castView(finder.findRequiredView(source, R.id.iv_fav, "field 'mIvFav'"), R.id.iv_fav, "field 'mIvFav'");
        target.mTvFavCount = finder.castView(finder.findRequiredView(source, R.id.tv_fav_count, "field 'mTvFavCount'"), R.id.tv_fav_count, "field 'mTvFavCount'");
        target.mTvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvComment'"), R.id.tv_comment_count, "field 'mTvComment'");
        ((View) finder.findRequiredView(source, R.id.tv_title, "method 'onClick'")).setOnClickListener(new VideoDetailTitleClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.to_play, "method 'onClick'")).setOnClickListener(new VideoDetailPlayClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_like, "method 'onClick'")).setOnClickListener(new VideoDetailLikeClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_comment, "method 'onClick'")).setOnClickListener(new VideoDetailCommentClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_fav, "method 'onClick'")).setOnClickListener(new VideoDetailFavClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.fl_share, "method 'onClick'")).setOnClickListener(new VideoDetailShareClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.fl_back, "method 'onClick'")).setOnClickListener(new VideoDetailBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the sixteen fields are reset. The click listeners installed by bind stay attached
        // to their views.
        target.mTvBind = null;
        target.mLlBind = null;
        target.mLlHeaderVip = null;
        target.mFleader = null;
        target.mCover = null;
        target.mWebView = null;
        target.mScrollViewHelper = null;
        target.mAppBar = null;
        target.mRlTopVogue = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mIvLike = null;
        target.mTvLikeCount = null;
        target.mIvFav = null;
        target.mTvFavCount = null;
        target.mTvComment = null;
    }
}
