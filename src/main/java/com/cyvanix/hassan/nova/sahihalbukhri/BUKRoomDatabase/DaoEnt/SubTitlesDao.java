/*
 * Declares Room access to the Titles table: an insert and update that abort on conflicts, a delete
 * by entity, LiveData queries, and blocking lookups and updates. SearchInBigTitle uses its
 * argument as a LIKE pattern unchanged, so callers supply any wildcards. SearchAlarm appends the
 * '%' itself and matches AlarmDate values that start with the argument.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

import java.util.List;

@Dao
public interface SubTitlesDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void InsertSubTitleT(Titles titles);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateSubTitleT(Titles titles);

    @Delete
    void DeleteSubTitleT(Titles titles);

    @Query("SELECT * FROM Titles t order by subTitlesFlag")
    LiveData<List<Titles>> getBig_Titles();

    @Query("SELECT isRead FROM Titles where id=?")
    String getSubjectIsRead(int id);

    @Query("Update Titles set isRead=? where id=?")
    void areSubjectIsRead(String s, int id);

    /**
     * Has no WHERE clause, so ParentTitle is set to the same value in every row.
     */
    @Query("update Titles set ParentTitle=?")
    void changAllMain(String allread);

    @Query("select * FROM Titles t where  Title1 LIKE :SubName ")
    LiveData<List<Titles>> SearchInBigTitle(String SubName);

    /**
     * Blocking single-row lookup. Room returns null when nothing matches and the first row when
     * several do.
     */
    @Query("select * FROM Titles where  Title1=:oneTitle ")
    Titles OneTitle(String oneTitle);

    @Query("Delete FROM Titles where  isNotDelete=1 ")
    void OneDeleteTitle();

    /**
     * Joins Title1 and text with @@@ for rows under the given ParentTitle. UNION drops duplicate
     * strings, and a NULL in either column makes that row's value NULL.
     */
    @Query("select Title1||\"@@@\"||text  from titles where ParentTitle =:allR2" +
            " union " +
            "select Title1||\"@@@\"||text from titles where isRead ='2' and ParentTitle=:allR2")
    LiveData<List<String>> getReadSubTitle(String allR2);

    @Query("select *  FROM Titles where AlarmDate LIKE ? || '%'")
    LiveData<List<Titles>> SearchAlarm(String ToDayDate);
}
