/*
 * Abstract database type with accessors for a favorites DAO and a reader-profile DAO, a public
 * static field that can hold a shared instance, and a static RoomCallback created once with
 * argument 0.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import database.RoomCallback;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.ProfileDao;

import androidx.room.RoomDatabase;

public abstract class DatabaseFiles extends RoomDatabase {
    public static DatabaseFiles instance;

    public abstract FavoriteDao getFavoriteDao();

    public abstract ProfileDao getReaderProfileDao();

    public static final RoomCallback roomCallback = new RoomCallback(0);
}
