/*
 * Debounced click handler that hands each click the base class lets through straight to
 * MyFavFragment.onClick.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFavClickListener extends DebouncingOnClickListener {
  final MyFavFragment$$ViewBinder binder;
  final MyFavFragment fragment;

  MyFavClickListener(MyFavFragment$$ViewBinder binder, MyFavFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
