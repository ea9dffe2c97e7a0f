/*
 * Turns each SuperReaderEntity into one INSERT on the SuperReader table: Room's
 * EntityInsertionAdapter compiles createQuery's text and calls bind per entity. The binding is
 * kept in the static bindColumns so the update adapter fills the same ten placeholders the same
 * way.
 */
package database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.SuperReaderRepository;

import models.SuperReaderEntity;

/**
 * Inserts SuperReader rows (kind 10, the only kind the DAO builds). An id of 0 lets SQLite pick it.
 */
public final class SuperReaderInsertionAdapter extends EntityInsertionAdapter<SuperReaderEntity> {
    public final SuperReaderRepository dao;
    public final int kind;

    public SuperReaderInsertionAdapter(SuperReaderRepository dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT assigns one; OR ABORT makes a
        // conflicting row fail and undoes only this statement.
        return "INSERT OR ABORT INTO `SuperReader` (`id`,`UserName`,`UserEmail`,`userPassword`,`ImagePath`,`LastRead`,`LastReadCount`,`lastReadStoryId`,`lastReadPrayerId`,`lastReadBukId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SuperReaderEntity reader) {
        bindColumns(statement, reader);
    }

    /**
     * Binds the row's ten columns in table order, each null text as NULL.
     */
    public static void bindColumns(SupportSQLiteStatement statement, SuperReaderEntity reader) {
        statement.bindLong(1, reader.getId());
        // A text's index plus 2 is its placeholder, after the id at ?1: UserName at 0 goes to ?2,
        // UserEmail at 1 to ?3, lastReadBukId at 8 to ?10.
        String[] texts = {reader.getUserName(), reader.getUserEmail(), reader.getUserPassword(), reader.getImagePath(), reader.getLastRead(), reader.getLastReadCount(), reader.lastReadStoryId, reader.lastReadPrayerId, reader.lastReadBukId};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(i + 2);
            } else {
                statement.bindString(i + 2, texts[i]);
            }
        }
    }
}
