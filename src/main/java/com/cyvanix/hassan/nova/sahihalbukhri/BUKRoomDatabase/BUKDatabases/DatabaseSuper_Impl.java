package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import android.content.Context;

import insights.PackedMath;

import app.data.SuperReaderRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l5.d0_2;

import t4.c0_2;
import t4.c_2;
import t4.n_2;

import x4.b_2;
import x4.d_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseSuper_Impl extends DatabaseSuper {
  // Volatile so that getSuperReaderDao's unlocked first read sees an object that is fully built
  // when another thread published it.
  public volatile SuperReaderRepository _superReaderTable;

  @Override
  public final d_2 e(c_2 config) {
    final c0_2 _openCallback = new c0_2(config, new d0_2(this, 3, 4), "b9c78c6cc1dc6b79148bf90cf7954dd3", "a859ada558adbf5c4942a41a5a18ebe2");
    final Context context = config.a;
    final b_2 _sqliteConfig = new b_2( context, config.b,  _openCallback, false, false);
    final d_2 _helper = config.c.g( _sqliteConfig);
    return _helper;
  }

  @Override
  public final n_2 d() {
    final HashMap<String, String> _shadowsMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewsMap = new HashMap<String, Set<String>>(0);
    // Two tables are listed here: SuperReader and Insights. The shadow and view maps are empty.
    return new n_2(this, _shadowsMap, _viewsMap, "SuperReader", "Insights");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SuperReaderRepository.class, Collections.emptyList());
    // Both classes are registered with empty lists, so no type converters apply to either.
    _typeConvertersMap.put(PackedMath.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set h() {
        return new HashSet<>();

  }

  @Override
  public final List f(final LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final SuperReaderRepository getSuperReaderDao() {
    if (_superReaderTable != null) {
      return _superReaderTable;
    } else {
      // The null check is repeated under the lock so that two threads that both saw null cannot
      // create two instances.
      synchronized(this) {
        if(_superReaderTable == null) {
          _superReaderTable = new SuperReaderRepository(this);
        }
        return _superReaderTable;
      }
    }
  }
}
