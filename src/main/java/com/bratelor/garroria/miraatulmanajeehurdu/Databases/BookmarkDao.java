/*
 * Declares the Room data-access methods for the bookmarks table: read all rows, read one row by
 * id, delete all rows or one row, and insert a bookmark, replacing any row with the same key.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Databases;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark;

import java.util.List;

@Dao
public interface BookmarkDao {

    @Query("SELECT * from bookmarks")
    List<Bookmark> getAllBookmarks();

    @Query("SELECT * from bookmarks WHERE id = :ID")
    Bookmark getById(long ID);

    @Query("DELETE from bookmarks")
    void deleteAll();

    @Query("DELETE FROM bookmarks WHERE id = :ID")
    void deleteById(long ID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Bookmark bookmark);
}
