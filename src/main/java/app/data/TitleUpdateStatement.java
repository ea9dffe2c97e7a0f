/*
 * Supplies the SQL for reusable writes to Titles in the subtitle database, picked by the kind
 * passed at construction.
 */
package app.data;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DataCopySubTitle;

import statements.RoomSharedStatement;

public final class TitleUpdateStatement extends RoomSharedStatement {
    public final int queryKind;

    public TitleUpdateStatement(DataCopySubTitle database, final int n) {
        super(database);
        queryKind = n;
    }

    /**
     * Kind 1 sets AreSubjectRead for one id, with the value at 1 and the id at 2. Kind 0 deletes
     * every row whose id is above the fixed bound and binds nothing. Any other kind replaces
     * Main_title with a fixed literal in each row whose Main_title equals the bound value.
     */
    @Override
    public final String createQuery() {
        switch (queryKind) {
            default:
                return "update Titles set Main_title='\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621 \u0648\u0627\u064f\u062e\u0631\u064e\u0649\u064e' WHERE Main_title=?";
            case 0:
                return "Delete FROM Titles WHERE id > 3946";
            case 1:
                return "update Titles set AreSubjectRead=? WHERE id=?";
        }
    }
}
