/*
 * Opens the WorkItem work log database and manages its table: creating it, dropping it, checking
 * its shape, clearing it, and handing out one shared DAO. createOpenHelper wraps a RoomOpenHelper
 * delegate in the callback of the helper the configured factory builds. RoomOpenHelper calls
 * createAllTables when the file is new and onValidateSchema to compare the table on disk with the
 * expected one. onOpen records the database and starts the invalidation tracker, which
 * createInvalidationTracker limits to WorkItem. workDao creates its DAO once, under a lock.
 */
package com.app.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.work.data.WorkLogDao;
import app.work.data.WorkLogDaoImpl;

/** The implementation of {@link WorkDatabase}, as Room's annotation processor generates it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkDatabase_Impl extends WorkDatabase {
  // Volatile so the unlocked first read in workDao sees a DAO that another thread fully built
  // inside the lock.
  private volatile WorkLogDao _workLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 matches the @Database version. The two strings after the delegate are the
    // hashes RoomOpenHelper checks against the identity_hash row in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps a deleted row's workId from being handed out again. The NOT NULL on
        // name and time must match the notNull flags in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkItem` (`workId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `time` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE leaves a single row with this id even if this runs again. The hash
        // written here must equal the identity hash passed with the delegate, or opening reports a
        // mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d1f0c35b6a34f52b4a3c9e0a1e2d6f1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the only table, then tells every registered callback about the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `WorkItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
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
        // The database is recorded and the tracker set up on it before the registered onOpen
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary key position, default value and
        // origin. workId is position 1 of the key; name and time have 0, so they are not part of
        // it.
        final HashMap<String, TableInfo.Column> _columnsWorkItem = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkItem.put("workId", new TableInfo.Column("workId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkItem.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkItem = new TableInfo("WorkItem", _columnsWorkItem, _foreignKeysWorkItem, _indicesWorkItem);
        final TableInfo _existingWorkItem = TableInfo.read(_db, "WorkItem");
        // Any difference fails the check, such as an extra column, another type or a changed
        // nullability. The message prints both the expected and the found table.
        if (! _infoWorkItem.equals(_existingWorkItem)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkItem(app.work.data.WorkItem).\n"
                  + " Expected:\n" + _infoWorkItem + "\n"
                  + " Found:\n" + _existingWorkItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7d1f0c35b6a34f52b4a3c9e0a1e2d6f1", "0b9e2c7a4d5f6e8a1c3b5d7f9e0a2c4b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WorkItem");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so either every row goes or none does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WorkItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, in the finally block. The WAL checkpoint moves the delete
      // into the main file. VACUUM runs only when no outer transaction is still open, because
      // SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WorkLogDao workDao() {
    // Fast path without the lock. The second null check inside the lock stops two threads from
    // both building a DAO.
    if (_workLogDao != null) {
      return _workLogDao;
    } else {
      synchronized(this) {
        if(_workLogDao == null) {
          _workLogDao = new WorkLogDaoImpl(this);
        }
        return _workLogDao;
      }
    }
  }
}
