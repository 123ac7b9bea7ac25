/*
 * Picks one reminder tip at a time from the remind_tip table, through a read-only connection to
 * FileUtils.dbPath that stays open until closeDB.
 */
package com.veldatia.secret.model.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldatia.secret.model.RemindTip;
import com.veldatia.secret.util.FileUtils;

/**
 * The reminder tips of the tmdb database.
 */
public class RemindTipDao {
    private final SQLiteDatabase db;

    public RemindTipDao(Context context) {
        db = SQLiteDatabase.openDatabase(FileUtils.dbPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Any one tip, or null when there are none.
     */
    public RemindTip getRandomTip() {
        // SQLite's RANDOM() ordering with LIMIT 1 picks one row anew on each call, so two calls
        // can return the same tip.
        Cursor cursor = db.rawQuery("SELECT id, code, name, message FROM remind_tip ORDER BY RANDOM() LIMIT 1", null);
        try {
            // An empty table leaves moveToFirst false; the finally block still closes the cursor
            // on this early return.
            if (!cursor.moveToFirst()) {
                return null;
            }
            RemindTip tip = new RemindTip();
            tip.id = cursor.getInt(0);
            tip.code = cursor.getString(1);
            tip.name = cursor.getString(2);
            tip.message = cursor.getString(3);
            return tip;
        } finally {
            cursor.close();
        }
    }

    public void closeDB() {
        db.close();
    }
}
