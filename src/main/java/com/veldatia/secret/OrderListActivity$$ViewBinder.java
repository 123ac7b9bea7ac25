/*
 * Binds OrderListActivity's recycler view, swipe-refresh layout and empty-state view stub from a
 * layout source onto its fields, and unbind sets them back to null. Each lookup is required, so
 * binding fails with the quoted field description if a view id is missing.
 */
package com.veldatia.secret;

import android.view.View;

public class OrderListActivity$$ViewBinder<T extends com.veldatia.secret.OrderListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.vs_order_none, "field 'vs_order_none'");
    target.vs_order_none = finder.castView(view, R.id.vs_order_none, "field 'vs_order_none'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.vs_order_none = null;
  }
}
