/*
 * Abstract database type exposing one accessor for the main-title DAO and a public static field
 * that can hold a shared instance.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import androidx.room.RoomDatabase;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.MainTitleDao;

public abstract class DataCopyMainTitle extends RoomDatabase {
    public static DataCopyMainTitle instance;


    public abstract MainTitleDao getMainTitleDao();

}
