package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import data.MainTitleDao;

import t4.z_2;

public abstract class DataCopyMainTitle extends z_2 {
    /**
     * Static holder; nothing in this class assigns it.
     */
    public static DataCopyMainTitle instance;


    /**
     * DataCopyMainTitle_Impl builds this DAO on first call and returns the same one after that.
     */
    public abstract MainTitleDao getMainTitleDao();

}
