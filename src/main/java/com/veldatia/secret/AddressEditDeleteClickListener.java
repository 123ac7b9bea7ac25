package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder to AddressEditActivity.onClick.
 */
class AddressEditDeleteClickListener extends DebouncingOnClickListener {
    final AddressEditActivity$$ViewBinder binder;
    final AddressEditActivity activity;

    AddressEditDeleteClickListener(AddressEditActivity$$ViewBinder binder, AddressEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Taps inside the debounce interval never reach onClick.
        activity.onClick(view);
    }
}
