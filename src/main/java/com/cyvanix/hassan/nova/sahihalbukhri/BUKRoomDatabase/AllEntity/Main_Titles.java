/*
 * Describes one row of the Main_Titles table: a title and reading-progress values, all kept as
 * text, under an auto-numbered key. The four-argument constructor sets the title, progress,
 * all-read marker and sub count. It leaves ReadAudio null and id at 0, so the database assigns the
 * key on insert. Single-column updates elsewhere rewrite howMatchIsRead and AllRead by id, while
 * the full update writes every column of the object.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Main_Titles {
    /**
     * Both the column updates and the full-row update match rows on this key, so it must come from
     * a row read back from the table.
     */
    @PrimaryKey(autoGenerate = true)
    private  int id;
    @ColumnInfo(name = "M_Titles")
    private  String M_Titles;
    /**
     * Neither constructor sets this, so it stays null until setReadAudio is called.
     */
    @ColumnInfo(name = "ReadAudio")
    private String ReadAudio ;
    /**
     * Progress is held as text; any arithmetic on it needs parsing by the caller.
     */
    @ColumnInfo(name = "howMatchIsRead")
    private   String howMatchIsRead;
    @ColumnInfo(name = "AllRead")
    private   String AllRead;
    @ColumnInfo(name = "subCount")
    private   String subCount;


    public Main_Titles(String mTitles, String howMatchIsRead, String allRead, String subCount) {
        M_Titles = mTitles;
        this.howMatchIsRead = howMatchIsRead;
        AllRead = allRead;
        this.subCount = subCount;
    }

    public Main_Titles() {
    }

    public String getHowMatchIsRead() {
        return howMatchIsRead;
    }

    public String getSubCount() {
        return subCount;
    }

    public String getAllRead() {
        return AllRead;
    }

    public void setAllRead(String allRead) {
        AllRead = allRead;
    }

    public void setHowMatchIsRead(String howMatchIsRead) {
        this.howMatchIsRead = howMatchIsRead;
    }

    public void setSubCount(String subCount) {
        this.subCount = subCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getM_Titles() {
        return M_Titles;
    }

    public void setM_Titles(String m_Titles) {
        M_Titles = m_Titles;
    }

    public String getReadAudio() {
        return ReadAudio;
    }

    public void setReadAudio(String readAudio) {
        ReadAudio = readAudio;
    }
}
