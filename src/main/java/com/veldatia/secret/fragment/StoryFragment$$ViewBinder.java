/*
 * Binds five views of the story layout into StoryFragment's fields and attaches a
 * StoryClickListener, built with this binder and the target, to the retry button. Each view is
 * fetched as required, then cast to the field's declared type, so a missing id or a view of the
 * wrong class fails during binding. unbind nulls the five fields but leaves the button's listener
 * in place.
 */
package com.veldatia.secret.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldatia.secret.R;
import com.veldatia.secret.widget.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.PullToRefreshViewPager;

public class StoryFragment$$ViewBinder<T extends StoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_story, "field 'mPullToRefreshViewPager'");
    target.mPullToRefreshViewPager = finder.castView(view, R.id.viewpager_story, "field 'mPullToRefreshViewPager'");
    view = finder.findRequiredView(source, R.id.fl_story, "field 'mFlStory'");
    target.mFlStory = finder.castView(view, R.id.fl_story, "field 'mFlStory'");
    view = finder.findRequiredView(source, R.id.fl_connect_failed, "field 'mFlConnectFailed'");
    target.mFlConnectFailed = finder.castView(view, R.id.fl_connect_failed, "field 'mFlConnectFailed'");
    // The tabs id is bound to mLineIndicator, a PagerSlidingTabStrip, so this id and the widget
    // class in the layout must stay in step with that field.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mLineIndicator'");
    target.mLineIndicator = finder.castView(view, R.id.tabs, "field 'mLineIndicator'");
    view = finder.findRequiredView(source, R.id.ll_read_detail, "field 'll_read_detail'");
    target.ll_read_detail = finder.castView(view, R.id.ll_read_detail, "field 'll_read_detail'");
    // The retry button is not kept in a field; only its click listener is set.
    view = finder.findRequiredView(source, R.id.btn_connect_failed, "method 'onClick'");
    view.setOnClickListener(new StoryClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshViewPager = null;
    target.mFlStory = null;
    target.mFlConnectFailed = null;
    target.mLineIndicator = null;
    target.ll_read_detail = null;
  }
}
