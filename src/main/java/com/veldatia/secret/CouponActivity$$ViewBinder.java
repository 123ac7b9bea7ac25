/*
 * Finds the required multirecyclerview and fl_hint views in the source and assigns them to the
 * activity's mMultirecyclerview and fl_hint fields. unbind clears both fields back to null, so the
 * activity no longer holds either view once unbound.
 */
package com.veldatia.secret;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import me.loody.multirecyclerview.MultiRecyclerView;

public class CouponActivity$$ViewBinder<T extends com.veldatia.secret.CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.multirecyclerview, "field 'mMultirecyclerview'");
    target.mMultirecyclerview = finder.castView(view, R.id.multirecyclerview, "field 'mMultirecyclerview'");
    view = finder.findRequiredView(source, R.id.fl_hint, "field 'fl_hint'");
    target.fl_hint = finder.castView(view, R.id.fl_hint, "field 'fl_hint'");
  }

  @Override
  public void unbind(T target) {
    target.mMultirecyclerview = null;
    target.fl_hint = null;
  }
}
