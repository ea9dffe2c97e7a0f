package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import database.DatabaseConverters;

import app.data.BookmarkList;
import app.data.MainRepository;

import t4.z_2;

public abstract class DatabaseFiles extends z_2 {
    public static DatabaseFiles instance;

    public abstract BookmarkList getFavoriteDao();

    public abstract MainRepository getReaderProfileDao();

    /**
     * A single shared instance, created once when the class is initialised.
     */
    public static final DatabaseConverters converters = new DatabaseConverters(0);
}
