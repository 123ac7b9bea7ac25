/*
 * Passes the cart button click to the goods detail activity's onClick. The butterknife debouncing
 * base keeps quick double taps from firing twice.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsDetailCartClickListener extends DebouncingOnClickListener {
    final GoodsDetailActivity$$ViewBinder binder;
    final GoodsDetailActivity activity;

    GoodsDetailCartClickListener(GoodsDetailActivity$$ViewBinder viewBinder, GoodsDetailActivity goodsDetailActivity) {
        this.binder = viewBinder;
        this.activity = goodsDetailActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity branches on the given view to decide the action.
        this.activity.onClick(view);
    }
}
