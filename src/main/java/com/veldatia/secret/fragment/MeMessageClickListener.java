package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the service message (tv_msg) forwarding to MeFragment.onClick; binder is kept
 * but unused here.
 */
class MeMessageClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment$$ViewBinder binder;

    MeMessageClickListener(MeFragment$$ViewBinder meFragment$$ViewBinder, MeFragment meFragment) {
        this.binder = meFragment$$ViewBinder;
        this.fragment = meFragment;
    }

    @Override
    public void doClick(View view) {
        // The debounce flag is shared with every Butter Knife listener, not just those on this
        // fragment.
        this.fragment.onClick(view);
    }
}
