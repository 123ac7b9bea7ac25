/*
 * Sends clicks on the account-settings password control to the activity's shared onClick. The
 * debouncing base class filters out rapid repeat taps before doClick runs, so the activity sees
 * one click per burst.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingPasswordClickListener extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder binder;

  final AccountSettingActivity activity;

  AccountSettingPasswordClickListener(AccountSettingActivity$$ViewBinder binder,
      AccountSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
