/*
 * Describes one row of the ReaderProfile table: user name, email, password, image path and two
 * last-read values, all stored as text beside an auto-numbered key. The six-argument constructor
 * fills every column except id, which stays 0 so that the database picks the key on insert. The
 * empty constructor lets Room build rows read from a query and fill them through the setters.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ReaderProfile {

    /**
     * A value of 0 counts as unset, so inserting a newly constructed profile assigns a fresh key,
     * while updates need the id read back from the table.
     */
    @PrimaryKey(autoGenerate = true)
    private  int id;
    @ColumnInfo(name = "UserName")
    private   String UserName ;
    @ColumnInfo(name = "UserEmail")
    private  String UserEmail;
    @ColumnInfo(name = "userPassword")
    private   String userPassword;
    @ColumnInfo(name = "ImagePath")
    private   String ImagePath ;
    /**
     * LastRead and LastReadCount are separate text columns, so any count kept in LastReadCount
     * must be parsed by the caller before use.
     */
    @ColumnInfo(name = "LastRead")
    private   String LastRead;
    @ColumnInfo(name = "LastReadCount")
    private String LastReadCount;

    /**
     * Argument order matters because all six parameters are Strings, so swapped arguments compile
     * without error but land in the wrong columns.
     */
    public ReaderProfile(String userName, String userEmail, String userPassword, String imagePath, String lastRead, String lastReadCount) {
        UserName = userName;
        UserEmail = userEmail;
        this.userPassword = userPassword;
        ImagePath = imagePath;
        LastRead = lastRead;
        LastReadCount = lastReadCount;
    }

    public ReaderProfile() {
    }

    public String getLastReadCount() {
        return LastReadCount;
    }

    public void setLastReadCount(String lastReadCount) {
        LastReadCount = lastReadCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getLastRead() {
        return LastRead;
    }

    public void setLastRead(String lastRead) {
        LastRead = lastRead;
    }
}
