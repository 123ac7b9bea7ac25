/*
 * Debounced click handler that hands each click the DebouncingOnClickListener base lets through
 * straight to AddWeightFragment.onClick.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWeightClickListener extends DebouncingOnClickListener {
  final AddWeightFragment$$ViewBinder binder;
  final AddWeightFragment fragment;

  AddWeightClickListener(AddWeightFragment$$ViewBinder binder, AddWeightFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
