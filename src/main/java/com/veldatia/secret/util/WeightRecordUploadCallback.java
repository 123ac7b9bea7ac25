package com.veldatia.secret.util;

import android.content.Context;

import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.model.dao.WeightRecordDao;
import com.veldatia.secret.network.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Handles one record's upload and removes it from the local store once the server answers with
 * JSON.
 */
final class WeightRecordUploadCallback extends JsonResponseHandler {
    final WeightRecordDao dao;
    final WeightRecord record;
    final boolean reload;

    WeightRecordUploadCallback(Context context, WeightRecordDao dao, WeightRecord record, boolean reload) {
        super(context);
        this.dao = dao;
        this.record = record;
        this.reload = reload;
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onJsonObject(JSONObject response) {
        super.onJsonObject(response);
        // Records are deleted by their record_on value, so every stored record with that same date
        // goes too.
        dao.delete(record.record_on);
        if (reload) {
        }
    }
}
