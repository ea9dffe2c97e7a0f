/*
 * Implements FavoriteDao on a RoomDatabase. Each write method runs in its own transaction. Insert
 * and delete go through entity adapters that bind FavoriteTable fields to a statement. The
 * read-flag update and delete-all reuse shared statements that are acquired, bound, executed and
 * then released. The two query methods return LiveData tied to the invalidation tracker, which
 * reruns the stored query and rebuilds the row list whenever FavoriteTable changes. Every adapter
 * and statement is created against the one database passed to the constructor.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  public final RoomDatabase __db;

  // Builds the insert SQL once and binds one FavoriteTable to it per call.
  private final EntityInsertionAdapter<FavoriteTable> __insertionAdapterOfFavoriteTable;

  private final EntityDeletionOrUpdateAdapter<FavoriteTable> __deletionAdapterOfFavoriteTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsReadeFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorite;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteTable = new EntityInsertionAdapter<FavoriteTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ItemId of 0 into NULL so SQLite assigns a new key. Any other id is
        // inserted as given and, under OR ABORT, fails if that key exists. For example, a row from
        // the four-argument constructor binds 0 and receives the next free id.
        return "INSERT OR ABORT INTO `FavoriteTable` (`ItemId`,`Pageid`,`Favorite_Titles`,`Favorite_Sub`,`isReadedFavorite`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteTable value) {
        stmt.bindLong(1, value.getItemId());
        // Each text column binds SQL NULL when its getter returns null, and otherwise binds the
        // string.
        if (value.getPageid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPageid());
        }
        if (value.getFavorite_Titles() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFavorite_Titles());
        }
        if (value.getFavorite_Sub() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFavorite_Sub());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, matching the nonzero test used when rows are read back.
        _tmp = value.isReadedFavorite() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfFavoriteTable = new EntityDeletionOrUpdateAdapter<FavoriteTable>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on ItemId, and the other fields of the passed object are ignored.
        return "DELETE FROM `FavoriteTable` WHERE `ItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteTable value) {
        stmt.bindLong(1, value.getItemId());
      }
    };
    // Shared statements are compiled once and reused, so every acquire must be paired with a
    // release, which the finally blocks below do.
    this.__preparedStmtOfUpdateIsReadeFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update FavoriteTable set isReadedFavorite=? WHERE ItemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavoriteTable";
        return _query;
      }
    };
  }

  @Override
  public void insertFavorite(FavoriteTable sub) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must run before endTransaction, or the insert is rolled back; if
    // the adapter throws, for example on an ABORT conflict, that call is skipped and nothing is
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteTable.insert(sub);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteFavorite(FavoriteTable sub) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the object's ItemId and runs the delete; an id that matches no row changes nothing
      // and raises no error.
      __deletionAdapterOfFavoriteTable.handle(sub);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIsReadeFavorite(boolean isReaded, int index) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsReadeFavorite.acquire();
    int _argIndex = 1;
    final int _tmp;
    // For example, isReaded true binds 1, and index is matched against ItemId; if no row has that
    // id, zero rows change.
    _tmp = isReaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, index);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing only after endTransaction returns the statement to the shared slot even when the
      // update throws.
      __preparedStmtOfUpdateIsReadeFavorite.release(_stmt);
    }
  }

  @Override
  public void DeleteAllFavorite() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavorite.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, after which any active LiveData from the two query methods reloads as
      // an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFavorite.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavoriteTable>> SearchInFavorite(String search) {
    final String _sql = "Select * from FavoriteTable where Favorite_Sub Like ?";
    // The query object takes one argument slot and is kept by the callable, because the LiveData
    // may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search binds NULL, and LIKE NULL matches no rows, so the list comes back empty.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The table-name array names the table the invalidation tracker watches, and false means the
    // query is not wrapped in a transaction; call() reruns while the LiveData is active and
    // FavoriteTable changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteTable"}, false, new Callable<List<FavoriteTable>>() {
      @Override
      public List<FavoriteTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run and throw if a column is missing from the
          // result.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
          final int _cursorIndexOfPageid = CursorUtil.getColumnIndexOrThrow(_cursor, "Pageid");
          final int _cursorIndexOfFavoriteTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite_Titles");
          final int _cursorIndexOfFavoriteSub = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite_Sub");
          final int _cursorIndexOfIsReadedFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadedFavorite");
          // The list is sized to the row count, so an empty result gives an empty list rather than
          // null.
          final List<FavoriteTable> _result = new ArrayList<FavoriteTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteTable _item;
            _item = new FavoriteTable();
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final String _tmpPageid;
            _tmpPageid = _cursor.getString(_cursorIndexOfPageid);
            _item.setPageid(_tmpPageid);
            final String _tmpFavorite_Titles;
            _tmpFavorite_Titles = _cursor.getString(_cursorIndexOfFavoriteTitles);
            _item.setFavorite_Titles(_tmpFavorite_Titles);
            final String _tmpFavorite_Sub;
            _tmpFavorite_Sub = _cursor.getString(_cursorIndexOfFavoriteSub);
            _item.setFavorite_Sub(_tmpFavorite_Sub);
            final boolean _tmpIsReadedFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReadedFavorite);
            // Any nonzero integer in the column reads back as true.
            _tmpIsReadedFavorite = _tmp != 0;
            _item.setReadedFavorite(_tmpIsReadedFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the callable is finalized, since each run
        // reuses it until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FavoriteTable>> allFavorite() {
    final String _sql = "SELECT * FROM  FavoriteTable ORDER BY ItemId desc";
    // No argument slots are needed because this query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteTable"}, false, new Callable<List<FavoriteTable>>() {
      @Override
      public List<FavoriteTable> call() throws Exception {
        // Maps rows exactly as SearchInFavorite does; the order comes from the ORDER BY in the
        // SQL.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
          final int _cursorIndexOfPageid = CursorUtil.getColumnIndexOrThrow(_cursor, "Pageid");
          final int _cursorIndexOfFavoriteTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite_Titles");
          final int _cursorIndexOfFavoriteSub = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite_Sub");
          final int _cursorIndexOfIsReadedFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadedFavorite");
          final List<FavoriteTable> _result = new ArrayList<FavoriteTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteTable _item;
            _item = new FavoriteTable();
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final String _tmpPageid;
            _tmpPageid = _cursor.getString(_cursorIndexOfPageid);
            _item.setPageid(_tmpPageid);
            final String _tmpFavorite_Titles;
            _tmpFavorite_Titles = _cursor.getString(_cursorIndexOfFavoriteTitles);
            _item.setFavorite_Titles(_tmpFavorite_Titles);
            final String _tmpFavorite_Sub;
            _tmpFavorite_Sub = _cursor.getString(_cursorIndexOfFavoriteSub);
            _item.setFavorite_Sub(_tmpFavorite_Sub);
            final boolean _tmpIsReadedFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsReadedFavorite);
            _tmpIsReadedFavorite = _tmp != 0;
            _item.setReadedFavorite(_tmpIsReadedFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
