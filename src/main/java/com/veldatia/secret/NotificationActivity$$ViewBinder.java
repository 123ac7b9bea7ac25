/*
 * Finds the required multirecyclerview and empty_view views in the source and assigns them to the
 * activity's mMultirecyclerview and mEmptyView fields. unbind sets both fields back to null, so
 * the activity keeps no reference to either view after it is unbound.
 */
package com.veldatia.secret;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.loody.multirecyclerview.MultiRecyclerView;

public class NotificationActivity$$ViewBinder<T extends com.veldatia.secret.NotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.multirecyclerview, "field 'mMultirecyclerview'");
    target.mMultirecyclerview = finder.castView(view, R.id.multirecyclerview, "field 'mMultirecyclerview'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mMultirecyclerview = null;
    target.mEmptyView = null;
  }
}
