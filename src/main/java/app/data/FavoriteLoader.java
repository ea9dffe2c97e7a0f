package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import models.FavoriteItem;

import persistence.BaseDatabase;
import persistence.SqlQuery;

import bindings.WalkthroughBinding;

/**
 * Backs the live favorites list. Kinds 0 and 1 behave the same, and the repository passes kind 1.
 */
public final class FavoriteLoader implements Callable {
    public final int queryKind;
    public final WalkthroughBinding dao;
    public final SqlQuery statement;

    public FavoriteLoader(final WalkthroughBinding dao, final SqlQuery statement, final int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releases the query when the loader itself is finalized. The statement belongs to this loader
     * and must not be shared with another loader.
     */
    @Override
    public final void finalize() {
        final int queryKind = this.queryKind;
        final SqlQuery statement = this.statement;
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
     * Every kind runs the same load. The kind only picks a branch that returns an identical
     * result.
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

    public final ArrayList loadFavorites() {
        final int queryKind = this.queryKind;
        final SqlQuery statement = this.statement;
        final WalkthroughBinding dao = this.dao;
        switch (queryKind) {
            default: {
                // The cursor is closed in the finally block, so it is closed even when reading a
                // row throws.
                final Cursor query = com.bumptech.glide.f_2.K((BaseDatabase) dao.database, statement);
                try {
                    // Column indexes are fetched once, before the row loop, not once per row.
                    final int columnIndex = com.bumptech.glide.e_2.E(query, "ItemId");
                    final int columnIndex2 = com.bumptech.glide.e_2.E(query, "Pageid");
                    final int columnIndex3 = com.bumptech.glide.e_2.E(query, "Favorite_Titles");
                    final int columnIndex4 = com.bumptech.glide.e_2.E(query, "Favorite_Sub");
                    final int columnIndex5 = com.bumptech.glide.e_2.E(query, "isReadedFavorite");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // never null.
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        final FavoriteItem favoriteItem = new FavoriteItem();
                        favoriteItem.itemId = query.getInt(columnIndex);
                        String s;
                        // A NULL text column becomes a null field rather than an empty string.
                        if (query.isNull(columnIndex2)) {
                            s = null;
                        } else {
                            s = query.getString(columnIndex2);
                        }
                        favoriteItem.pageId = s;
                        String s2;
                        if (query.isNull(columnIndex3)) {
                            s2 = null;
                        } else {
                            s2 = query.getString(columnIndex3);
                        }
                        favoriteItem.favoriteTitles = s2;
                        String s3;
                        if (query.isNull(columnIndex4)) {
                            s3 = null;
                        } else {
                            s3 = query.getString(columnIndex4);
                        }
                        favoriteItem.favoriteSub = s3;
                        // The flag is stored as an integer, and any nonzero value reads as true.
                        favoriteItem.isReadedFavorite = query.getInt(columnIndex5) != 0;
                        list.add(favoriteItem);
                    }
                    return list;
                }
                finally {
                    query.close();
                }
            }
            case 0: {
                // Kind 0 repeats the default branch step for step, so a mapping change must be
                // made in both branches.
                final Cursor query2 = com.bumptech.glide.f_2.K((BaseDatabase) dao.database, statement);
                try {
                    final int columnIndex6 = com.bumptech.glide.e_2.E(query2, "ItemId");
                    final int columnIndex7 = com.bumptech.glide.e_2.E(query2, "Pageid");
                    final int columnIndex8 = com.bumptech.glide.e_2.E(query2, "Favorite_Titles");
                    final int columnIndex9 = com.bumptech.glide.e_2.E(query2, "Favorite_Sub");
                    final int columnIndex10 = com.bumptech.glide.e_2.E(query2, "isReadedFavorite");
                    final ArrayList list2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        final FavoriteItem favoriteItem2 = new FavoriteItem();
                        favoriteItem2.itemId = query2.getInt(columnIndex6);
                        String s4;
                        if (query2.isNull(columnIndex7)) {
                            s4 = null;
                        } else {
                            s4 = query2.getString(columnIndex7);
                        }
                        favoriteItem2.pageId = s4;
                        String s5;
                        if (query2.isNull(columnIndex8)) {
                            s5 = null;
                        } else {
                            s5 = query2.getString(columnIndex8);
                        }
                        favoriteItem2.favoriteTitles = s5;
                        String s6;
                        if (query2.isNull(columnIndex9)) {
                            s6 = null;
                        } else {
                            s6 = query2.getString(columnIndex9);
                        }
                        favoriteItem2.favoriteSub = s6;
                        favoriteItem2.isReadedFavorite = query2.getInt(columnIndex10) != 0;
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
