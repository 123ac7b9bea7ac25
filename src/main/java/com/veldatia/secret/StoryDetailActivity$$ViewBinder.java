package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds a StoryDetailActivity to its layout. bind looks up seven views by id and assigns them,
 * cast, to the activity's fields, then gives the like, favourite and comment areas each their own
 * listener object, built with this binder and the target. Every lookup is required, so each id
 * must be present in the layout passed as source.
 */
public class StoryDetailActivity$$ViewBinder<T extends StoryDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
        target.mIvLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'"), R.id.iv_like, "field 'mIvLike'");
        target.mTvLike = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike'"), R.id.tv_like, "field 'mTvLike'");
        target.mIvFav = finder.castView(finder.findRequiredView(source, R.id.iv_fav, "field 'mIvFav'"), R.id.iv_fav, "field 'mIvFav'");
        target.mTvFavCount = finder.castView(finder.findRequiredView(source, R.id.tv_fav_count, "field 'mTvFavCount'"), R.id.tv_fav_count, "field 'mTvFavCount'");
        target.mTvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvComment'"), R.id.tv_comment_count, "field 'mTvComment'");
        ((View) finder.findRequiredView(source, R.id.ll_like, "method 'onClick'")).setOnClickListener(new StoryDetailLikeClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_fav, "method 'onClick'")).setOnClickListener(new StoryDetailFavClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_comment, "method 'onClick'")).setOnClickListener(new StoryDetailCommentClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the seven views, including the
        // WebView; the listeners set in bind are not removed.
        target.progressBar = null;
        target.mWebView = null;
        target.mIvLike = null;
        target.mTvLike = null;
        target.mIvFav = null;
        target.mTvFavCount = null;
        target.mTvComment = null;
    }
}
