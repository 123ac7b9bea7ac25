/*
 * Binds the price text of PayFragment and sends btn_pay clicks to its onClick through a debouncing
 * listener. unbind nulls only mTvPrice, because the pay button is never stored.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class PayFragment$$ViewBinder<T extends PayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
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
    target.mTvPrice = null;
  }
}
