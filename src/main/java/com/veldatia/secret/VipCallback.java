/*
 * After the base handler processes a VIP reply, asks the VIP activity to load the nutritionist
 * service, so that request follows this one.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

class VipCallback extends JsonResponseHandler {
    final VipActivity activity;

    VipCallback(VipActivity vipActivity, Context context) {
        super(context);
        activity = vipActivity;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        activity.loadNutritionistService();
    }
}
