/*
 * Stores weights on the phone in the weight_records table of the database that
 * WeightDatabaseHelper hands out, and reads them back as WeightRecord objects. Every read goes
 * through query, which sorts by record_on and copies the photos column as raw text into
 * cachePhotos, leaving photos null. The helper instance is shared, and this class does not close
 * the database.
 */
package com.veldatia.secret.model.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldatia.secret.database.WeightDatabaseHelper;
import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Weights kept on the phone until they are uploaded; one row per record_on day.
 */
public class WeightRecordDao {
    private static final String TABLE = "weight_records";
    private final WeightDatabaseHelper helper;

    public WeightRecordDao(Context context) {
        helper = WeightDatabaseHelper.getInstance(context);
    }

    /**
     * A second weight for the same day replaces the first.
     */
    public void add(String weight, String recordOn, String photos) {
        ContentValues values = new ContentValues();
        values.put("weight", weight);
        values.put("record_on", recordOn);
        values.put("photos", photos);
        // With CONFLICT_REPLACE, a row that breaks a unique constraint of the table is deleted and
        // the new row is inserted in its place.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public WeightRecord select(String recordOn) {
        List<WeightRecord> records = query("record_on = ?", new String[]{recordOn});
        // An unknown day gives null; if several rows matched, the first in record_on order would
        // be returned.
        return records.isEmpty() ? null : records.get(0);
    }

    public List<WeightRecord> getList() {
        return query(null, null);
    }

    public void delete(String recordOn) {
        helper.getWritableDatabase().delete(TABLE, "record_on = ?", new String[]{recordOn});
    }

    /**
     * The records of the month of date, by day.
     */
    public List<WeightRecord> getMonthLists(Date date) {
        // record_on is yyyy-MM-dd, so the pattern yyyy-MM-% built from the date matches every day
        // of that month and no other.
        return query("record_on LIKE ?", new String[]{DateUtils.formatDate(date, "yyyy-MM") + "-%"});
    }

    private List<WeightRecord> query(String selection, String[] args) {
        List<WeightRecord> records = new ArrayList<>();
        // A null selection and null args, as getList passes, return every row; sorting the
        // zero-padded yyyy-MM-dd strings also sorts them by date.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "record_on");
        try {
            while (cursor.moveToNext()) {
                WeightRecord record = new WeightRecord();
                record.weight = cursor.getString(cursor.getColumnIndex("weight"));
                record.record_on = cursor.getString(cursor.getColumnIndex("record_on"));
                record.cachePhotos = cursor.getString(cursor.getColumnIndex("photos"));
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
