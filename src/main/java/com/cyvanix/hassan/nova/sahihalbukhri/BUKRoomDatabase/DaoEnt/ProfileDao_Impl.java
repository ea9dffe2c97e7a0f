/*
 * Implements ProfileDao with Room for the ReaderProfile table. The constructor prepares an
 * insertion adapter, an update adapter and five reusable single-column statements against the
 * shared RoomDatabase. Each write method binds its arguments, runs one statement in its own
 * transaction and commits only if nothing throws. UserProfile returns LiveData that re-reads the
 * whole table whenever ReaderProfile is written through Room. Every column except id is bound and
 * read as text, with Java null mapped to SQL NULL.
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

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.ReaderProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ProfileDao_Impl implements ProfileDao {
  /**
   * Provides the connection, transactions and invalidation tracker shared by every method here.
   */
  private final RoomDatabase __db;

  /**
   * Backs InsertUser; the statement is compiled once and reused on each call.
   */
  private final EntityInsertionAdapter<ReaderProfile> __insertionAdapterOfReaderProfile;

  /**
   * Backs updateUserInfo, rewriting a whole row located by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ReaderProfile> __updateAdapterOfReaderProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastRead;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastReadNumber;

  /**
   * This statement and the two below have no WHERE clause, so each call overwrites its column in
   * every ReaderProfile row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImagePath;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReaderProfile = new EntityInsertionAdapter<ReaderProfile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and leaves the key to the database, while any
        // nonzero id is inserted as given. Under OR ABORT, a clash with an existing row throws
        // rather than replacing it.
        return "INSERT OR ABORT INTO `ReaderProfile` (`id`,`UserName`,`UserEmail`,`userPassword`,`ImagePath`,`LastRead`,`LastReadCount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReaderProfile value) {
        // Bind slots must follow the column list above: slot 1 is id, then slots 2 to 7 in the
        // listed order.
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserEmail());
        }
        if (value.getUserPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserPassword());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getLastRead() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastRead());
        }
        if (value.getLastReadCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastReadCount());
        }
      }
    };
    this.__updateAdapterOfReaderProfile = new EntityDeletionOrUpdateAdapter<ReaderProfile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ReaderProfile` SET `id` = ?,`UserName` = ?,`UserEmail` = ?,`userPassword` = ?,`ImagePath` = ?,`LastRead` = ?,`LastReadCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReaderProfile value) {
        // Slots 1 to 7 mirror the insert, and slot 8 repeats id for the WHERE clause. A profile
        // whose id has no row leaves the table unchanged.
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserEmail());
        }
        if (value.getUserPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserPassword());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getLastRead() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastRead());
        }
        if (value.getLastReadCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastReadCount());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfUpdateLastRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ReaderProfile set LastRead=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastReadNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ReaderProfile set LastReadCount=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ReaderProfile set UserName=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ReaderProfile set userPassword=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImagePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update ReaderProfile set ImagePath=?";
        return _query;
      }
    };
  }

  @Override
  public void InsertUser(final ReaderProfile readerProfile) {
    // Fails fast if this blocking call is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws here before setTransactionSuccessful, so endTransaction rolls
      // the insert back.
      __insertionAdapterOfReaderProfile.insert(readerProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserInfo(final ReaderProfile readerProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the UPDATE. If it throws, the write is rolled back when the transaction
      // ends.
      __updateAdapterOfReaderProfile.handle(readerProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLastRead(final String LastRead, final int pid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement, or a fresh one if another caller holds it. The finally block
    // below returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastRead.acquire();
    int _argIndex = 1;
    if (LastRead == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, LastRead);
    }
    _argIndex = 2;
    // pid selects the single row to change; the int widens to long.
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      // The returned count of changed rows is ignored, so a pid with no row passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the next caller can reuse the
      // statement.
      __preparedStmtOfUpdateLastRead.release(_stmt);
    }
  }

  @Override
  public void updateLastReadNumber(final String LastReadCount, final int pid) {
    __db.assertNotSuspendingTransaction();
    // Uses the same sequence as updateLastRead, writing the LastReadCount column instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastReadNumber.acquire();
    int _argIndex = 1;
    if (LastReadCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, LastReadCount);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastReadNumber.release(_stmt);
    }
  }

  @Override
  public void updateUserName(final String UserName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    // Only one argument is bound because the statement has no WHERE clause, so every profile row
    // receives this name.
    int _argIndex = 1;
    if (UserName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, UserName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserName.release(_stmt);
    }
  }

  @Override
  public void updatePassword(final String password) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassword.acquire();
    int _argIndex = 1;
    // A null password is bound as SQL NULL and clears the column in every row.
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePassword.release(_stmt);
    }
  }

  @Override
  public void updateImagePath(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImagePath.acquire();
    int _argIndex = 1;
    // Performs the same single-argument, all-rows update as updateUserName, for ImagePath.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImagePath.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ReaderProfile>> UserProfile() {
    final String _sql = "SELECT * FROM ReaderProfile";
    // Pooled query with no arguments. It is released only in finalize below, because the LiveData
    // re-runs it on every ReaderProfile change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers receive the full profile list when first observed, and again after any write
    // through the methods above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReaderProfile"}, false, new Callable<List<ReaderProfile>>() {
      @Override
      public List<ReaderProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "UserEmail");
          final int _cursorIndexOfUserPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "userPassword");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImagePath");
          final int _cursorIndexOfLastRead = CursorUtil.getColumnIndexOrThrow(_cursor, "LastRead");
          final int _cursorIndexOfLastReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "LastReadCount");
          // Presized to the row count, so an empty table yields an empty list rather than null.
          final List<ReaderProfile> _result = new ArrayList<ReaderProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReaderProfile _item;
            _item = new ReaderProfile();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpUserEmail;
            _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            _item.setUserEmail(_tmpUserEmail);
            final String _tmpUserPassword;
            _tmpUserPassword = _cursor.getString(_cursorIndexOfUserPassword);
            _item.setUserPassword(_tmpUserPassword);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.setImagePath(_tmpImagePath);
            final String _tmpLastRead;
            _tmpLastRead = _cursor.getString(_cursorIndexOfLastRead);
            _item.setLastRead(_tmpLastRead);
            final String _tmpLastReadCount;
            _tmpLastReadCount = _cursor.getString(_cursorIndexOfLastReadCount);
            _item.setLastReadCount(_tmpLastReadCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping failure does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool only once this Callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
