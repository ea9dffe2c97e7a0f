/*
 * Abstract database type exposing one accessor for the subtitles DAO and a public static field
 * that can hold a shared instance.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import androidx.room.RoomDatabase;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao;

public abstract class DataCopySubTitle extends RoomDatabase {
    public static DataCopySubTitle instance;


    public abstract SubTitlesDao getSubTitleDao();

}
