/*
 * Stores bookmarks in a bookmarks table, one row per bookmark with its text, jild number and page
 * number. The constructor opens one writable handle through DbModelUserConfigs, and every method
 * below runs on that shared handle.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark;
import com.bratelor.garroria.miraatulmanajeehurdu.Models.DbModelUserConfigs;

import java.util.ArrayList;
import java.util.List;

public class BookmarkDbController {

    private final String logTag = "_query";
    private Context context;
    SQLiteDatabase database;
    DbModelUserConfigs userConfigsDb;
    public BookmarkDbController(Context context ){
        this.context=context;

        userConfigsDb =new DbModelUserConfigs(context);

        database  = userConfigsDb.getWritableDatabase();

    }

    /**
     * Columns are read by position, so the SELECT order ID, bookmark, jildNumber, pageNumber must
     * match the setters. Any exception returns null, while a table with no rows returns an empty
     * list.
     */
    public List<Bookmark> getAllBookmarks() {
        List<Bookmark> items = new ArrayList<Bookmark>();
        String query = "";
        try {

            query= String.format("SELECT ID, bookmark, jildNumber, pageNumber FROM bookmarks" );



            Cursor cursor = database.rawQuery( query, null);

            if (cursor != null && cursor.getCount() > 0 ){

                 while (cursor.moveToNext()) {

                    Bookmark bookmark=new Bookmark();
                    bookmark.setId(cursor.getInt(0));
                    bookmark.setBookmark(cursor.getString(1));
                    bookmark.setJildNumber(cursor.getInt(2));
                    bookmark.setPageNumber(cursor.getInt(3));
                    items.add(bookmark);



                }
            }
            cursor.close();
        }catch( Exception ex){

            return null;
        }

        return items;
    }

    public void deleteBookmark(int id) {
        // The id is formatted into the where clause, and an id with no matching row deletes
        // nothing.
        database.delete("bookmarks",String.format("ID = %d", id), null);
    }

    public boolean addBookmark(Bookmark model){
        ContentValues values = new ContentValues();
        values.put("bookmark", model.getBookmark());
        values.put("jildNumber", model.getJildNumber());
        values.put("pageNumber", model.getPageNumber());

        // ID is not supplied, so the table assigns it. insertOrThrow throws on failure, so this
        // method never returns false.
        database.insertOrThrow("bookmarks", null, values);

        return true;
    }

    public void deleteAllBookmarks() {
        // A null where clause makes delete remove every row of the table.
        database.delete("bookmarks",null, null);
    }
}
