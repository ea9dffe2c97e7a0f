/*
 * Holds the SQL for a Room shared statement that updates one SuperReader column, with the column
 * chosen by the kind given at construction.
 */
package app.data;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseSuper;

import androidx.room.SharedSQLiteStatement;

public final class SuperReaderUpdateStatement extends SharedSQLiteStatement {
    public final int queryKind;

    public SuperReaderUpdateStatement(DatabaseSuper database, final int n) {
        super(database);
        queryKind = n;
    }

    /**
     * Kinds 1, 2, 4, 5 and 6 bind the value at 1 and the id at 2 and touch one row; kinds 0 and 3
     * and the default have no WHERE and overwrite that column in every row.
     */
    @Override
    public final String createQuery() {
        switch (queryKind) {
            default:
                return "update SuperReader set userPassword=?";
            case 0:
                return "update SuperReader set ImagePath=?";
            case 1:
                return "update SuperReader set LastRead=? WHERE id=?";
            case 2:
                return "update SuperReader set LastReadCount=? WHERE id=?";
            case 3:
                return "update SuperReader set UserName=?";
            case 4:
                return "update SuperReader set lastReadStoryId=? WHERE id=?";
            case 5:
                return "update SuperReader set lastReadPrayerId=? WHERE id=?";
            case 6:
                return "update SuperReader set lastReadBukId=? WHERE id=?";
        }
    }
}
