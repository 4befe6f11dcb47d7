/*
 * Room entity for one row of the "bookmarks" table: a label plus the jild and page it points to.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "bookmarks")
public class Bookmark{
    /**
     * With autoGenerate, an id of 0 (the default for a new object) lets the database assign the
     * next id on insert.
     */
    @PrimaryKey(autoGenerate = true)

    int id;

    String bookmark = "";

    int pageNumber = 0;

    int jildNumber = 0;

    @Ignore
    public Bookmark(){}

    /**
     * Argument order is label, jild, page, which differs from the field order; swapping the two
     * ints still compiles.
     */
    public Bookmark(String bookmark, int jildNumber, int pageNumber) {
        this.bookmark = bookmark;
        this.pageNumber = pageNumber;
        this.jildNumber = jildNumber;
    }

    public String getBookmark() {
        return bookmark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public int getId() {
        return id;
    }



    public void setJildNumber(int jildNumber) {
        this.jildNumber = jildNumber;
    }

    public int getJildNumber() {
        return jildNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public String toString() {
        return bookmark;
    }
}
