/*
 * Defines the Room database holding the Bookmark entity at schema version 1, and hands out one
 * shared instance through a synchronized lazy getter.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Databases;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.main.config.data.database.DatabaseInfo;

import com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark;

@Database(entities = {Bookmark.class},version = 1)
public abstract class UserConfigsDb extends RoomDatabase {
    public abstract BookmarkDao bookmarkDao();
    private static UserConfigsDb instance;
    public static synchronized UserConfigsDb getInstance(Context context){
        if(instance == null){
            // The application context keeps the singleton from holding on to an Activity;
            // allowMainThreadQueries lets DAO calls run on the UI thread, and the file name comes
            // from DatabaseInfo.
            instance = Room.databaseBuilder(context.getApplicationContext(), UserConfigsDb.class, DatabaseInfo.DATABASE_NAME)
                    .allowMainThreadQueries()
                    .setJournalMode(JournalMode.TRUNCATE)
                    .build();
        }
        return instance;
    }
}
