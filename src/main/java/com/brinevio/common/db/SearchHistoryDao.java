/*
 * Stores search keywords in one SQLite table, where the autoincrement id orders them by when they
 * were last searched. addRecord rewrites a keyword's row, getRecords reads the newest ones, and
 * the delete methods remove one keyword or all of them.
 */
package com.brinevio.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史: the keywords searched, kept in the SQLite database of the given name, newest first. A
 * keyword searched again moves to the top instead of being listed twice.
 */
public class SearchHistoryDao extends SQLiteOpenHelper {

    private static final String TABLE = "search_history";

    public SearchHistoryDao(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on keyword backs the one-row-per-keyword rule; AUTOINCREMENT keeps ids rising
        // even after deletes, so a new row always sorts newest.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT NOT NULL UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addRecord(String keyword) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Delete and insert run in one transaction. With "a" at id 1 and "b" at id 2, adding
            // "a" again drops id 1 and inserts id 3, so the list reads a, b.
            db.delete(TABLE, "keyword = ?", new String[]{keyword});
            ContentValues values = new ContentValues();
            values.put("keyword", keyword);
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The newest keywords, at most number of them (lists show
     * SearchHistoryUtils.DEFAULT_RECORD_NUMBER).
     */
    public List<String> getRecords(int number) {
        List<String> records = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"keyword"}, null, null,
                null, null, "id DESC", String.valueOf(number));
        try {
            while (cursor.moveToNext()) {
                records.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public void deleteRecord(String keyword) {
        getWritableDatabase().delete(TABLE, "keyword = ?", new String[]{keyword});
    }

    public void clearRecords() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
