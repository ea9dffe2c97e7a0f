/*
 * Gives the SQL for one of two reusable updates on the Main_Titles table, each binding the new
 * value at 1 and the row id at 2.
 */
package app.data;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DataCopyMainTitle;

import statements.RoomSharedStatement;

public final class MainTitleUpdateStatement extends RoomSharedStatement {
    public final int queryKind;

    public MainTitleUpdateStatement(DataCopyMainTitle database, final int n) {
        super(database);
        queryKind = n;
    }

    /**
     * Kind 0 sets howMatchIsRead and any other kind sets AllRead; SQLite ignores case in table
     * names, so main_titles and Main_Titles are one table.
     */
    @Override
    public final String createQuery() {
        switch (queryKind) {
            default:
                return "update main_titles set AllRead=? WHERE id=?";
            case 0:
                return "UPDATE Main_Titles SET howMatchIsRead=? WHERE id=?";
        }
    }
}
