/*
 * Supplies the concrete database behind UserConfigsDb. createOpenHelper wires a RoomOpenHelper
 * delegate that creates the bookmarks table and a master table on first open, and drops the
 * bookmarks table when asked. On open the delegate stores the database handle, starts invalidation
 * tracking and runs the registered callbacks. validateMigration compares the live bookmarks schema
 * with the expected one and throws on any difference. The DAO is created lazily, once per database
 * object, and clearAllTables empties the table inside a transaction before compacting the file.
 */
package com.bratelor.garroria.miraatulmanajeehurdu.Databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserConfigsDb_Impl extends UserConfigsDb {
  private volatile BookmarkDao _bookmarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 1 is the schema version and matches the @Database version; the two strings
    // passed after the delegate are the identity hash and a legacy hash, which the open helper
    // compares with the value stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and nullability here must match the expected TableInfo in validateMigration() and
        // the bind order in BookmarkDaoImpl, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookmark` TEXT, `pageNumber` INTEGER NOT NULL, `jildNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity in a single fixed-key row; OR REPLACE keeps it to one row if
        // this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1d34375e584e84fbdd4391957b0b0c8b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker set up before any registered
        // callback's onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(4);
        // TableInfo.Column takes name, type, a not-null flag and the primary-key position; only ID
        // is part of the key, at position 1.
        _columnsBookmarks.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsBookmarks.put("bookmark", new TableInfo.Column("bookmark", "TEXT", false, 0));
        _columnsBookmarks.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 0));
        _columnsBookmarks.put("jildNumber", new TableInfo.Column("jildNumber", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final TableInfo _existingBookmarks = TableInfo.read(_db, "bookmarks");
        // Any mismatch in columns, foreign keys or indices stops the open, and the message shows
        // both the expected and the found schema.
        if (! _infoBookmarks.equals(_existingBookmarks)) {
          throw new IllegalStateException("Migration didn't properly handle bookmarks(com.bratelor.garroria.miraatulmanajeehurdu.Models.Bookmark).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
      }
    }, "1d34375e584e84fbdd4391957b0b0c8b", "b7b90e7da06af418fc83be246092e242");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bookmarks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, even on failure, to move logged changes into the
      // main database file; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM shrinks the file after the mass delete; it runs only when _db.inTransaction() returns false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the bookmarks table is tracked, so observers are notified of changes to it.
    return new InvalidationTracker(this, "bookmarks");
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once it is set,
    // and the second check inside the lock stops two threads from each creating a DAO.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDaoImpl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
