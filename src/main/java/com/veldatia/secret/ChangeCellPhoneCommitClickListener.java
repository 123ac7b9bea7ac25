/*
 * Passes clicks on the change-cellphone commit control to ChangeCellPhoneActivity.onClick. The
 * ButterKnife debouncing base lets only the first of several quick taps through.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeCellPhoneCommitClickListener extends DebouncingOnClickListener {
  final ChangeCellPhoneActivity$$ViewBinder binder;

  final ChangeCellPhoneActivity activity;

  ChangeCellPhoneCommitClickListener(ChangeCellPhoneActivity$$ViewBinder binder,
      ChangeCellPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
