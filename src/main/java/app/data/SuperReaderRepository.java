package app.data;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseSuper;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import models.SuperReaderEntity;

import webkit.ReaderMatrixHolder;
import webkit.SuperReaderInsertionAdapter;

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

    public SuperReaderRepository() {}
    /**
     * In this layout readerDao is the insertion adapter and database is the database, which
     * insertSuperReader relies on.
     */
    public SuperReaderRepository(DatabaseSuper tKSuperDatabase) {
        database = tKSuperDatabase;
        readerDao = new SuperReaderInsertionAdapter(this, tKSuperDatabase, 10);
        readerUpdater = new ReaderMatrixHolder(this, tKSuperDatabase, 4);
        lastReadUpdater = new SuperReaderUpdateStatement(tKSuperDatabase, 1);
        lastReadCountUpdater = new SuperReaderUpdateStatement(tKSuperDatabase, 2);
        userNameUpdater = new SuperReaderUpdateStatement(tKSuperDatabase, 3);
        storyIdUpdater = new SuperReaderUpdateStatement(tKSuperDatabase, 4);
        prayerIdUpdater = new SuperReaderUpdateStatement(tKSuperDatabase, 5);
        bukIdUpdater = new SuperReaderUpdateStatement(tKSuperDatabase, 6);
        passwordUpdater = new SuperReaderUpdateStatement(tKSuperDatabase, 7);
        imagePathUpdater = new SuperReaderUpdateStatement(tKSuperDatabase, 0);
    }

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
