/*
 * Passes each click on an account settings view to the activity's onClick, so the activity decides
 * what the view does. The butterknife DebouncingOnClickListener base filters out rapid repeat
 * clicks before doClick is called.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSettingBindClickListener extends DebouncingOnClickListener {
    final AccountSettingActivity$$ViewBinder binder;
    final AccountSettingActivity activity;

    AccountSettingBindClickListener(AccountSettingActivity$$ViewBinder viewBinder, AccountSettingActivity accountSettingActivity) {
        this.binder = viewBinder;
        this.activity = accountSettingActivity;
    }

    /**
     * Runs only for clicks the debouncing base lets through, and hands on the clicked view so the
     * activity can tell views apart.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
