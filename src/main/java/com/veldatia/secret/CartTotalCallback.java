/*
 * Applies a cart listing reply to CartActivity. It sets totalCount from the response, chooses
 * between the empty-state view and the list, renders the items and refreshes the bottom bar.
 */
package com.veldatia.secret;

import android.content.Context;
import android.view.View;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class CartTotalCallback extends JsonResponseHandler {
    final CartActivity activity;

    CartTotalCallback(CartActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject responseJson) {
        super.onJsonObject(responseJson);
        // Nothing changes unless the reply carries "total"; optInt would otherwise read it as 0
        // and wrongly show an empty cart.
        if (responseJson.has("total")) {
            activity.totalCount = responseJson.optInt("total");
            // A total of 0 shows only the empty-state view. Unlike the update and delete
            // callbacks, this one does not reset totalPrice or the price text.
            if (activity.totalCount == 0) {
                activity.vs_cart_none.setVisibility(View.VISIBLE);
                activity.lv_cart.setVisibility(View.GONE);
                activity.ll_bottom_bar.setVisibility(View.GONE);
                activity.ll_delete.setVisibility(View.GONE);
            } else {
                // The non-empty branch sets every visibility explicitly, hiding ll_delete and
                // showing the list and bottom bar before rendering. The screen is therefore
                // consistent whatever state it was in before.
                activity.vs_cart_none.setVisibility(View.GONE);
                activity.ll_bottom_bar.setVisibility(View.VISIBLE);
                activity.lv_cart.setVisibility(View.VISIBLE);
                activity.ll_delete.setVisibility(View.GONE);
                activity.renderCart(responseJson);
            }
            activity.updateBottomBar();
        }
    }
}
