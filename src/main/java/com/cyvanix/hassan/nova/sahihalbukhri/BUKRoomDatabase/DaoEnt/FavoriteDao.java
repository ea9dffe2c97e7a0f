/*
 * Declares the data operations on FavoriteTable: insert, delete by entity, set the read flag by
 * id, clear all, and two observable reads. Because insert uses ABORT, inserting a nonzero ItemId
 * that already exists fails with an error instead of replacing the row.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;

import java.util.List;

@Dao
public interface FavoriteDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertFavorite(FavoriteTable sub);

    @Delete
    void DeleteFavorite(FavoriteTable sub);


    @Query("update FavoriteTable set isReadedFavorite=:isReaded WHERE ItemId=:index")
    abstract  void updateIsReadeFavorite(boolean isReaded, int index);

    @Query("DELETE FROM FavoriteTable")
    abstract void DeleteAllFavorite();

    /**
     * The argument is used as the LIKE pattern as given, so callers add wildcards such as %
     * themselves.
     */
    @Query("Select * from FavoriteTable where Favorite_Sub Like :search")
    abstract LiveData<List<FavoriteTable>> SearchInFavorite(String search);

    /**
     * Sorting by ItemId descending puts rows with higher keys first.
     */
    @Query("SELECT * FROM  FavoriteTable ORDER BY ItemId desc" )
    abstract LiveData<List<FavoriteTable>> allFavorite();

}
