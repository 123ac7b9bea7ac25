package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the edit-profile link (tv_edit_profile) forwarding to MeFragment.onClick.
 */
class MeEditProfileClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment$$ViewBinder binder;

    MeEditProfileClickListener(MeFragment$$ViewBinder meFragment$$ViewBinder, MeFragment meFragment) {
        this.binder = meFragment$$ViewBinder;
        this.fragment = meFragment;
    }

    @Override
    public void doClick(View view) {
        // Only the first of several quick taps reaches onClick, since Butter Knife's debounce
        // blocks until the next frame.
        this.fragment.onClick(view);
    }
}
