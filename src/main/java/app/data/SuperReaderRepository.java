/*
 * Wraps the SuperReader database with an insertion adapter, an update adapter and one prepared
 * update per column, all built in the database constructor and all sharing that database. The
 * fields are typed Object and are cast back where used, as insertSuperReader does for the database
 * and the insertion adapter. The only write method here inserts inside its own transaction.
 */
package app.data;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseSuper;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import models.SuperReaderEntity;

import database.SuperReaderUpdateAdapter;
import database.SuperReaderInsertionAdapter;

/**
 * The SuperReader table's DAO: its insertion and update adapters and one statement per column
 * update. (The members of library code that R8 had merged here are in
 * SuperReaderRepositoryLibraryParts.java, out of the build.)
 */
public final class SuperReaderRepository {
    public Object bukIdUpdater;
    public Object database;
    public Object imagePathUpdater;
    public Object lastReadCountUpdater;
    public Object lastReadUpdater;
    public Object passwordUpdater;
    public Object prayerIdUpdater;
    public Object readerDao;
    public Object readerUpdater;
    public Object storyIdUpdater;
    public Object userNameUpdater;

    /**
     * Leaves every field null; insertSuperReader then fails at beginTransaction.
     */
    public SuperReaderRepository() {}
    /**
     * Each SuperReaderUpdateStatement kind maps to one column: 1 LastRead, 2 LastReadCount, 3
     * UserName, 4 lastReadStoryId, 5 lastReadPrayerId, 6 lastReadBukId, 0 ImagePath; 7 has no case
     * and falls to the default, userPassword.
     */
    public SuperReaderRepository(DatabaseSuper superDatabase) {
        database = superDatabase;
        readerDao = new SuperReaderInsertionAdapter(this, superDatabase, 10);
        readerUpdater = new SuperReaderUpdateAdapter(this, superDatabase, 4);
        lastReadUpdater = new SuperReaderUpdateStatement(superDatabase, 1);
        lastReadCountUpdater = new SuperReaderUpdateStatement(superDatabase, 2);
        userNameUpdater = new SuperReaderUpdateStatement(superDatabase, 3);
        storyIdUpdater = new SuperReaderUpdateStatement(superDatabase, 4);
        prayerIdUpdater = new SuperReaderUpdateStatement(superDatabase, 5);
        bukIdUpdater = new SuperReaderUpdateStatement(superDatabase, 6);
        passwordUpdater = new SuperReaderUpdateStatement(superDatabase, 7);
        imagePathUpdater = new SuperReaderUpdateStatement(superDatabase, 0);
    }

    /**
     * setTransactionSuccessful runs only when insert returns normally; endTransaction in finally
     * then commits, or rolls back if insert threw, and the exception still reaches the caller.
     */
    public final void insertSuperReader(SuperReaderEntity superReaderEntity) {
        RoomDatabase roomDb = (RoomDatabase) this.database;
        roomDb.beginTransaction();
        roomDb.assertNotSuspendingTransaction();
        try {
            ((EntityInsertionAdapter) this.readerDao).insert(superReaderEntity);
            roomDb.setTransactionSuccessful();
        } finally {
            roomDb.endTransaction();
        }
    }

}
