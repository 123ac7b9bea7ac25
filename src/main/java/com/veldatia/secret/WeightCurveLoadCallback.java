/*
 * Receives the reply to WeightCurveActivity's range search and passes the parsed records on to
 * showRecords for drawing.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Draws the "records" of the searched range on the weight curve.
 */
class WeightCurveLoadCallback extends JsonResponseHandler {
    final WeightCurveActivity activity;

    /**
     * The context goes to JsonResponseHandler, and the activity passes itself as both arguments.
     */
    WeightCurveLoadCallback(WeightCurveActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        // The base handling runs first, then the records are read. showRecords draws them with
        // whatever range dates the activity holds at that moment.
        super.onJsonObject(object);
        List<WeightRecord> records = JsonUtils.fromJsonArrayField(object, "records", WeightRecord.class);
        activity.showRecords(records);
    }
}
