/*
 * Binds FitnessFragment's list, connection-failure stub and swipe layout from the view; unbind
 * nulls the same three fields.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class FitnessFragment$$ViewBinder<T extends FitnessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and castView fails when the view is not of
    // the field's type.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.vs_connect_failed, "field 'vs_connect_failed'");
    target.vs_connect_failed = finder.castView(view, R.id.vs_connect_failed, "field 'vs_connect_failed'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.vs_connect_failed = null;
    target.mSwipeRefreshLayout = null;
  }
}
