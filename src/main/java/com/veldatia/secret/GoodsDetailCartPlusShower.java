package com.veldatia.secret;

import android.view.View;

class GoodsDetailCartPlusShower implements com.b.a.a.h.a {
    final GoodsDetailActivity activity;

    GoodsDetailCartPlusShower(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void a() {
        // Shows the "+" indicator while the cart animation runs.
        this.activity.tv_cart_plus.setVisibility(View.VISIBLE);
    }
}
