/*
 * Parses the service_channels array from a reply and stores its first entry on the VIP activity,
 * which then refreshes its VIP state.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.model.NutritionistService;
import com.veldatia.secret.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

class NutritionistChannelCallback extends JsonResponseHandler {
    final VipActivity activity;

    NutritionistChannelCallback(VipActivity vipActivity, Context context) {
        super(context);
        activity = vipActivity;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        super.onJsonObject(jSONObject);
        // optString returns an empty string when the key is absent, and the parsed list may be
        // null.
        List list = (List) JsonUtils.fromJsonArrayString(jSONObject.optString("service_channels"), NutritionistService.class);
        // A null or empty list leaves the current nutritionist as it is and skips the refresh.
        // With several entries, only index 0 is used.
        if(list != null && list.size() > 0)
        {
            activity.nutritionist = (NutritionistService)list.get(0);
            activity.refreshVipState();
        }
    }
}
