package com.veldatia.secret.fragment;

import android.content.Context;

import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

/**
 * Response handler for the latest weight record; fills the form with the returned record.
 */
class AddWeightLatestCallback extends JsonResponseHandler {
    final AddWeightFragment fragment;

    AddWeightLatestCallback(AddWeightFragment addWeightFragment, Context context) {
        super(context);
        this.fragment = addWeightFragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        // The base handler runs first, before the form is filled.
        super.onJsonObject(jSONObject);
        // fillRecord gets whatever fromJsonField returns for "record", even when the field is
        // missing.
        this.fragment.fillRecord(JsonUtils.fromJsonField(jSONObject, "record", WeightRecord.class));
    }

    /**
     * Empty override suppresses the base class toast for this request.
     */
    @Override
    public void showToast(String str) {
    }
}
