/*
 * Reads the rows of the remind table into Remind objects; the constructor opens the database at
 * FileUtils.dbPath read-write, and the connection stays open until closeDB.
 */
package com.veldatia.secret.model.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldatia.secret.model.Remind;
import com.veldatia.secret.util.FileUtils;

import java.util.ArrayList;

/**
 * The reminders of the tmdb database that ChannelUtils copies from the assets.
 */
public class RemindDao {
    private final SQLiteDatabase db;

    public RemindDao(Context context) {
        db = SQLiteDatabase.openDatabase(FileUtils.dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public ArrayList<Remind> getAlarms() {
        ArrayList<Remind> alarms = new ArrayList<>();
        // Columns are listed explicitly so the cursor indexes 0 to 6 below match this SELECT;
        // changing the order here means changing those indexes too. An empty table gives an empty
        // list.
        Cursor cursor = db.rawQuery("SELECT id, type, code, name, hour, minute, is_open FROM remind ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                Remind remind = new Remind();
                remind.id = cursor.getInt(0);
                remind.type = cursor.getInt(1);
                remind.code = cursor.getString(2);
                remind.name = cursor.getString(3);
                remind.hour = cursor.getInt(4);
                remind.minute = cursor.getInt(5);
                // is_open stays the raw integer; Remind.is_open() treats only 1 as open.
                remind.is_open = cursor.getInt(6);
                alarms.add(remind);
            }
        } finally {
            cursor.close();
        }
        return alarms;
    }

    public void closeDB() {
        db.close();
    }
}
