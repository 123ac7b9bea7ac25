/*
 * Copies four views from NewGoodsFragment's layout into the fragment's fields when ButterKnife
 * binds it, looking each one up by resource id, and sets those same fields back to null on unbind.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class NewGoodsFragment$$ViewBinder<T extends com.veldatia.secret.fragment.NewGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail with an error that uses this description to name
    // the field that could not be bound.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vs_connect_failed, "field 'vs_connect_failed'");
    target.vs_connect_failed = finder.castView(view, R.id.vs_connect_failed, "field 'vs_connect_failed'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Nulls exactly the four fields bound above, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.vs_connect_failed = null;
    target.mSwipeRefreshLayout = null;
    target.mTvTitle = null;
  }
}
