/*
 * Fills MyFavFragment's pager field and two tab fields from the inflated view. Each tab gets its
 * own MyFavClickListener built from this binder and the fragment, and unbind nulls the three
 * fields again.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class MyFavFragment$$ViewBinder<T extends MyFavFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_fav_video, "field 'mTvFavVideo' and method 'onClick'");
    target.mTvFavVideo = finder.castView(view, R.id.tv_fav_video, "field 'mTvFavVideo'");
    view.setOnClickListener(new MyFavClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_fav_vogue, "field 'mTvFavVogue' and method 'onClick'");
    target.mTvFavVogue = finder.castView(view, R.id.tv_fav_vogue, "field 'mTvFavVogue'");
    view.setOnClickListener(new MyFavClickListener(this, target));
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTvFavVideo = null;
    target.mTvFavVogue = null;
  }
}
