/*
 * Handles the JSON reply to a cart delete request by updating the activity's count, views and
 * totals from the response.
 */
package com.veldatia.secret;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Same handling as CartUpdateCallback, for the request that deletes the chosen items.
 */
class CartDeleteCallback extends JsonResponseHandler {
    final CartActivity activity;

    CartDeleteCallback(CartActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        if (responseJson.has("total")) {
            activity.totalCount = responseJson.optInt("total");
            // An emptied cart zeroes and blanks the price, swaps the list for the empty-state view
            // and hides both bars. A non-zero count re-renders the list but leaves view visibility
            // as it already is.
            if (activity.totalCount == 0) {
                activity.totalPrice = 0;
                activity.tv_price_all_value.setText("");
                activity.vs_cart_none.setVisibility(View.VISIBLE);
                activity.lv_cart.setVisibility(View.GONE);
                activity.ll_bottom_bar.setVisibility(View.GONE);
                activity.ll_delete.setVisibility(View.GONE);
            } else {
                activity.renderCart(responseJson);
            }
            // Runs for both branches, so the bottom bar always matches the new totalCount.
            activity.updateBottomBar();
        }
    }
}
