/*
 * Opens the prebuilt read database that SQLiteAssetHelper copies from assets, and names its tables
 * and columns for query code.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Helper for the database file "db", copied from assets/databases/db. It creates no schema.
 */
public class DbModel extends SQLiteAssetHelper {

    public static final String DB_NAME = "db";
    /**
     * SQLiteAssetHelper compares this with the installed copy's version; raising it sends the
     * existing file through onUpgrade below.
     */
    public static final int DB_VERSION = 1;
    public static final String TBL_INDEX_CONTAINER = "IndexContainer";
    public static final String TBL_TEXT_CONTAINER = "TextContainer";
    public static final String COL_DESCRIPTION = "Description";
    public static final String COL_JILD_NUMBER = "jildNumber";
    public static final String COL_PAGE_NUMBER = "PageNo";

    public DbModel(Context context) {
        // A null factory gives the default cursor type.
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
