/*
 * Debounced Butter Knife click listener that forwards each accepted click, with the clicked view,
 * to RecommendFragment.onClick.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendClickListener extends DebouncingOnClickListener {
  final RecommendFragment$$ViewBinder binder;
  final RecommendFragment fragment;

  RecommendClickListener(RecommendFragment$$ViewBinder binder, RecommendFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
