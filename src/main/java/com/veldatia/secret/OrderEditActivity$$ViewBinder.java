/*
 * Wires OrderEditActivity's three bound views from a layout source onto its fields and routes
 * pay-button taps to its onClick, while unbind sets the same fields back to null. ButterKnife.bind
 * in the activity's onCreate runs bind, so the fields are usable only after that call.
 */
package com.veldatia.secret;

import android.view.View;

public class OrderEditActivity$$ViewBinder<T extends com.veldatia.secret.OrderEditActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so binding stops here.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'mTvPriceAll'");
    target.mTvPriceAll = finder.castView(view, R.id.tv_price_all, "field 'mTvPriceAll'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mLv = null;
    target.mTvPriceAll = null;
    target.btn_pay = null;
  }
}
