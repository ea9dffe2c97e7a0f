/*
 * Declares the Room operations on the ReaderProfile table: an insert and a full-row update that
 * abort on constraint conflicts, an observable list of all profiles, and single-column updates.
 * The LastRead and LastReadCount updates target one id. The UserName, userPassword and ImagePath
 * updates have no WHERE clause, so each rewrites that column in every row.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.ReaderProfile;

import java.util.List;

@Dao
public interface ProfileDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void InsertUser(ReaderProfile readerProfile);

    @Query("SELECT * FROM ReaderProfile")
    LiveData<List<ReaderProfile>> UserProfile();

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateUserInfo(ReaderProfile readerProfile);

    @Query("update ReaderProfile set LastRead=? WHERE id=?")
    void updateLastRead(String LastRead,int pid);

    @Query("update ReaderProfile set LastReadCount=? WHERE id=?")
    void updateLastReadNumber(String LastReadCount,int pid);

    @Query("update ReaderProfile set UserName=?")
    void updateUserName(String UserName);
    @Query("update ReaderProfile set userPassword=?")
    void updatePassword(String password);
    @Query("update ReaderProfile set ImagePath=?")
    void updateImagePath(String path);

}
