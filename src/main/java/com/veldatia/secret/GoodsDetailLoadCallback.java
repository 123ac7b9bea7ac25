/*
 * Handles the goods detail load response. It stores the parsed goods, rebuilds the options menu
 * and loads the detail page, then hides the loading indicator in dispatchResult.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.model.Goods;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

class GoodsDetailLoadCallback extends JsonResponseHandler {
    final GoodsDetailActivity activity;

    GoodsDetailLoadCallback(GoodsDetailActivity goodsDetailActivity, Context context) {
        super(context);
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        // goods is assigned before the menu rebuild and page load so both see the new value. It is
        // parsed from the "goods" field of the response.
        this.activity.goods = JsonUtils.fromJsonField(object, "goods", Goods.class);
        // invalidateOptionsMenu asks Android to recreate the options menu, so menu items can
        // reflect the loaded goods.
        this.activity.invalidateOptionsMenu();
        this.activity.loadDetailPage();
    }

    @Override
    public void dispatchResult() {
        super.dispatchResult();
        // Runs after the base handler's dispatch.
        this.activity.hideLoading();
    }
}
