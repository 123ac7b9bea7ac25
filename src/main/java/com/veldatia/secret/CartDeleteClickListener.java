/*
 * Hands the cart delete control's clicks to CartActivity.onClick. The debouncing base class keeps
 * a fast double tap from reaching the activity twice.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartDeleteClickListener extends DebouncingOnClickListener {
  final CartActivity$$ViewBinder binder;

  final CartActivity activity;

  CartDeleteClickListener(CartActivity$$ViewBinder binder, CartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
