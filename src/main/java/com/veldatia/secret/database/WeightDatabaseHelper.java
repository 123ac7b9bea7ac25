/*
 * Opens the weight records database through one shared helper and creates its schema on first use.
 * The schema is a weight_records table with an autoincrement id, text columns for weight, date and
 * photos, a creation timestamp, and a unique index on record_on. The table and the index are
 * created inside one transaction, so a failure leaves neither of them.
 */
package com.veldatia.secret.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veldatia.secret.util.DebugLog;

public class WeightDatabaseHelper extends SQLiteOpenHelper {
    static final String TAG = WeightDatabaseHelper.class.getName();
    private static final String DB_NAME = "food.db";
    private static final int DB_VERSION = 1;
    /**
     * Created once by getInstance, which is synchronized so that concurrent callers share a single
     * helper.
     */
    private static WeightDatabaseHelper instance = null;
    /**
     * The unique index allows at most one row per record_on value. Under SQLite's default conflict
     * handling, inserting a second row with the same value fails.
     */
    private final String createRecordDateIndexSql = "CREATE UNIQUE INDEX if not exists " + "record_on_index" + " on " + "weight_records" + " (" + "record_on" + ");";
    private final String createRecordsTableSql = "CREATE TABLE if not exists " + "weight_records" + " (" + "_id" + " integer PRIMARY KEY autoincrement, " + "weight" + " varchar(255), " + "record_on" + " varchar(255), " + "photos" + " varchar(255), " + "created_at" + " datetime default CURRENT_TIMESTAMP);";

    private WeightDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized WeightDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeightDatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL(this.createRecordsTableSql);
            db.execSQL(this.createRecordDateIndexSql);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DebugLog.logInfo(TAG, "onDowngrade");
    }
}
