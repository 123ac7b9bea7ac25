package com.veldatia.secret.util;

import com.veldatia.secret.App;
import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.model.dao.WeightRecordDao;
import com.veldatia.secret.api.WeightApi;

import org.json.JSONArray;

import java.util.List;

public class WeightRecordUploader {

    /**
     * Sends every stored record when the network is up, and does nothing when it is down.
     */
    public static void uploadRecords(boolean reload) {
        if (NetworkUtil.isNetworkAvailable(App.getInstance())) {
            WeightRecordDao dao = new WeightRecordDao(App.getInstance());
            List<WeightRecord> records = dao.getList();
            for (WeightRecord record : records) {
                // If cachePhotos does not parse as JSON, the record is still uploaded with null
                // images.
                JSONArray cacheImages = null;
                try {
                    cacheImages = new JSONArray(record.cachePhotos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each record gets its own callback, so a success deletes only that record;
                // records that fail stay stored for a later call.
                WeightApi.addWeight(record.weight, record.record_on, cacheImages, App.getInstance(),
                        new WeightRecordUploadCallback(App.getInstance(), dao, record, reload));
            }
        }
    }
}
