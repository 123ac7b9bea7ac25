/*
 * Finds the required view_pager view in the source and assigns it to the activity's mViewPager
 * field. unbind sets that field back to null so the activity stops holding the view.
 */
package com.veldatia.secret;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

public class ApplyActivity$$ViewBinder<T extends com.veldatia.secret.ApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_apply, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_apply, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
  }
}
