/*
 * Routes the cart checkout click into CartActivity.onClick. The debouncing base class discards
 * rapid repeats, so only one checkout per tap burst reaches the activity.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartCheckoutClickListener extends DebouncingOnClickListener {
  final CartActivity$$ViewBinder binder;

  final CartActivity activity;

  CartCheckoutClickListener(CartActivity$$ViewBinder binder, CartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
