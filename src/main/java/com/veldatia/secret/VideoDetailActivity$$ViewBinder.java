package com.veldatia.secret;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatia.secret.widget.NestedScrollViewX;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onClick'");
        target.mTvBind = (TextView) finder.castView(view, R.id.tv_bind, "field 'mTvBind'");
        view.setOnClickListener(new VideoDetailBindClickListener(this, target));
        target.mLlBind = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bind, "field 'mLlBind'"), R.id.ll_bind, "field 'mLlBind'");
        target.mLlHeaderVip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_header_vip, "field 'mLlHeaderVip'"), R.id.ll_header_vip, "field 'mLlHeaderVip'");
        target.mFleader = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_header, "field 'mFleader'"), R.id.fl_header, "field 'mFleader'");
        target.mCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cover, "field 'mCover'"), R.id.cover, "field 'mCover'");
        target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
        target.mScrollViewHelper = (NestedScrollViewX) finder.castView((View) finder.findRequiredView(source, R.id.scrollViewHelper, "field 'mScrollViewHelper'"), R.id.scrollViewHelper, "field 'mScrollViewHelper'");
        target.mAppBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppBar'"), R.id.appbar, "field 'mAppBar'");
        target.mRlTopVogue = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top_vogue, "field 'mRlTopVogue'"), R.id.rl_top_vogue, "field 'mRlTopVogue'");
        target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        target.mIvShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'"), R.id.iv_share, "field 'mIvShare'");
        target.mIvLike = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'"), R.id.iv_like, "field 'mIvLike'");
        target.mTvLikeCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'mTvLikeCount'"), R.id.tv_like, "field 'mTvLikeCount'");
        target.mIvFav = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_fav, "field 'mIvFav'"), R.id.iv_fav, "field 'mIvFav'");
        target.mTvFavCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fav_count, "field 'mTvFavCount'"), R.id.tv_fav_count, "field 'mTvFavCount'");
        target.mTvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvComment'"), R.id.tv_comment_count, "field 'mTvComment'");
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
