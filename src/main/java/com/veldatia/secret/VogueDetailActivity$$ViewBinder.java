package com.veldatia.secret;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatia.secret.widget.NestedScrollViewX;

public class VogueDetailActivity$$ViewBinder<T extends VogueDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mAppBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppBar'"), R.id.appbar, "field 'mAppBar'");
        target.mRlTopVogue = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top_vogue, "field 'mRlTopVogue'"), R.id.rl_top_vogue, "field 'mRlTopVogue'");
        target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        target.mIvShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'"), R.id.iv_share, "field 'mIvShare'");
        target.mIvLike = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'"), R.id.iv_like, "field 'mIvLike'");
        target.mTvLikeCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'mTvLikeCount'"), R.id.tv_like, "field 'mTvLikeCount'");
        target.mIvFav = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_fav, "field 'mIvFav'"), R.id.iv_fav, "field 'mIvFav'");
        target.mTvFavCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fav_count, "field 'mTvFavCount'"), R.id.tv_fav_count, "field 'mTvFavCount'");
        target.mTvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvComment'"), R.id.tv_comment_count, "field 'mTvComment'");
        target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
        target.mScrollViewHelper = (NestedScrollViewX) finder.castView((View) finder.findRequiredView(source, R.id.scrollViewHelper, "field 'mScrollViewHelper'"), R.id.scrollViewHelper, "field 'mScrollViewHelper'");
        ((View) finder.findRequiredView(source, R.id.ll_like, "method 'onClick'")).setOnClickListener(new VogueDetailLikeClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_fav, "method 'onClick'")).setOnClickListener(new VogueDetailFavClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_comment, "method 'onClick'")).setOnClickListener(new VogueDetailCommentClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.fl_share, "method 'onClick'")).setOnClickListener(new VogueDetailShareClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.fl_back, "method 'onClick'")).setOnClickListener(new VogueDetailBackClickListener(this, target));
    }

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
