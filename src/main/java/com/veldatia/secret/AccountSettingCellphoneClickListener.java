/*
 * Forwards clicks on the account-settings cellphone control to the activity's shared onClick
 * handler. The ButterKnife debouncing base class drops repeat clicks that arrive too quickly and
 * passes the rest to doClick.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingCellphoneClickListener extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder binder;

  final AccountSettingActivity activity;

  AccountSettingCellphoneClickListener(AccountSettingActivity$$ViewBinder binder,
      AccountSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
