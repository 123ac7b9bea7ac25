/*
 * Passes the register tab click to the login and register activity's onClick, with quick repeat
 * taps filtered by butterknife's debouncing base.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterRegisterTabClickListener extends DebouncingOnClickListener {
    final LoginRegisterActivity$$ViewBinder binder;
    final LoginRegisterActivity activity;

    LoginRegisterRegisterTabClickListener(LoginRegisterActivity$$ViewBinder viewBinder, LoginRegisterActivity loginRegisterActivity) {
        this.binder = viewBinder;
        this.activity = loginRegisterActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity branches on the clicked view.
        this.activity.onClick(view);
    }
}
