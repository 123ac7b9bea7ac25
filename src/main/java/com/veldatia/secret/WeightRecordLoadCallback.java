/*
 * Turns the server's reply for one month into the weight calendar. The records replace the
 * activity's list, and a fresh WeightCalendarAdapter for that month is set on the grid.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.adapter.WeightCalendarAdapter;
import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Fills the weight calendar with the month's "records" from the server.
 */
class WeightRecordLoadCallback extends JsonResponseHandler {
    final WeightRecordActivity activity;

    WeightRecordLoadCallback(WeightRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onJsonObject(JSONObject object) {
        super.onJsonObject(object);
        // The list is cleared first so it holds only this reply's records; a null result leaves it
        // empty and the calendar shows no weights.
        activity.records.clear();
        List<WeightRecord> records = JsonUtils.fromJsonArrayField(object, "records", WeightRecord.class);
        if (records != null) {
            activity.records.addAll(records);
        }
        // The month comes from currentMonth parsed as yyyyMM, and the adapter is given the
        // activity.records list itself.
        activity.calendarAdapter = new WeightCalendarAdapter(activity, DateUtils.parseDate(activity.currentMonth,
                "yyyyMM"), activity.records);
        activity.calendarGrid.setAdapter(activity.calendarAdapter);
    }
}
