package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import android.content.Context;

import app.data.BookmarkList;
import app.data.FavoriteUpdateStatement;
import app.data.MainRepository;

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

import t5.s_2;

import x0.d_2;

import x4.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseFiles_Impl extends DatabaseFiles {
  // Volatile so that an unlocked read in getFavoriteDao never sees the DAO before its fields are
  // assigned.
  public volatile d_2 _favoriteTable;

  // Volatile for the same reason, for getReaderProfileDao.
  public volatile MainRepository _readerTable;

  @Override
  public final x4.d_2 e(c_2 config) {
    final c0_2 _openCallback = new c0_2(config, new d0_2(this, 4, 3), "b58b2d1c619b34ce6d8341a750c00539", "fa894db4964fc71aa3048167df8d2826");
    final Context context = config.a;
    final b_2 _sqliteConfig = new b_2( context, config.b,  _openCallback, false, false);
    final x4.d_2 _helper = config.c.g( _sqliteConfig);
    return _helper;
  }

  @Override
  public final n_2 d() {
    final HashMap<String, String> _shadowsMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewsMap = new HashMap<String, Set<String>>(0);
    // Two tables are listed here: FavoriteTable and ReaderProfile. The shadow and view maps are
    // empty.
    return new n_2(this, _shadowsMap, _viewsMap, "FavoriteTable", "ReaderProfile");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookmarkList.class, Collections.emptyList());
    // Both DAOs are registered with empty lists, so no type converters apply to either.
    _typeConvertersMap.put(MainRepository.class, Collections.emptyList());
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
  public final BookmarkList getFavoriteDao() {
    if (_favoriteTable != null) {
      return _favoriteTable;
    } else {
      // The null check is repeated under the lock so that two threads cannot each build a DAO.
      synchronized(this) {
        if(_favoriteTable == null) {
          // the DAO and the statements it runs against this database
          d_2 favoriteDao = new d_2();
          // All fields are set on a local variable before the volatile write to _favoriteTable.
          // Other threads therefore never get a half-filled DAO.
          favoriteDao.a = this;
          favoriteDao.b = new t5.b_2(favoriteDao, this, 7);
          favoriteDao.c = new s_2(favoriteDao, this, 1);
          // These two statements differ only in their second argument, 0 and 1.
          favoriteDao.d = new FavoriteUpdateStatement(this, 0);
          favoriteDao.e = new FavoriteUpdateStatement(this, 1);
          _favoriteTable = favoriteDao;
        }
        return _favoriteTable;
      }
    }
  }

  @Override
  public final MainRepository getReaderProfileDao() {
    if (_readerTable != null) {
      return _readerTable;
    } else {
      // Same double-checked creation as getFavoriteDao.
      synchronized(this) {
        if(_readerTable == null) {
          _readerTable = new MainRepository(this);
        }
        return _readerTable;
      }
    }
  }
}
