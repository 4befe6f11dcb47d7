/*
 * Plain SQLiteOpenHelper that creates the bookmarks table the first time its database file is
 * opened.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.main.config.data.database.DatabaseInfo;

/**
 * Owns the bookmarks table in the file named by DatabaseInfo.DATABASE_NAME.
 */
public class DbModelUserConfigs extends SQLiteOpenHelper {

    public static final String DB_NAME = DatabaseInfo.DATABASE_NAME;
    public static final int DB_VERSION = 1;
    private static final String TAG = "DbModelUserConfigs";

    public DbModelUserConfigs(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // onCreate runs only when the file does not yet exist. Its columns mirror Bookmark's
        // fields, with ID matching id because SQLite column names ignore case. AUTOINCREMENT keeps
        // deleted ids from being reused.
        String query = "CREATE TABLE bookmarks (ID INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
                "bookmark TEXT, jildNumber INTEGER, pageNumber INTEGER" + ")";

        sqLiteDatabase.execSQL(query);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        return;
    }
}
