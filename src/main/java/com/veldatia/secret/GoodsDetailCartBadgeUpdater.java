/*
 * Runs when the add-to-cart animation stops. It hides the plus marker and shows the activity's
 * quantity on the badge, capped as text at "99+".
 */
package com.veldatia.secret;

import android.view.View;

class GoodsDetailCartBadgeUpdater implements com.github.florent37.viewanimator.AnimationListener.Stop {
    final GoodsDetailActivity activity;

    GoodsDetailCartBadgeUpdater(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onStop() {
        // Undoes what GoodsDetailCartPlusShower showed at the animation start.
        this.activity.tv_cart_plus.setVisibility(View.GONE);
        if (this.activity.quantity > 0) {
            // badgeView is used without a null check, so it must already exist, as
            // GoodsDetailCartBadgeCallback creates it.
            this.activity.badgeView.setVisibility(View.VISIBLE);
            // Example: 150 displays "99+", while 7 displays "7".
            String quantityStr = this.activity.quantity > 99 ? "99+" : "" + this.activity.quantity;
            this.activity.badgeView.setText(quantityStr);
            return;
        }
        this.activity.badgeView.setVisibility(View.GONE);
    }
}
