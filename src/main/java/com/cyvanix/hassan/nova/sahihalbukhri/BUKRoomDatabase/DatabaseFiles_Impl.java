/*
 * Builds the SQLite open helper for a Room database with two tables, FavoriteTable and
 * ReaderProfile, and hands out their DAO objects. createOpenHelper wraps a RoomOpenHelper delegate
 * at schema version 1 whose callbacks create, drop, validate and open the schema, then passes it
 * to the configured open-helper factory. onOpen stores the open database in mDatabase and starts
 * invalidation tracking, which createInvalidationTracker sets up to watch both tables. The DAO
 * getters lazily build one shared implementation each, and clearAllTables empties both tables in
 * one transaction.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao_Impl;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.ProfileDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.ProfileDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DatabaseFiles_Impl extends DatabaseFiles {
  /**
   * Volatile so the unlocked first read in mFavoriteDao sees an object that was fully built and
   * published under the lock.
   */
  private volatile FavoriteDao _favoriteDao;

  private volatile ProfileDao _profileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the two hash strings passed after the delegate let RoomOpenHelper compare the
    // identity stored in the file with this schema when it opens; the first hash is the same value
    // that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this statement run against a file that already holds the table
        // without failing; ItemId is filled by AUTOINCREMENT, so callers can insert rows without
        // choosing an id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteTable` (`ItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Pageid` TEXT, `Favorite_Titles` TEXT, `Favorite_Sub` TEXT, `isReadedFavorite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderProfile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT NOT NULL, `UserEmail` TEXT, `userPassword` TEXT, `ImagePath` TEXT, `LastRead` TEXT, `LastReadCount` TEXT)");
        // room_master_table keeps the schema identity in one fixed row with id 42; INSERT OR
        // REPLACE overwrites that row on each create instead of adding a second one, so later
        // opens can read a single hash to compare.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b58b2d1c619b34ce6d8341a750c00539')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table survives and its row is
        // replaced when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ReaderProfile`");
        // Registered callbacks are told about the destructive migration only after both tables are
        // gone.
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
        // mDatabase is set first so the invalidation tracker and the callbacks that run next work
        // against this open database through the base class.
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
        // Clears full-text-search sync triggers before a migration runs; this schema declares no
        // FTS tables, which is also why the shadow-table map in createInvalidationTracker is
        // empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected FavoriteTable shape: in each Column the third argument is NOT NULL and the
        // fourth is the primary-key position, so ItemId is key column 1 and every other column has
        // 0.
        final HashMap<String, TableInfo.Column> _columnsFavoriteTable = new HashMap<String, TableInfo.Column>(5);
        _columnsFavoriteTable.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("Pageid", new TableInfo.Column("Pageid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("Favorite_Titles", new TableInfo.Column("Favorite_Titles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("Favorite_Sub", new TableInfo.Column("Favorite_Sub", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteTable.put("isReadedFavorite", new TableInfo.Column("isReadedFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteTable = new TableInfo("FavoriteTable", _columnsFavoriteTable, _foreignKeysFavoriteTable, _indicesFavoriteTable);
        final TableInfo _existingFavoriteTable = TableInfo.read(_db, "FavoriteTable");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // returns a failed result carrying both descriptions, and ReaderProfile is then not
        // checked at all.
        if (! _infoFavoriteTable.equals(_existingFavoriteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteTable(com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable).\n"
                  + " Expected:\n" + _infoFavoriteTable + "\n"
                  + " Found:\n" + _existingFavoriteTable);
        }
        // Same check for ReaderProfile: id is key column 1 and UserName is the only other NOT NULL
        // column, matching the CREATE statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsReaderProfile = new HashMap<String, TableInfo.Column>(7);
        _columnsReaderProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderProfile.put("UserName", new TableInfo.Column("UserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderProfile.put("UserEmail", new TableInfo.Column("UserEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderProfile.put("userPassword", new TableInfo.Column("userPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderProfile.put("ImagePath", new TableInfo.Column("ImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderProfile.put("LastRead", new TableInfo.Column("LastRead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderProfile.put("LastReadCount", new TableInfo.Column("LastReadCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaderProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaderProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaderProfile = new TableInfo("ReaderProfile", _columnsReaderProfile, _foreignKeysReaderProfile, _indicesReaderProfile);
        final TableInfo _existingReaderProfile = TableInfo.read(_db, "ReaderProfile");
        if (! _infoReaderProfile.equals(_existingReaderProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "ReaderProfile(com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.ReaderProfile).\n"
                  + " Expected:\n" + _infoReaderProfile + "\n"
                  + " Found:\n" + _existingReaderProfile);
        }
        // Reached only when both tables match their expected shape exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b58b2d1c619b34ce6d8341a750c00539", "fa894db4964fc71aa3048167df8d2826");
    // The file name and context come from the Room configuration; a null name makes the helper
    // open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are mapped, so change notifications cover just the two listed
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoriteTable","ReaderProfile");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the configuration allows main-thread queries,
    // because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if an exception
      // escapes, neither change is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FavoriteTable`");
      _db.execSQL("DELETE FROM `ReaderProfile`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file;
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses to
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavoriteDao mFavoriteDao() {
    // Double-checked locking: the fast path returns without locking once the field is set, and on
    // first use the lock on this database object makes sure racing threads create only one
    // FavoriteDao_Impl.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public ProfileDao mProfileDao() {
    // Same lazy creation as mFavoriteDao, guarded by the same monitor, so each DAO is built at
    // most once.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }
}
