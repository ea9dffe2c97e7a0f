/*
 * Runs a Room query against the subtitle database and maps every row to a Titles object, returned
 * together as an ArrayList. MainRepository uses kind 0 with the query over all of Titles and kind
 * 1 with the LIKE search on Main_title. Both are passed to createLiveData, so call() runs again
 * whenever Titles changes while observed. Each loader owns its statement and releases it on
 * finalization. The three branches run the same query and mapping, so the kind never changes the
 * result.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao_Impl;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TitleLoader implements Callable {
    /**
     * 0 is used for the full list and 1 for searches; any other value lands in the default branch,
     * which does the same.
     */
    public final int queryKind;
    public final SubTitlesDao_Impl dao;
    /**
     * Bound by the caller and reused on every call, so a search pattern stays fixed for this
     * loader's life.
     */
    public final RoomSQLiteQuery statement;

    public TitleLoader(final SubTitlesDao_Impl dao, final RoomSQLiteQuery statement, final int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Gives the pooled statement back when the garbage collector finalizes this loader; after that
     * the statement must not run.
     */
    @Override
    public final void finalize() {
        final int queryKind = this.queryKind;
        final RoomSQLiteQuery statement = this.statement;
        switch (queryKind) {
            default: {
                statement.release();
                break;
            }
            case 0: {
                statement.release();
                break;
            }
            case 1: {
                statement.release();
                break;
            }
        }
    }

    /**
     * Compute step for the LiveData; it returns the list from loadTitles for every kind.
     */
    @Override
    public final Object call() {
        switch (this.queryKind) {
            default: {
                return this.loadTitles();
            }
            case 1: {
                return this.loadTitles();
            }
            case 0: {
                return this.loadTitles();
            }
        }
    }

    /**
     * The query must return id, Main_title, Sub_title and AreSubjectRead; a missing column throws
     * from getColumnIndexOrThrow before any row is read. Zero rows give an empty list.
     */
    public final ArrayList loadTitles() {
        final int queryKind = this.queryKind;
        final RoomSQLiteQuery statement = this.statement;
        final SubTitlesDao_Impl dao = this.dao;
        switch (queryKind) {
            default: {
                // The cursor is read directly, with no copy and no cancellation signal, and the
                // finally block closes it on return or throw.
                final Cursor query = DBUtil.query(dao.__db, statement, false, null);
                try {
                    final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "Main_title");
                    final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "Sub_title");
                    final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "AreSubjectRead");
                    // Sized to the row count so adding rows never resizes the list.
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String main_title;
                        // A SQL NULL in a text column stays null in the entity.
                        if (query.isNull(columnIndex2)) {
                            main_title = null;
                        } else {
                            main_title = query.getString(columnIndex2);
                        }
                        String sub_title;
                        if (query.isNull(columnIndex3)) {
                            sub_title = null;
                        } else {
                            sub_title = query.getString(columnIndex3);
                        }
                        String areSubjectRead;
                        if (query.isNull(columnIndex4)) {
                            areSubjectRead = null;
                        } else {
                            areSubjectRead = query.getString(columnIndex4);
                        }
                        // The id is set after construction because the constructor takes only the
                        // three text fields.
                        final Titles titleEntity = new Titles(main_title, sub_title, areSubjectRead);
                        titleEntity.setId(query.getInt(columnIndex));
                        list.add(titleEntity);
                    }
                    return list;
                }
                finally {
                    query.close();
                }
            }
            // Search path: the statement already carries the %text% pattern; the mapping matches
            // the default branch.
            case 1: {
                final Cursor query2 = DBUtil.query(dao.__db, statement, false, null);
                try {
                    final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query2, "Main_title");
                    final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query2, "Sub_title");
                    final int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query2, "AreSubjectRead");
                    final ArrayList list2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String main_title2;
                        if (query2.isNull(columnIndex6)) {
                            main_title2 = null;
                        } else {
                            main_title2 = query2.getString(columnIndex6);
                        }
                        String sub_title2;
                        if (query2.isNull(columnIndex7)) {
                            sub_title2 = null;
                        } else {
                            sub_title2 = query2.getString(columnIndex7);
                        }
                        String areSubjectRead2;
                        if (query2.isNull(columnIndex8)) {
                            areSubjectRead2 = null;
                        } else {
                            areSubjectRead2 = query2.getString(columnIndex8);
                        }
                        final Titles titleEntity2 = new Titles(main_title2, sub_title2, areSubjectRead2);
                        titleEntity2.setId(query2.getInt(columnIndex5));
                        list2.add(titleEntity2);
                    }
                    return list2;
                }
                finally {
                    query2.close();
                }
            }
            // Full-list path used by MainRepository, with the same mapping again.
            case 0: {
                final Cursor query3 = DBUtil.query(dao.__db, statement, false, null);
                try {
                    final int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    final int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query3, "Main_title");
                    final int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query3, "Sub_title");
                    final int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query3, "AreSubjectRead");
                    final ArrayList list3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        String main_title3;
                        if (query3.isNull(columnIndex10)) {
                            main_title3 = null;
                        } else {
                            main_title3 = query3.getString(columnIndex10);
                        }
                        String sub_title3;
                        if (query3.isNull(columnIndex11)) {
                            sub_title3 = null;
                        } else {
                            sub_title3 = query3.getString(columnIndex11);
                        }
                        String areSubjectRead3;
                        if (query3.isNull(columnIndex12)) {
                            areSubjectRead3 = null;
                        } else {
                            areSubjectRead3 = query3.getString(columnIndex12);
                        }
                        final Titles titleEntity3 = new Titles(main_title3, sub_title3, areSubjectRead3);
                        titleEntity3.setId(query3.getInt(columnIndex9));
                        list3.add(titleEntity3);
                    }
                    return list3;
                }
                finally {
                    query3.close();
                }
            }
        }
    }
}
