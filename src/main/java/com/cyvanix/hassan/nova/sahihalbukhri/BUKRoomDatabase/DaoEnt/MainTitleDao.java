/*
 * Declares updates and observable reads for Main_Titles. The two query updates rewrite one text
 * column of the row whose id equals index, while updateMainTitle writes every column of the row
 * matching the object's id.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;

import java.util.List;

@Dao
public interface MainTitleDao {

    @Update
    void updateMainTitle(Main_Titles mainTitles);

    @Query("update Main_Titles set howMatchIsRead=:Howmatch WHERE id=:index")
    void updateHowMatchRead(String Howmatch, int index);

    @Query("update Main_Titles set AllRead=:AreAllRead WHERE id=:index")
    void updateIsAllRead(String AreAllRead, int index);

    @Query("SELECT * FROM Main_Titles" )
    LiveData<List<Main_Titles>> getMain_titles();

    /**
     * An exact text match on M_Titles, so the list may hold several rows or none.
     */
    @Query("SELECT * FROM Main_Titles where M_Titles =:MTiTLE" )
    LiveData<List<Main_Titles>> getSmall_titles(String MTiTLE);
}
