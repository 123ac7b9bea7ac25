/*
 * Debounced click handler built by the VIP view binder. ButterKnife drops rapid repeat clicks, and
 * each accepted click is forwarded to VipActivity.onClick with its view.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipClickListener extends DebouncingOnClickListener {
    final VipActivity$$ViewBinder binder;
    final VipActivity activity;

    VipClickListener(VipActivity$$ViewBinder vipActivity$$ViewBinder, VipActivity vipActivity) {
        binder = vipActivity$$ViewBinder;
        activity = vipActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
