/*
 * Concrete DatabaseSuper covering the tables SuperReader and Insights. createOpenHelper builds the
 * open helper from the configuration, and the tracker and clearAllTables name both tables.
 * getSuperReaderDao lazily creates a single SuperReaderRepository that receives this database.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import insights.InsightsDao;

import app.data.SuperReaderRepository;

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
public final class DatabaseSuper_Impl extends DatabaseSuper {
  public volatile SuperReaderRepository _superReaderDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // mDatabase is assigned from the callback before invalidation tracking is initialized on the
    // same database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaDelegate(config, 3, 4, db -> { mDatabase = db; internalInitInvalidationTracker(db); }), "b9c78c6cc1dc6b79148bf90cf7954dd3", "a859ada558adbf5c4942a41a5a18ebe2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    // config supplies the context, the database name and the factory that creates the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create( _sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowsMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewsMap = new HashMap<String, Set<String>>(0);
    // Both tables are observed directly, and the shadow and view maps are empty.
    return new InvalidationTracker(this, _shadowsMap, _viewsMap, "SuperReader", "Insights");
  }

  @Override
  public final void clearAllTables() {
    SchemaDelegate.clearAllTables(this, "SuperReader", "Insights");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SuperReaderRepository.class, Collections.emptyList());
    // InsightsDao is listed alongside SuperReaderRepository, each with an empty converter list.
    _typeConvertersMap.put(InsightsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Neither migration specs nor automatic migrations are declared for this database.
        return new HashSet<>();

  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final SuperReaderRepository getSuperReaderDao() {
    if (_superReaderDao != null) {
      return _superReaderDao;
    } else {
      synchronized(this) {
        if(_superReaderDao == null) {
          // Built at most once per database object: the volatile fast path returns the existing
          // repository, and the recheck under the lock covers two threads that both saw null.
          _superReaderDao = new SuperReaderRepository(this);
        }
        return _superReaderDao;
      }
    }
  }
}
