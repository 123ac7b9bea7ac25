/*
 * Updates the cart badge on the goods detail screen from a cart response. It sums the quantity of
 * every returned item, creates the badge view the first time, and shows the total or hides the
 * badge when the cart is empty.
 */
package com.veldatia.secret;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.veldatia.secret.model.Goods;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;
import com.veldatia.secret.widget.NewBadgeView;

import java.util.List;

import org.json.JSONObject;

class GoodsDetailCartBadgeCallback extends JsonResponseHandler {
    final GoodsDetailActivity activity;

    GoodsDetailCartBadgeCallback(GoodsDetailActivity goodsDetailActivity, Context context) {
        super(context);
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // A missing item key yields an empty string for the parser; a null or empty list keeps the
        // count at zero.
        List<Goods> cartList = JsonUtils.fromJsonArrayString(json.optString("item"), Goods.class);
        int cartQuantity = 0;
        if (cartList != null && cartList.size() > 0) {
            for (Goods goods : cartList) {
                // Example: items with quantities 4 and 1 give cartQuantity 5, shown as "5".
                cartQuantity += goods.quantity;
            }
        }
        // The badge is created lazily once and reused on later refreshes.
        if (this.activity.badgeView == null) {
            this.activity.badgeView = new NewBadgeView(this.activity.context);
            // The target view, gravity and colours are set only when the badge is created, so
            // later refreshes reuse the same attached badge and only change its text and
            // visibility.
            this.activity.badgeView.setTargetView(this.activity.findViewById(R.id.tv_badge));
            this.activity.badgeView.setBadgeGravity(Gravity.CENTER);
            this.activity.badgeView.setTextColor(this.activity.getResources().getColor(R.color.color_white));
            this.activity.badgeView.setBackground(9, this.activity.getResources().getColor(R.color.color_buy));
        }
        if (cartQuantity > 0) {
            // The plain sum is shown with no cap, so 120 items shows "120".
            // GoodsDetailCartBadgeUpdater caps its own display at "99+".
            this.activity.badgeView.setText("" + cartQuantity);
            this.activity.badgeView.setVisibility(View.VISIBLE);
            return;
        }
        // GONE is used for a zero total, so an emptied cart removes the badge instead of showing
        // "0".
        this.activity.badgeView.setVisibility(View.GONE);
    }
}
