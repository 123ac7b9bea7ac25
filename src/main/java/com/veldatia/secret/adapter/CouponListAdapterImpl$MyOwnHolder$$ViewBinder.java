/*
 * Looks up the four views of a coupon row and stores them in the fields of a
 * CouponListAdapterImpl.MyOwnHolder, then clears them again. bind finds each id under the source
 * with findRequiredView, which throws when the id is absent, and casts the view to the field's
 * type; unbind sets all four fields to null.
 */
package com.veldatia.secret.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class CouponListAdapterImpl$MyOwnHolder$$ViewBinder<T extends CouponListAdapterImpl.MyOwnHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'iv_coupon'");
    target.iv_coupon = finder.castView(view, R.id.iv_coupon, "field 'iv_coupon'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  @Override public void unbind(T target) {
    target.iv_coupon = null;
    target.mTvAmount = null;
    target.mTvUnit = null;
    target.mTvDate = null;
  }
}
