/*
 * Concrete DataCopySubTitle that binds the single table Titles to the database runtime. Opening
 * goes through createOpenHelper, and change tracking and clearing both name only Titles.
 * getSubTitleDao hands out one SubTitlesDao_Impl per database object, built on first request.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao_Impl;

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
public final class DataCopySubTitle_Impl extends DataCopySubTitle {
  public volatile SubTitlesDao_Impl _subTitleDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The lambda passed to SchemaDelegate records the database it is given in mDatabase and then
    // starts invalidation tracking on it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaDelegate(config, 4, 2, db -> { mDatabase = db; internalInitInvalidationTracker(db); }), "c78079664347c57b7ce9c5fb053fb62b", "0dfbe2cd0f305d1746d14152168c759d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create( _sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowsMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewsMap = new HashMap<String, Set<String>>(0);
    // Titles is the only table whose changes are tracked, and the shadow-table and view maps stay
    // empty.
    return new InvalidationTracker(this, _shadowsMap, _viewsMap, "Titles");
  }

  @Override
  public final void clearAllTables() {
    SchemaDelegate.clearAllTables(this, "Titles");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SubTitlesDao is registered with an empty converter list, so no type converter must be
    // supplied for it.
    _typeConvertersMap.put(SubTitlesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec is required, and below, no automatic migration is supplied.
        return new HashSet<>();

  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final SubTitlesDao getSubTitleDao() {
    if (_subTitleDao != null) {
      return _subTitleDao;
    } else {
      synchronized(this) {
        // Example: two threads both find the field null and reach the lock. The first builds the
        // DAO, and the second rechecks, sees it set and returns the same instance.
        if(_subTitleDao == null) {
          _subTitleDao = new SubTitlesDao_Impl(this);
        }
        return _subTitleDao;
      }
    }
  }
}
