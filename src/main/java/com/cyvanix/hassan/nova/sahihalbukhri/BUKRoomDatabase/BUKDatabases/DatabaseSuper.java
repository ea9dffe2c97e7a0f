/*
 * Abstract database type whose DAO accessor returns a SuperReaderRepository, with a public static
 * instance field and a static RoomCallback built with argument 1.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import database.RoomCallback;

import app.data.SuperReaderRepository;

import androidx.room.RoomDatabase;

public abstract class DatabaseSuper extends RoomDatabase {
    public  static DatabaseSuper instance;
    public abstract SuperReaderRepository getSuperReaderDao();
    public static final RoomCallback roomCallback = new RoomCallback(1);

}
