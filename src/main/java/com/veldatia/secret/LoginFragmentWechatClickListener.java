/*
 * Passes the WeChat login button click to the login fragment's onClick. The butterknife debouncing
 * base filters out rapid repeat taps.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFragmentWechatClickListener extends DebouncingOnClickListener {
    final LoginFragment fragment;
    final LoginFragment$$ViewBinder binder;

    LoginFragmentWechatClickListener(LoginFragment$$ViewBinder viewBinder, LoginFragment loginFragment) {
        this.binder = viewBinder;
        this.fragment = loginFragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment branches on the view to decide the action.
        this.fragment.onClick(view);
    }
}
