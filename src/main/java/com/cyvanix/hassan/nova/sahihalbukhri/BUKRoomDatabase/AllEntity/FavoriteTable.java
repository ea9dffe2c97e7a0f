/*
 * Defines one row of the FavoriteTable table: an auto-numbered key, a page identifier, a title and
 * sub text, and a read flag. The four-argument constructor leaves the key at 0 so the database
 * assigns it on insert. Rows read back are built with the empty constructor and filled through the
 * setters.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FavoriteTable {
    /**
     * With autoGenerate, a key of 0 counts as unset, so an insert lets SQLite choose the id. The
     * single-row delete and the read-flag update both find the row by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private int ItemId;

    @ColumnInfo(name = "Pageid")
    private String Pageid;

    @ColumnInfo(name = "Favorite_Titles")
    private String Favorite_Titles ;

    @ColumnInfo(name = "Favorite_Sub")
    private String Favorite_Sub;

    /**
     * Stored as an integer column, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "isReadedFavorite")
    private boolean isReadedFavorite;

    public FavoriteTable(String pageid, String favorite_Titles, String favorite_Sub, boolean isReadedFavorite) {
        Pageid = pageid;
        Favorite_Titles = favorite_Titles;
        Favorite_Sub = favorite_Sub;
        this.isReadedFavorite = isReadedFavorite;
    }

    /**
     * Room uses this to create each row read from a query before it calls the setters.
     */
    public FavoriteTable() {
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public String getPageid() {
        return Pageid;
    }

    public void setPageid(String pageid) {
        Pageid = pageid;
    }

    public String getFavorite_Titles() {
        return Favorite_Titles;
    }

    public void setFavorite_Titles(String favorite_Titles) {
        Favorite_Titles = favorite_Titles;
    }

    public String getFavorite_Sub() {
        return Favorite_Sub;
    }

    public void setFavorite_Sub(String favorite_Sub) {
        Favorite_Sub = favorite_Sub;
    }

    public boolean isReadedFavorite() {
        return isReadedFavorite;
    }

    public void setReadedFavorite(boolean readedFavorite) {
        isReadedFavorite = readedFavorite;
    }
}
