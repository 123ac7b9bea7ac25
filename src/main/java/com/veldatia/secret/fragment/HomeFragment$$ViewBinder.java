/*
 * Wires HomeFragment's views after its layout is inflated. bind looks up six views by id and casts
 * each into the matching field of the target. It then attaches click listeners to the fitness
 * frame and the tab bar. unbind clears the same six fields. ButterKnife.bind in
 * HomeFragment.onCreateView runs bind, and ButterKnife.unbind in onDestroyView runs unbind, so the
 * fields are non-null only between those two calls.
 */
package com.veldatia.secret.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description text when the id is absent, so
    // every id here must exist in fragment_home.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.vs_connect_failed, "field 'vs_connect_failed'");
    target.vs_connect_failed = finder.castView(view, R.id.vs_connect_failed, "field 'vs_connect_failed'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.iv_red, "field 'mIvRed'");
    target.mIvRed = finder.castView(view, R.id.iv_red, "field 'mIvRed'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.fl_fitness, "method 'onClick'");
    view.setOnClickListener(new HomeFitnessClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_tab, "method 'onClick'");
    view.setOnClickListener(new HomeTabBarClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.vs_connect_failed = null;
    target.mTvTitle = null;
    target.mIvArrow = null;
    target.mIvRed = null;
    target.mAppbar = null;
  }
}
