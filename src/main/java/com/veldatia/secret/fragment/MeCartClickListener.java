package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the cart row (rl_cart) forwarding to MeFragment.onClick; binder is kept but
 * never read.
 */
class MeCartClickListener extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment fragment;

  MeCartClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Cart, orders and the other rows share one onClick, which receives the tapped view to choose.
    fragment.onClick(view);
  }
}
