package com.veldatia.secret.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the VIP line (tv_dredge) forwarding to MeFragment.onClick.
 */
class MeVipInfoClickListener extends DebouncingOnClickListener {
    final MeFragment fragment;
    final MeFragment$$ViewBinder binder;

    MeVipInfoClickListener(MeFragment$$ViewBinder meFragment$$ViewBinder, MeFragment meFragment) {
        this.binder = meFragment$$ViewBinder;
        this.fragment = meFragment;
    }

    @Override
    public void doClick(View view) {
        // tv_dredge's view is passed through as is; onClick picks the action from it.
        this.fragment.onClick(view);
    }
}
