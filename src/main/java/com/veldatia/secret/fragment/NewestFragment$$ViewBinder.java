/*
 * Copies the RecyclerView, the connect-failed ViewStub and the SwipeRefreshLayout from
 * NewestFragment's layout into its fields when ButterKnife binds it, looking each one up by
 * resource id, and nulls them on unbind.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class NewestFragment$$ViewBinder<T extends com.veldatia.secret.fragment.NewestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field described here if the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vs_connect_failed, "field 'vs_connect_failed'");
    target.vs_connect_failed = finder.castView(view, R.id.vs_connect_failed, "field 'vs_connect_failed'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Nulls the same three fields that bind set, so the two methods must change together.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.vs_connect_failed = null;
    target.mSwipeRefreshLayout = null;
  }
}
