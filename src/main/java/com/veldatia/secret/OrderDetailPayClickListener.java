/*
 * Passes the pay button click to the order detail activity's OnClick, with quick repeat taps
 * dropped by the debouncing base.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailPayClickListener extends DebouncingOnClickListener {
    final OrderDetailActivity$$ViewBinder binder;
    final OrderDetailActivity activity;

    OrderDetailPayClickListener(OrderDetailActivity$$ViewBinder viewBinder, OrderDetailActivity orderDetailActivity) {
        this.binder = viewBinder;
        this.activity = orderDetailActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity branches on the clicked view.
        this.activity.OnClick(view);
    }
}
