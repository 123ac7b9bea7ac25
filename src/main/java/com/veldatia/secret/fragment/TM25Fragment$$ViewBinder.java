/*
 * ButterKnife binder for TM25Fragment: bind fills the fragment's ten view fields from the inflated
 * layout and attaches listeners to three click targets, and unbind nulls the same ten fields. bind
 * has to run before the fragment touches any of these fields. findRequiredView throws when an id
 * is absent from the layout, and the quoted string names the field or method in that message.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class TM25Fragment$$ViewBinder<T extends com.veldatia.secret.fragment.TM25Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    // castView casts the found view to the field's declared type.
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.fl_ad, "field 'mFlAd'");
    target.mFlAd = finder.castView(view, R.id.fl_ad, "field 'mFlAd'");
    view = finder.findRequiredView(source, R.id.iv_service_avatar, "field 'mIvServiceAvatar'");
    target.mIvServiceAvatar = finder.castView(view, R.id.iv_service_avatar, "field 'mIvServiceAvatar'");
    view = finder.findRequiredView(source, R.id.tv_dredge, "field 'mTvDredge'");
    target.mTvDredge = finder.castView(view, R.id.tv_dredge, "field 'mTvDredge'");
    view = finder.findRequiredView(source, R.id.ll_goods_list, "field 'mLlGoodsList'");
    target.mLlGoodsList = finder.castView(view, R.id.ll_goods_list, "field 'mLlGoodsList'");
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'mLlVip'");
    target.mLlVip = finder.castView(view, R.id.ll_vip, "field 'mLlVip'");
    // The click targets are found but not stored, so unbind has nothing to clear for them and the
    // listeners stay on the views; each listener gets this binder and the fragment.
    view = finder.findRequiredView(source, R.id.fl_avatar, "method 'onClick'");
    view.setOnClickListener(
      new TM25AvatarClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.fl_cart, "method 'onClick'");
    view.setOnClickListener(
      new TM25CartClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    view.setOnClickListener(
      new TM25FeedbackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    // Nulling the fields is what lets the fragment's later callbacks, such as the
    // mSwipeRefreshLayout check in loadModel25's dispatchResult, see that the views are gone.
    target.mSwipeRefreshLayout = null;
    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mFlAd = null;
    target.mIvServiceAvatar = null;
    target.mTvDredge = null;
    target.mLlGoodsList = null;
    target.mLlVip = null;
  }
}
