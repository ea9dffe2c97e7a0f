/*
 * Concrete DatabaseFiles that covers two tables, FavoriteTable and ReaderProfile. createOpenHelper
 * wires the schema into an SQLite open helper from the given configuration. The invalidation
 * tracker and clearAllTables list both tables in the same order. The two DAO getters each build
 * their DAO lazily and pass this database to it. Both getters lock on the same object, so
 * first-time creation of one DAO waits while the other is being created.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao_Impl;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.ProfileDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.ProfileDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseFiles_Impl extends DatabaseFiles {
  public volatile FavoriteDao_Impl _favoriteDao;

  public volatile ProfileDao_Impl _readerProfileDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The SchemaDelegate callback keeps the database it receives in mDatabase and initializes
    // invalidation tracking on it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaDelegate(config, 4, 3, db -> { mDatabase = db; internalInitInvalidationTracker(db); }), "b58b2d1c619b34ce6d8341a750c00539", "fa894db4964fc71aa3048167df8d2826");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create( _sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowsMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewsMap = new HashMap<String, Set<String>>(0);
    // Observers can be notified for FavoriteTable and ReaderProfile only, and no shadow tables or
    // views are mapped.
    return new InvalidationTracker(this, _shadowsMap, _viewsMap, "FavoriteTable", "ReaderProfile");
  }

  @Override
  public final void clearAllTables() {
    SchemaDelegate.clearAllTables(this, "FavoriteTable", "ReaderProfile");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, meaning neither needs a type converter.
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means the builder need not be given any AutoMigrationSpec.
        return new HashSet<>();

  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a fresh empty list, so no automatic migration comes from this class.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final FavoriteDao getFavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        // The null check is repeated under the lock because another thread may have created the
        // favorites DAO between the unlocked read and acquiring the lock.
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public final ProfileDao getReaderProfileDao() {
    if (_readerProfileDao != null) {
      return _readerProfileDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern as the favorites DAO, with its own volatile field.
        if(_readerProfileDao == null) {
          _readerProfileDao = new ProfileDao_Impl(this);
        }
        return _readerProfileDao;
      }
    }
  }
}
