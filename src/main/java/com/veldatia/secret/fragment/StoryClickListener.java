/*
 * Debounced Butter Knife listener that passes each accepted click on a view bound by
 * StoryFragment's binder to the fragment's onClick.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoryClickListener extends DebouncingOnClickListener {
  final StoryFragment$$ViewBinder binder;
  final StoryFragment fragment;

  StoryClickListener(StoryFragment$$ViewBinder binder, StoryFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
