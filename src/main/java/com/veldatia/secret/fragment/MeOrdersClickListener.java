package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the orders row (rl_my_order) forwarding to MeFragment.onClick.
 */
class MeOrdersClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment$$ViewBinder binder;

    MeOrdersClickListener(MeFragment$$ViewBinder meFragment$$ViewBinder, MeFragment meFragment) {
        this.binder = meFragment$$ViewBinder;
        this.fragment = meFragment;
    }

    @Override
    public void doClick(View view) {
        // onClick receives rl_my_order's view itself and must tell it apart from the other rows.
        this.fragment.onClick(view);
    }
}
