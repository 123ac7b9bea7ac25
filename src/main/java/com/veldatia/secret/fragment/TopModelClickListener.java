package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks on the views bound by TopModelFragment$$ViewBinder to the fragment's onClick; the
 * debouncing base class drops taps that arrive before the previous one has been handled.
 */
class TopModelClickListener extends DebouncingOnClickListener {
  final TopModelFragment$$ViewBinder binder;
  final TopModelFragment fragment;

  TopModelClickListener(TopModelFragment$$ViewBinder binder, TopModelFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
