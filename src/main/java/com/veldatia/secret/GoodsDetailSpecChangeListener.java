/*
 * Passes spec widget state changes to the activity's confirmSpec with the origin flag, goods id
 * and buy quantity.
 */
package com.veldatia.secret;

import com.veldatia.secret.widget.GoodsFormatView;

class GoodsDetailSpecChangeListener implements GoodsFormatView.StateChangeListener {
    final GoodsDetailActivity activity;

    GoodsDetailSpecChangeListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onStateChanged(boolean fromUser, int goodsId, int buyQuantity, String selectSpec) {
        // The selectSpec text is not passed on; only goodsId and buyQuantity reach the activity.
        this.activity.confirmSpec(fromUser, goodsId, buyQuantity);
    }
}
