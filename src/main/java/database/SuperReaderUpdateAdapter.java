/*
 * Rewrites every column of one SuperReader row, matched by its id, through Room's update adapter.
 * It borrows the insert adapter's bindColumns for placeholders 1 to 10 and adds the key itself.
 */
package database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.SuperReaderRepository;

import models.SuperReaderEntity;

/**
 * Updates a whole SuperReader row by its id (kind 4, the only kind the DAO builds).
 */
public final class SuperReaderUpdateAdapter extends EntityDeletionOrUpdateAdapter<SuperReaderEntity> {
    public final SuperReaderRepository dao;
    public final int kind;

    public SuperReaderUpdateAdapter(SuperReaderRepository dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // The id appears twice: as ?1 in SET it writes the row's id back with its own value, and
        // as ?11 in WHERE it picks the row.
        return "UPDATE OR ABORT `SuperReader` SET `id` = ?,`UserName` = ?,`UserEmail` = ?,`userPassword` = ?,`ImagePath` = ?,`LastRead` = ?,`LastReadCount` = ?,`lastReadStoryId` = ?,`lastReadPrayerId` = ?,`lastReadBukId` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SuperReaderEntity reader) {
        SuperReaderInsertionAdapter.bindColumns(statement, reader);
        // bindColumns has already filled 1 to 10, so 11 is the only slot left and it must be the
        // same id.
        statement.bindLong(11, reader.getId());
    }
}
