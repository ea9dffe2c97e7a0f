/*
 * Supplies the SQL for a reusable update or delete on FavoriteTable, chosen by the kind passed at
 * construction.
 */
package app.data;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseFiles;

import statements.RoomSharedStatement;

public final class FavoriteUpdateStatement extends RoomSharedStatement {
    public final int queryKind;

    public FavoriteUpdateStatement(DatabaseFiles database, final int n) {
        super(database);
        queryKind = n;
    }

    /**
     * Kind 0 binds the read flag at position 1 and the ItemId at 2; any other kind deletes every
     * favorite row.
     */
    @Override
    public final String createQuery() {
        switch (queryKind) {
            default:
                return "DELETE FROM FavoriteTable";
            case 0:
                return "update FavoriteTable set isReadedFavorite=? WHERE ItemId=?";
        }
    }
}
