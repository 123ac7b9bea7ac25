/*
 * Sends taps on the send-verification-code control to ChangeCellPhoneActivity.onClick. The
 * debouncing base class ignores repeated taps that land before it re-enables clicks.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeCellPhoneSendCodeClickListener extends DebouncingOnClickListener {
  final ChangeCellPhoneActivity$$ViewBinder binder;

  final ChangeCellPhoneActivity activity;

  ChangeCellPhoneSendCodeClickListener(ChangeCellPhoneActivity$$ViewBinder binder,
      ChangeCellPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
