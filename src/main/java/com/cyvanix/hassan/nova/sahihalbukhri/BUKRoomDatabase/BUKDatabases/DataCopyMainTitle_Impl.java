/*
 * Concrete DataCopyMainTitle that ties the single table Main_Titles into the database runtime.
 * createOpenHelper builds the SQLite open helper from the supplied configuration.
 * createInvalidationTracker and clearAllTables both work on Main_Titles alone. getMainTitleDao
 * creates one DAO bound to this database on first request and then keeps returning it.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.MainTitleDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.MainTitleDao_Impl;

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
public final class DataCopyMainTitle_Impl extends DataCopyMainTitle {
  public volatile MainTitleDao_Impl _mainTitleDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The callback given to SchemaDelegate first stores the database it receives in mDatabase,
    // then initializes invalidation tracking on that same database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaDelegate(config, 3, 1, db -> { mDatabase = db; internalInitInvalidationTracker(db); }), "05cfe6c770749a616df9a73c785c9916", "5153f7dc520c867b14d8b3ccbcdb430e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create( _sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowsMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewsMap = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so both maps are empty and only Main_Titles is observed.
    return new InvalidationTracker(this, _shadowsMap, _viewsMap, "Main_Titles");
  }

  @Override
  public final void clearAllTables() {
    SchemaDelegate.clearAllTables(this, "Main_Titles");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list records that MainTitleDao needs no type converters.
    _typeConvertersMap.put(MainTitleDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();

  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are supplied, and a new empty list is returned on each call.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final MainTitleDao getMainTitleDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // null check under the lock keeps racing threads from building two instances.
    if (_mainTitleDao != null) {
      return _mainTitleDao;
    } else {
      synchronized(this) {
        if(_mainTitleDao == null) {
          _mainTitleDao = new MainTitleDao_Impl(this);
        }
        return _mainTitleDao;
      }
    }
  }
}
