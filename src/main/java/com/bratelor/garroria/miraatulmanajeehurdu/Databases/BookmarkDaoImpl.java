/*
 * Implements the bookmark DAO over a RoomDatabase with explicit SQL binding and cursor reading.
 * Writes use statements built once in the constructor and then reused: the insertion adapter for
 * inserts, and shared statements that each delete acquires and releases. Each write runs in its
 * own transaction, which is marked successful only after the statement has run, so a throwing
 * statement rolls back. Reads take a pooled query, look up column indexes by name, build Bookmark
 * objects row by row, and close the cursor and release the query in finally.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Databases;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDaoImpl implements BookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBookmark;

  // Reusable DELETE statements: acquire hands out the compiled statement, and release must follow
  // so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public BookmarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // Binds the Bookmark's fields in the column order ID, bookmark, pageNumber, jildNumber, so
        // positions 1 to 4 must match the column list in createQuery.
        stmt.bindLong(1, value.getId());
        // A null bookmark text is bound as SQL NULL, since bookmark is the only nullable column in
        // the table.
        if (value.getBookmark() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookmark());
        }
        stmt.bindLong(3, value.getPageNumber());
        stmt.bindLong(4, value.getJildNumber());
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT key;
        // any other id keeps its value and, through OR REPLACE, overwrites the row with that key.
        // Example: id 0 adds a new row, while id 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `bookmarks`(`ID`,`bookmark`,`pageNumber`,`jildNumber`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from bookmarks";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmarks WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Bookmark bookmark) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmark.insert(bookmark);
      // Without this mark, endTransaction rolls the insert back; the line is reached only when
      // insert did not throw.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally after the transaction ends, so it goes back for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(long ID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      // The id is rebound on each call because the statement object is shared between calls.
      _stmt.bindLong(1, ID);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<Bookmark> getAllBookmarks() {
    final String _sql = "SELECT * from bookmarks";
    // The 0 is the number of bind arguments; the query comes from a pool and is returned by
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop; getColumnIndexOrThrow fails at
      // once if the result lacks a column.
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfBookmark = _cursor.getColumnIndexOrThrow("bookmark");
      final int _cursorIndexOfPageNumber = _cursor.getColumnIndexOrThrow("pageNumber");
      final int _cursorIndexOfJildNumber = _cursor.getColumnIndexOrThrow("jildNumber");
      // The list is sized to the row count, and an empty table gives an empty list rather than
      // null.
      final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpBookmark;
        _tmpBookmark = _cursor.getString(_cursorIndexOfBookmark);
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        final int _tmpJildNumber;
        _tmpJildNumber = _cursor.getInt(_cursorIndexOfJildNumber);
        // The constructor takes jild number before page number, the reverse of the column order;
        // the id is not a constructor argument and is set afterwards.
        final Bookmark _item = new Bookmark(_tmpBookmark,_tmpJildNumber,_tmpPageNumber);
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setId(_tmpID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Bookmark getById(long ID) {
    final String _sql = "SELECT * from bookmarks WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfBookmark = _cursor.getColumnIndexOrThrow("bookmark");
      final int _cursorIndexOfPageNumber = _cursor.getColumnIndexOrThrow("pageNumber");
      final int _cursorIndexOfJildNumber = _cursor.getColumnIndexOrThrow("jildNumber");
      final Bookmark _result;
      // Only the first row is read; because id is the primary key, at most one row matches, and no
      // match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpBookmark;
        _tmpBookmark = _cursor.getString(_cursorIndexOfBookmark);
        final int _tmpPageNumber;
        _tmpPageNumber = _cursor.getInt(_cursorIndexOfPageNumber);
        final int _tmpJildNumber;
        _tmpJildNumber = _cursor.getInt(_cursorIndexOfJildNumber);
        _result = new Bookmark(_tmpBookmark,_tmpJildNumber,_tmpPageNumber);
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setId(_tmpID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
