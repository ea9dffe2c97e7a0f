/*
 * Runs a prepared Room query and turns every cursor row into a SuperReaderEntity, returning them
 * in an ArrayList in cursor order. call() does not release the statement, so it may run more than
 * once. Only finalize releases it.
 */
package loaders;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.SuperReaderRepository;

import models.SuperReaderEntity;

/**
 * Backs the live SuperReader list (kind 11, the only kind the repository builds): maps each row to
 * a SuperReaderEntity.
 */
public final class EntityListLoader implements Callable {
    public final int queryKind;
    public final SuperReaderRepository dao;
    /**
     * The loader owns this query: call() uses it without releasing it, and finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public EntityListLoader(final SuperReaderRepository dao, final RoomSQLiteQuery statement, final int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releases the query when the loader itself is finalized, as the other loaders do.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Object call() {
        // The false argument asks Room not to copy the cursor, and null passes no cancellation
        // signal.
        final Cursor query = DBUtil.query((RoomDatabase) dao.database, statement, false, null);
        try {
            final String[] columns = {"UserName", "UserEmail", "userPassword", "ImagePath", "LastRead", "LastReadCount", "lastReadStoryId", "lastReadPrayerId", "lastReadBukId"};
            final int[] index = new int[columns.length];
            // Each column index is looked up by name once, before any row is read. A missing
            // column throws IllegalArgumentException here.
            for (int i = 0; i < columns.length; i++) {
                index[i] = CursorUtil.getColumnIndexOrThrow(query, columns[i]);
            }
            final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            // Presized to the row count. An empty result gives an empty list, not null.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                final SuperReaderEntity reader = new SuperReaderEntity();
                reader.setId(query.getInt(idIndex));
                // getString gives null for a NULL column.
                reader.setUserName(query.getString(index[0]));
                reader.setUserEmail(query.getString(index[1]));
                reader.setUserPassword(query.getString(index[2]));
                reader.setImagePath(query.getString(index[3]));
                reader.setLastRead(query.getString(index[4]));
                reader.setLastReadCount(query.getString(index[5]));
                // These three are SuperReaderEntity's own public fields and are assigned directly.
                // The values above go through ReaderProfile's setters.
                reader.lastReadStoryId = query.getString(index[6]);
                reader.lastReadPrayerId = query.getString(index[7]);
                reader.lastReadBukId = query.getString(index[8]);
                list.add(reader);
            }
            return list;
        } finally {
            query.close();
        }
    }
}
