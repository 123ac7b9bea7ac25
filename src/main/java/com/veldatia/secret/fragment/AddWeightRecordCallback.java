package com.veldatia.secret.fragment;

import android.content.Context;

import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

/**
 * Unlike AddWeightLatestCallback, this does not call the base onJsonObject before filling the
 * record.
 */
class AddWeightRecordCallback extends JsonResponseHandler {
    final AddWeightFragment fragment;

    AddWeightRecordCallback(AddWeightFragment addWeightFragment, Context context) {
        super(context);
        this.fragment = addWeightFragment;
    }

    @Override
    public void onJsonObject(JSONObject jSONObject) {
        this.fragment.fillRecord(JsonUtils.fromJsonField(jSONObject, "record", WeightRecord.class));
    }

    /**
     * Suppresses the base toast for this request.
     */
    @Override
    public void showToast(String str) {
    }
}
