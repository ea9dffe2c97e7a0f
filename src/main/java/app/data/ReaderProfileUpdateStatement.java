/*
 * Supplies the SQL for reusable single-column updates on ReaderProfile, one column per kind.
 */
package app.data;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseFiles;

import statements.RoomSharedStatement;

public final class ReaderProfileUpdateStatement extends RoomSharedStatement {
    public final int queryKind;

    public ReaderProfileUpdateStatement(DatabaseFiles database, final int n) {
        super(database);
        queryKind = n;
    }

    /**
     * Kinds 0 and 1 set LastRead and LastReadCount for one id, with the value at 1 and the id at
     * 2; kinds 2 and 3 and any other kind set UserName, userPassword and ImagePath with no WHERE,
     * so every ReaderProfile row takes the value.
     */
    @Override
    public final String createQuery() {
        switch (queryKind) {
            default:
                return "update ReaderProfile set ImagePath=?";
            case 0:
                return "update ReaderProfile set LastRead=? WHERE id=?";
            case 1:
                return "update ReaderProfile set LastReadCount=? WHERE id=?";
            case 2:
                return "update ReaderProfile set UserName=?";
            case 3:
                return "update ReaderProfile set userPassword=?";
        }
    }
}
