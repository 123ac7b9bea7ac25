/*
 * Handles the add-to-cart response. It shows a short toast, recomputes the activity's total cart
 * quantity from the returned item array, and plays the cart animation when the total is positive.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.model.Goods;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class GoodsDetailAddToCartCallback extends JsonResponseHandler {
    final GoodsDetailActivity activity;

    GoodsDetailAddToCartCallback(GoodsDetailActivity goodsDetailActivity, Context context) {
        super(context);
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        ToastUtils.showShortToast("\u5df2\u52a0\u5165\u8d2d\u7269\u8f66");
        // Reset before summing so the total reflects only this response and never adds to an
        // earlier count.
        this.activity.quantity = 0;
        // A missing item key gives an empty string to the parser; a null or empty list leaves the
        // total at zero.
        List<Goods> cartList = JsonUtils.fromJsonArrayString(json.optString("item"), Goods.class);
        if (cartList != null && cartList.size() > 0) {
            // Example: items with quantities 2 and 3 leave quantity at 5, so the animation plays.
            for (Goods goods : cartList) {
                this.activity.quantity = this.activity.quantity + goods.quantity;
            }
        }
        if (this.activity.quantity > 0) {
            this.activity.playCartAnimation();
        }
    }
}
