package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import android.content.Context;

import data.MainTitleDao;

import j.g_2;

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
public final class DataCopyMainTitle_Impl extends DataCopyMainTitle {
  // Volatile so that getMainTitleDao's unlocked first read sees an object that is fully built when
  // another thread published it.
  public volatile g_2 _mainTitleDao;

  @Override
  public final d_2 e(c_2 config) {
    final c0_2 _openCallback = new c0_2(config, new d0_2(this, 3, 1), "05cfe6c770749a616df9a73c785c9916", "5153f7dc520c867b14d8b3ccbcdb430e");
    final Context context = config.a;
    final b_2 _sqliteConfig = new b_2( context, config.b,  _openCallback, false, false);
    final d_2 _helper = config.c.g( _sqliteConfig);
    return _helper;
  }

  @Override
  public final n_2 d() {
    final HashMap<String, String> _shadowsMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewsMap = new HashMap<String, Set<String>>(0);
    // Main_Titles is the only table named here, and the shadow and view maps are empty.
    return new n_2(this, _shadowsMap, _viewsMap, "Main_Titles");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, so no type converters apply to it.
    _typeConvertersMap.put(MainTitleDao.class, Collections.emptyList());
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
  public final MainTitleDao getMainTitleDao() {
    if (_mainTitleDao != null) {
      return _mainTitleDao;
    } else {
      // The null check is repeated under the lock so that two threads that both saw null cannot
      // create two DAOs.
      synchronized(this) {
        if(_mainTitleDao == null) {
          _mainTitleDao = new g_2(this);
        }
        return _mainTitleDao;
      }
    }
  }
}
