/*
 * Writes the given text into reader row 1 through the repository's prepared Room statement, on
 * whichever thread runs it. It acquires the shared statement, binds the text and the row id, and
 * runs the update inside a transaction. It then hands the statement back for reuse.
 */
package tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.SuperReaderRepository;

/**
 * Stores the subtitle the user opened last as the reader's LastRead (reader row 1), off the main
 * thread.
 */
public final class LastReadUpdateThread extends Thread {
    public final SuperReaderRepository dao;
    public final String text;

    public LastReadUpdateThread(SuperReaderRepository dao, String text) {
        this.dao = dao;
        this.text = text;
    }

    @Override
    public final void run() {
        SharedSQLiteStatement update = (SharedSQLiteStatement) dao.lastReadUpdater;
        RoomDatabase database = (RoomDatabase) dao.database;
        SupportSQLiteStatement statement = update.acquire();
        // Statement arguments are 1-based, and bindString rejects null, so a null text is bound as
        // SQL NULL instead.
        if (text == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, text);
        }
        // Argument 2 selects the row to update; 1 is the reader row the class comment names.
        statement.bindLong(2, 1);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran and otherwise rolls
            // back; release returns the statement even when the update throws.
            database.endTransaction();
            update.release(statement);
        }
    }
}
