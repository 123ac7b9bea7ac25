/*
 * Binds NewGoodsFavFragment's grid, connection-failure stub and swipe-refresh layout into its
 * fields. It attaches no click listeners, so the fragment's onClick is not wired here. unbind
 * nulls the same three fields. Each lookup fails with its description text if the id is missing
 * from the layout.
 */
package com.veldatia.secret.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class NewGoodsFavFragment$$ViewBinder<T extends NewGoodsFavFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
