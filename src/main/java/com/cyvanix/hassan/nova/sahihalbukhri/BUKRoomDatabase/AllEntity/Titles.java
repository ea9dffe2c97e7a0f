/*
 * Describes one row of the Titles table, pairing a main title with a sub title and a text read
 * marker under an auto-numbered key. The id stays 0 until the database assigns it on insert.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Titles {
    @PrimaryKey(autoGenerate = true)
    private  int id;
    @ColumnInfo(name = "Main_title")
    private  String Main_title ;
    @ColumnInfo(name = "Sub_title")
    private  String Sub_title;
    /**
     * Held as a String rather than a boolean, so callers must agree on the text values stored
     * here.
     */
    @ColumnInfo(name = "AreSubjectRead")
    private   String AreSubjectRead;

    /**
     * All three parameters are Strings, so passing them in the wrong order compiles but stores
     * values in the wrong columns.
     */
    public Titles(String mainTitle, String subTitle, String areSubjectRead) {
        AreSubjectRead = areSubjectRead;
        Main_title = mainTitle;
        Sub_title = subTitle;
    }

    public Titles() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMain_title() {
        return Main_title;
    }

    public void setMain_title(String mainTitle) {
        Main_title = mainTitle;
    }

    public String getSub_title() {
        return Sub_title;
    }

    public void setSub_title(String subTitle) {
        Sub_title = subTitle;
    }

    public String getAreSubjectRead() {
        return AreSubjectRead;
    }

    public void setAreSubjectRead(String areSubjectRead) {
        AreSubjectRead = areSubjectRead;
    }
}
