/*
 * Shows the plus marker when the cart animation starts. GoodsDetailCartBadgeUpdater hides it again
 * when the animation stops.
 */
package com.veldatia.secret;

import android.view.View;

class GoodsDetailCartPlusShower implements com.github.florent37.viewanimator.AnimationListener.Start {
    final GoodsDetailActivity activity;

    GoodsDetailCartPlusShower(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onStart() {
        this.activity.tv_cart_plus.setVisibility(View.VISIBLE);
    }
}
