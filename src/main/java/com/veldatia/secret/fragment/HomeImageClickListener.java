package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding forwarding to HomeImageFragment.onClick.
 */
class HomeImageClickListener extends DebouncingOnClickListener {
    final HomeImageFragment fragment;
    final HomeImageFragment$$ViewBinder binder;

    HomeImageClickListener(HomeImageFragment$$ViewBinder homeImageFragment$$ViewBinder, HomeImageFragment homeImageFragment) {
        this.binder = homeImageFragment$$ViewBinder;
        this.fragment = homeImageFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
