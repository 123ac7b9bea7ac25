package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the tab bar (ll_tab) forwarding to HomeFragment.onClick.
 */
class HomeTabBarClickListener extends DebouncingOnClickListener {
    final HomeFragment fragment;
    final HomeFragment$$ViewBinder binder;

    HomeTabBarClickListener(HomeFragment$$ViewBinder homeFragment$$ViewBinder, HomeFragment homeFragment) {
        this.binder = homeFragment$$ViewBinder;
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        // The tab bar and fitness entry both reach the same onClick, which gets the tapped view to
        // tell them apart.
        this.fragment.onClick(view);
    }
}
