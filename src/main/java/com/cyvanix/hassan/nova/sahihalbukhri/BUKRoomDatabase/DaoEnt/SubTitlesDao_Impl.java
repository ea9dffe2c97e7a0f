/*
 * Implements the SubTitlesDao operations on the Titles table of a Room database. Single-row
 * insert, delete and update go through entity adapters, while fixed updates and deletes go through
 * shared prepared statements. Reads either return LiveData lists or run once on the calling
 * thread. Every write first checks that it is not inside a suspending transaction, then runs in
 * its own transaction that is marked successful only if the statement finishes, so a thrown
 * exception rolls it back. The LiveData queries watch the Titles table, so writes made here cause
 * them to run again.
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

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubTitlesDao_Impl implements SubTitlesDao {
    /**
     * Database that every statement and query runs against; it owns the transactions and the
     * invalidation tracker used by the LiveData reads.
     */
    public final RoomDatabase __db;

    /**
     * Holds one compiled insert statement that is reused across calls to InsertSubTitleT.
     */
    private final EntityInsertionAdapter<Titles> __insertionAdapterOfTitles;

    private final EntityDeletionOrUpdateAdapter<Titles> __deletionAdapterOfTitles;

    private final EntityDeletionOrUpdateAdapter<Titles> __updateAdapterOfTitles;

    /**
     * Each SharedSQLiteStatement reuses one compiled statement while it is not in use, so every
     * acquire must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfOneDeleteTitle;

    private final SharedSQLiteStatement __preparedStmtOfAreSubjectIsRead;

    private final SharedSQLiteStatement __preparedStmtOfChangAllMain;

    public SubTitlesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTitles = new EntityInsertionAdapter<Titles>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL when the entity's id is 0, which leaves the table's key
                // rules to choose the value; an id of 12 is bound as 12. OR ABORT makes a
                // constraint conflict throw, which rolls back the caller's transaction.
                return "INSERT OR ABORT INTO `Titles` (`id`,`Main_title`,`Sub_title`,`AreSubjectRead`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Titles value) {
                // Placeholder positions follow the column order in createQuery, so reordering
                // either one requires changing the other.
                stmt.bindLong(1, value.getId());
                // Null strings need bindNull because Android's bindString rejects a null value.
                if (value.getMain_title() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMain_title());
                }
                if (value.getSub_title() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSub_title());
                }
                if (value.getAreSubjectRead() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAreSubjectRead());
                }
            }
        };
        this.__deletionAdapterOfTitles = new EntityDeletionOrUpdateAdapter<Titles>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id only; the other fields of the passed object play no part
                // in the delete.
                return "DELETE FROM `Titles` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Titles value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfTitles = new EntityDeletionOrUpdateAdapter<Titles>(__db) {
            @Override
            public String createQuery() {
                // Rewrites all four columns of the row whose id matches. The id is set to its own
                // value, so the key stays the same. An object whose id matches no row changes
                // nothing.
                return "UPDATE OR ABORT `Titles` SET `id` = ?,`Main_title` = ?,`Sub_title` = ?,`AreSubjectRead` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Titles value) {
                stmt.bindLong(1, value.getId());
                if (value.getMain_title() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMain_title());
                }
                if (value.getSub_title() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSub_title());
                }
                if (value.getAreSubjectRead() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAreSubjectRead());
                }
                // Placeholder 5 is the WHERE id, bound again from the same getter as placeholder
                // 1.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfOneDeleteTitle = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row whose id is above 3946. The statement has no placeholders, so
                // callers bind nothing.
                final String _query = "Delete FROM Titles WHERE id > 3946";
                return _query;
            }
        };
        this.__preparedStmtOfAreSubjectIsRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new AreSubjectRead value and placeholder 2 is the row id.
                final String _query = "update Titles set AreSubjectRead=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfChangAllMain = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Overwrites Main_title with the fixed literal in the query for every row whose
                // Main_title equals the bound argument.
                final String _query = "update Titles set Main_title='\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621 \u0648\u0627\u064f\u062e\u0631\u064e\u0649\u064e' WHERE Main_title=?";
                return _query;
            }
        };
    }

    @Override
    public void InsertSubTitleT(final Titles subTitlesT) {
        // Blocking DAO calls are refused inside a suspending transaction; this check throws before
        // any work is done.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The key of the inserted row is not passed back to the caller.
            __insertionAdapterOfTitles.insert(subTitlesT);
            // Success is marked only after the insert returns, so if it throws, endTransaction
            // rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void DeleteSubTitleT(final Titles subTitlesT) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle deletes the row with the matching id. If no row matches, the call changes
            // nothing and raises no error.
            __deletionAdapterOfTitles.handle(subTitlesT);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSubTitleT(final Titles subTitlesT) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of updated rows that handle returns is discarded.
            __updateAdapterOfTitles.handle(subTitlesT);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void OneDeleteTitle() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts, and the finally block returns
        // it even on failure. Without the release, the shared statement would stay marked as in
        // use, and later calls would each compile a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfOneDeleteTitle.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows that executeUpdateDelete returns is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfOneDeleteTitle.release(_stmt);
        }
    }

    @Override
    public void areSubjectIsRead(final String ReadOrNotRead, final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfAreSubjectIsRead.acquire();
        // Bindings are set before the transaction starts. The statement is shared, so each call's
        // bindings replace those left by the previous call.
        if (ReadOrNotRead == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, ReadOrNotRead);
        }
        // The int id is widened to long for binding.
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfAreSubjectIsRead.release(_stmt);
        }
    }

    @Override
    public void changAllMain(final String allStarSubjects) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangAllMain.acquire();
        // A null argument binds NULL, and Main_title = NULL is never true in SQL, so no row is
        // changed.
        if (allStarSubjects == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, allStarSubjects);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfChangAllMain.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Titles>> getBig_Titles(
            ) {
        // The query has no placeholders, so it is acquired with zero arguments.
        final String _sql = "SELECT * FROM  Titles ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable is not wrapped in a transaction (the false argument). It runs when the
        // LiveData becomes active and again after each invalidation of the Titles table.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Titles"}, false, new Callable<List<Titles>>() {
            @Override
            public List<Titles> call() throws Exception {
                // A fresh cursor is opened on every run, and the finally block closes it even if
                // mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up once per run, outside the loop.
                    // getColumnIndexOrThrow throws if the result set lacks a column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Main_title");
                    final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Sub_title");
                    final int _cursorIndexOfAreSubjectRead = CursorUtil.getColumnIndexOrThrow(_cursor, "AreSubjectRead");
                    // The list is sized to the row count; an empty table yields an empty list,
                    // never null.
                    final List<Titles> _result = new ArrayList<Titles>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Titles _item;
                        _item = new Titles();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpMain_title;
                        // getString returns null for a NULL column, so a Titles may carry null
                        // fields.
                        _tmpMain_title = _cursor.getString(_cursorIndexOfMainTitle);
                        _item.setMain_title(_tmpMain_title);
                        final String _tmpSub_title;
                        _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
                        _item.setSub_title(_tmpSub_title);
                        final String _tmpAreSubjectRead;
                        _tmpAreSubjectRead = _cursor.getString(_cursorIndexOfAreSubjectRead);
                        _item.setAreSubjectRead(_tmpAreSubjectRead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object stays alive for the whole life of the LiveData because every run
            // reuses it; it is released only when the callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Titles>> SearchInBigTitle(final String BigTitle) {
        // LIKE uses the argument as given, so the caller must add any % or _ wildcards. For
        // example, "%abc%" matches any Main_title containing abc, while "abc" matches only the
        // whole value, ignoring ASCII case by SQLite's default.
        final String _sql = "SELECT * FROM Titles WHERE Main_title LIKE?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binding NULL makes LIKE NULL evaluate to NULL, so the LiveData emits an empty list.
        if (BigTitle == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, BigTitle);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"Titles"}, false, new Callable<List<Titles>>() {
            @Override
            public List<Titles> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Main_title");
                    final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Sub_title");
                    final int _cursorIndexOfAreSubjectRead = CursorUtil.getColumnIndexOrThrow(_cursor, "AreSubjectRead");
                    final List<Titles> _result = new ArrayList<Titles>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Titles _item;
                        _item = new Titles();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpMain_title;
                        _tmpMain_title = _cursor.getString(_cursorIndexOfMainTitle);
                        _item.setMain_title(_tmpMain_title);
                        final String _tmpSub_title;
                        _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
                        _item.setSub_title(_tmpSub_title);
                        final String _tmpAreSubjectRead;
                        _tmpAreSubjectRead = _cursor.getString(_cursorIndexOfAreSubjectRead);
                        _item.setAreSubjectRead(_tmpAreSubjectRead);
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

    @Override
    public LiveData<List<Titles>> SearchAlarm(final String SubjectName) {
        // Same pattern matching as SearchInBigTitle, applied to Sub_title instead of Main_title.
        final String _sql = "SELECT * FROM Titles WHERE Sub_title LIKE?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (SubjectName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, SubjectName);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"Titles"}, false, new Callable<List<Titles>>() {
            @Override
            public List<Titles> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Main_title");
                    final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Sub_title");
                    final int _cursorIndexOfAreSubjectRead = CursorUtil.getColumnIndexOrThrow(_cursor, "AreSubjectRead");
                    final List<Titles> _result = new ArrayList<Titles>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Titles _item;
                        _item = new Titles();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpMain_title;
                        _tmpMain_title = _cursor.getString(_cursorIndexOfMainTitle);
                        _item.setMain_title(_tmpMain_title);
                        final String _tmpSub_title;
                        _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
                        _item.setSub_title(_tmpSub_title);
                        final String _tmpAreSubjectRead;
                        _tmpAreSubjectRead = _cursor.getString(_cursorIndexOfAreSubjectRead);
                        _item.setAreSubjectRead(_tmpAreSubjectRead);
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

    @Override
    public Titles OneTitle(final String HeyAlarmSubjectName) {
        // Runs the same Sub_title LIKE query as SearchAlarm, but once and on the caller's thread,
        // returning a single row.
        final String _sql = "SELECT * FROM Titles WHERE Sub_title LIKE?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (HeyAlarmSubjectName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, HeyAlarmSubjectName);
        }
        // The check comes after binding and before the query runs on the calling thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMainTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Main_title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Sub_title");
            final int _cursorIndexOfAreSubjectRead = CursorUtil.getColumnIndexOrThrow(_cursor, "AreSubjectRead");
            final Titles _result;
            // No match gives null. With several matches, only the first cursor row is used, and
            // without ORDER BY that row is whichever one SQLite returns first.
            if(_cursor.moveToFirst()) {
                _result = new Titles();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpMain_title;
                _tmpMain_title = _cursor.getString(_cursorIndexOfMainTitle);
                _result.setMain_title(_tmpMain_title);
                final String _tmpSub_title;
                _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
                _result.setSub_title(_tmpSub_title);
                final String _tmpAreSubjectRead;
                _tmpAreSubjectRead = _cursor.getString(_cursorIndexOfAreSubjectRead);
                _result.setAreSubjectRead(_tmpAreSubjectRead);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // A one-shot query is released here because nothing reuses it.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<String>> getReadSubTitle(final String Main_Title) {
        // Matches Main_title exactly rather than with LIKE, so an argument containing % is
        // compared literally.
        final String _sql = "Select AreSubjectRead from Titles where Main_title=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (Main_Title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, Main_Title);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"Titles"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        // Index 0 is the only selected column. Rows whose AreSubjectRead is NULL
                        // add null entries to the list.
                        _item = _cursor.getString(0);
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

    @Override
    public String getSubjectIsRead(final int id) {
        // Looks up the read flag of one row by id and runs synchronously.
        final String _sql = "Select AreSubjectRead from Titles WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Both a missing id and a stored NULL return null, so the result alone cannot tell the
            // two cases apart.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor is closed, because the query is not
            // reused.
            _statement.release();
        }
    }
}
