package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second debounced forwarder to AccountSettingActivity.onClick, for another bound view.
 */
class AccountSettingClickListenerAlt extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder binder;

  final AccountSettingActivity activity;

  AccountSettingClickListenerAlt(AccountSettingActivity$$ViewBinder binder,
      AccountSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
