package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the avatar (iv_avatar) forwarding to MeFragment.onClick.
 */
class MeAvatarClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment$$ViewBinder binder;

    MeAvatarClickListener(MeFragment$$ViewBinder meFragment$$ViewBinder, MeFragment meFragment) {
        this.binder = meFragment$$ViewBinder;
        this.fragment = meFragment;
    }

    @Override
    public void doClick(View view) {
        // A debounced tap here also holds off the other MeFragment rows until the main thread runs
        // again.
        this.fragment.onClick(view);
    }
}
