/*
 * Records each reminder tip that was shown by inserting a row into the notice table of the
 * database file at FileUtils.dbPath. The constructor opens its own read-write connection, which
 * stays open until closeDB is called; add cannot be used after that.
 */
package com.veldatia.secret.model.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.veldatia.secret.model.RemindTip;
import com.veldatia.secret.util.FileUtils;

/**
 * The reminders that were shown, kept in the tmdb database.
 */
public class NoticeDao {
    private final SQLiteDatabase db;

    public NoticeDao(Context context) {
        db = SQLiteDatabase.openDatabase(FileUtils.dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void add(RemindTip tip) {
        ContentValues values = new ContentValues();
        values.put("tip_id", tip.id);
        values.put("code", tip.code);
        values.put("name", tip.name);
        values.put("message", tip.message);
        db.insert("notice", null, values);
    }

    public void closeDB() {
        db.close();
    }
}
