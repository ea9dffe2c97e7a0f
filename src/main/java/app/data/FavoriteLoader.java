/*
 * Runs a Room query against the favorites database and turns each row into a FavoriteTable object,
 * returned together as an ArrayList. MainRepository builds one with the SELECT ordered by ItemId
 * descending and passes it to the invalidation tracker's createLiveData. That makes call() run
 * again each time FavoriteTable changes while the LiveData is observed. The loader owns the
 * RoomSQLiteQuery it is given: it reads it on every call and releases it only when the loader
 * itself is finalized. queryKind picks a switch branch, but every branch does the same work.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao_Impl;

public final class FavoriteLoader implements Callable {
    /**
     * Branch selector: MainRepository passes 1, which lands in the default branches, and 0 reaches
     * identical code.
     */
    public final int queryKind;
    public final FavoriteDao_Impl dao;
    /**
     * Pooled query shared by every call(), so it must stay unreleased while the LiveData may still
     * run it.
     */
    public final RoomSQLiteQuery statement;

    public FavoriteLoader(final FavoriteDao_Impl dao, final RoomSQLiteQuery statement, final int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns the query to RoomSQLiteQuery's shared pool when the garbage collector finalizes this
     * loader; after that the statement must not be run again.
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
        }
    }

    /**
     * Compute step for the LiveData; for either kind it returns the list built by loadFavorites
     * unchanged.
     */
    @Override
    public final Object call() {
        switch (this.queryKind) {
            default: {
                return this.loadFavorites();
            }
            case 0: {
                return this.loadFavorites();
            }
        }
    }

    /**
     * Runs the query once and maps the whole cursor; an empty table gives an empty list, not null.
     */
    public final ArrayList loadFavorites() {
        final int queryKind = this.queryKind;
        final RoomSQLiteQuery statement = this.statement;
        final FavoriteDao_Impl dao = this.dao;
        switch (queryKind) {
            default: {
                // No cursor copy and no cancellation signal: rows are read straight from this
                // cursor, which the finally block closes even when mapping throws.
                final Cursor query = DBUtil.query(dao.__db, statement, false, null);
                try {
                    // Column positions are found by name once, before the loop; a missing column
                    // throws before any row is read.
                    final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "ItemId");
                    final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "Pageid");
                    final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "Favorite_Titles");
                    final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "Favorite_Sub");
                    final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "isReadedFavorite");
                    // Capacity is the row count, so adding every row never grows the list.
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        final FavoriteTable favoriteItem = new FavoriteTable();
                        favoriteItem.setItemId(query.getInt(columnIndex));
                        String s;
                        // A SQL NULL in a text column is carried over as a Java null.
                        if (query.isNull(columnIndex2)) {
                            s = null;
                        } else {
                            s = query.getString(columnIndex2);
                        }
                        favoriteItem.setPageid(s);
                        String s2;
                        if (query.isNull(columnIndex3)) {
                            s2 = null;
                        } else {
                            s2 = query.getString(columnIndex3);
                        }
                        favoriteItem.setFavorite_Titles(s2);
                        String s3;
                        if (query.isNull(columnIndex4)) {
                            s3 = null;
                        } else {
                            s3 = query.getString(columnIndex4);
                        }
                        favoriteItem.setFavorite_Sub(s3);
                        // The flag is stored as an integer: 0 gives false, and any other value,
                        // e.g. 1 or 2, gives true.
                        favoriteItem.setReadedFavorite(query.getInt(columnIndex5) != 0);
                        list.add(favoriteItem);
                    }
                    return list;
                }
                finally {
                    query.close();
                }
            }
            // Same query and mapping as the default branch, reached only when queryKind is 0.
            case 0: {
                final Cursor query2 = DBUtil.query(dao.__db, statement, false, null);
                try {
                    final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query2, "ItemId");
                    final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query2, "Pageid");
                    final int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query2, "Favorite_Titles");
                    final int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query2, "Favorite_Sub");
                    final int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query2, "isReadedFavorite");
                    final ArrayList list2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        final FavoriteTable favoriteItem2 = new FavoriteTable();
                        favoriteItem2.setItemId(query2.getInt(columnIndex6));
                        String s4;
                        if (query2.isNull(columnIndex7)) {
                            s4 = null;
                        } else {
                            s4 = query2.getString(columnIndex7);
                        }
                        favoriteItem2.setPageid(s4);
                        String s5;
                        if (query2.isNull(columnIndex8)) {
                            s5 = null;
                        } else {
                            s5 = query2.getString(columnIndex8);
                        }
                        favoriteItem2.setFavorite_Titles(s5);
                        String s6;
                        if (query2.isNull(columnIndex9)) {
                            s6 = null;
                        } else {
                            s6 = query2.getString(columnIndex9);
                        }
                        favoriteItem2.setFavorite_Sub(s6);
                        favoriteItem2.setReadedFavorite(query2.getInt(columnIndex10) != 0);
                        list2.add(favoriteItem2);
                    }
                    return list2;
                }
                finally {
                    query2.close();
                }
            }
        }
    }
}
