/*
 * Implements MainTitleDao with Room for the Main_Titles table: one full-row update, two
 * single-column updates keyed by id, and two observable reads. The constructor prepares each
 * update statement once against the shared RoomDatabase. Each write method then runs its statement
 * inside its own transaction and commits only if execution finishes without throwing. The reads
 * return LiveData that Room's invalidation tracker re-queries whenever Main_Titles is written,
 * mapping each cursor row into a new Main_Titles object. Every column except id is bound and read
 * as text, and Java null is stored as SQL NULL.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MainTitleDao_Impl implements MainTitleDao {
  /**
   * Owns the connection, the transactions and the invalidation tracker that every method below
   * relies on.
   */
  private final RoomDatabase __db;

  /**
   * Rewrites a whole Main_Titles row, located by that entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<Main_Titles> __updateAdapterOfMain_Titles;

  /**
   * Compiled once and lent out per call: acquire borrows it, and release must hand it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHowMatchRead;

  /**
   * Follows the same borrow-and-return pattern, used by updateIsAllRead.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsAllRead;

  public MainTitleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfMain_Titles = new EntityDeletionOrUpdateAdapter<Main_Titles>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement instead of replacing
        // or skipping rows.
        return "UPDATE OR ABORT `Main_Titles` SET `id` = ?,`M_Titles` = ?,`howMatchIsRead` = ?,`AllRead` = ?,`subCount` = ?,`ReadAudio` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Main_Titles value) {
        // Slots 1 to 6 follow the SET list and slot 7 repeats the id for the WHERE clause, so a
        // row is only rewritten under its own id. An id with no row updates nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound as SQL NULL rather than skipped, so a null field
        // clears that column.
        if (value.getM_Titles() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getM_Titles());
        }
        if (value.getHowMatchIsRead() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHowMatchIsRead());
        }
        if (value.getAllRead() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAllRead());
        }
        if (value.getSubCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubCount());
        }
        if (value.getReadAudio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReadAudio());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfUpdateHowMatchRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Main_Titles SET howMatchIsRead=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table and column names case-insensitively, so this lower-case spelling
        // still targets Main_Titles.
        final String _query = "update main_titles set AllRead=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void updateMainTitle(final Main_Titles main_titles) {
    // Fails fast if this blocking call is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the UPDATE. If it throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the write back.
      __updateAdapterOfMain_Titles.handle(main_titles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHowMatchRead(final String howMatchRead, final int id) {
    __db.assertNotSuspendingTransaction();
    // If another caller already holds the shared statement, acquire hands out a separate one, so
    // concurrent calls do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHowMatchRead.acquire();
    int _argIndex = 1;
    if (howMatchRead == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, howMatchRead);
    }
    _argIndex = 2;
    // The int id widens to long for binding. An id with no matching row changes nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the count of changed rows, which this void method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the update throws.
      __preparedStmtOfUpdateHowMatchRead.release(_stmt);
    }
  }

  @Override
  public void updateIsAllRead(final String alldone, final int id) {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire, bind, execute and release sequence as updateHowMatchRead, aimed at
    // the AllRead column instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsAllRead.acquire();
    int _argIndex = 1;
    if (alldone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, alldone);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsAllRead.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Main_Titles>> getSmall_titles(final String TitleName) {
    // An exact match, as MainTitleDao declares. A null title matches no rows.
    final String _sql = "SELECT * FROM Main_Titles where M_Titles = ?";
    // Borrows a pooled query sized for one argument. It stays bound for the whole life of the
    // returned LiveData, not just one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (TitleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TitleName);
    }
    // When observed, the LiveData runs the Callable off the main thread, and again after each
    // write to Main_Titles through Room, including the update methods above. The false flag means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Main_Titles"}, false, new Callable<List<Main_Titles>>() {
      @Override
      public List<Main_Titles> call() throws Exception {
        // The false flag skips copying the cursor into memory, and the null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run. A missing column throws instead of
          // silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "M_Titles");
          final int _cursorIndexOfHowMatchIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "howMatchIsRead");
          final int _cursorIndexOfAllRead = CursorUtil.getColumnIndexOrThrow(_cursor, "AllRead");
          final int _cursorIndexOfSubCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCount");
          final int _cursorIndexOfReadAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadAudio");
          // Presized to the row count, so a title with no match yields an empty list, never null.
          final List<Main_Titles> _result = new ArrayList<Main_Titles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Main_Titles _item;
            _item = new Main_Titles();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpM_Titles;
            _tmpM_Titles = _cursor.getString(_cursorIndexOfMTitles);
            _item.setM_Titles(_tmpM_Titles);
            final String _tmpHowMatchIsRead;
            _tmpHowMatchIsRead = _cursor.getString(_cursorIndexOfHowMatchIsRead);
            _item.setHowMatchIsRead(_tmpHowMatchIsRead);
            final String _tmpAllRead;
            _tmpAllRead = _cursor.getString(_cursorIndexOfAllRead);
            _item.setAllRead(_tmpAllRead);
            final String _tmpSubCount;
            _tmpSubCount = _cursor.getString(_cursorIndexOfSubCount);
            _item.setSubCount(_tmpSubCount);
            final String _tmpReadAudio;
            _tmpReadAudio = _cursor.getString(_cursorIndexOfReadAudio);
            _item.setReadAudio(_tmpReadAudio);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while mapping does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this Callable is garbage-collected, because
        // every re-run of the LiveData reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Main_Titles>> getMain_titles() {
    final String _sql = "SELECT * FROM Main_Titles";
    // Takes no arguments: the whole table is reloaded on each invalidation and mapped the same way
    // as in getSmall_titles.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Main_Titles"}, false, new Callable<List<Main_Titles>>() {
      @Override
      public List<Main_Titles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "M_Titles");
          final int _cursorIndexOfHowMatchIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "howMatchIsRead");
          final int _cursorIndexOfAllRead = CursorUtil.getColumnIndexOrThrow(_cursor, "AllRead");
          final int _cursorIndexOfSubCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCount");
          final int _cursorIndexOfReadAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadAudio");
          final List<Main_Titles> _result = new ArrayList<Main_Titles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Main_Titles _item;
            _item = new Main_Titles();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpM_Titles;
            _tmpM_Titles = _cursor.getString(_cursorIndexOfMTitles);
            _item.setM_Titles(_tmpM_Titles);
            final String _tmpHowMatchIsRead;
            _tmpHowMatchIsRead = _cursor.getString(_cursorIndexOfHowMatchIsRead);
            _item.setHowMatchIsRead(_tmpHowMatchIsRead);
            final String _tmpAllRead;
            _tmpAllRead = _cursor.getString(_cursorIndexOfAllRead);
            _item.setAllRead(_tmpAllRead);
            final String _tmpSubCount;
            _tmpSubCount = _cursor.getString(_cursorIndexOfSubCount);
            _item.setSubCount(_tmpSubCount);
            final String _tmpReadAudio;
            _tmpReadAudio = _cursor.getString(_cursorIndexOfReadAudio);
            _item.setReadAudio(_tmpReadAudio);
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
