package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import data.SubTitleDao;

import t4.z_2;

public abstract class DataCopySubTitle extends z_2 {
    /**
     * Static holder; nothing in this class assigns it.
     */
    public static DataCopySubTitle instance;


    /**
     * DataCopySubTitle_Impl builds this DAO on first call and returns the same one after that.
     */
    public abstract SubTitleDao getSubTitleDao();

}
