/*
 * Binds a TitleEntity's fields into a compiled statement on Titles in the subtitle database:
 * either an update of a whole row or a delete by id. createQuery and bindEntity switch on the same
 * kind, so the placeholders each query has are exactly the ones bindEntity fills.
 */
package app.data;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DataCopySubTitle;

import models.TitleEntity;

import persistence.EntityAdapter;

import sqlstatements.CompiledStatement;

public final class TitleEntityAdapter extends EntityAdapter {
    /**
     * 0 means delete by id; any other value means a full-row update.
     */
    public final int queryKind;

    public TitleEntityAdapter(DataCopySubTitle database, final int n) {
        queryKind = n;
        super(database, 0);
    }

    /**
     * Both branches cast to TitleEntity, so passing any other object throws ClassCastException.
     */
    @Override
    public final void bind(CompiledStatement supportSQLiteStatement, Object o) {
        switch (queryKind) {
            default:
                bindEntity(supportSQLiteStatement, (TitleEntity) o);
                break;
            case 0:
                bindEntity(supportSQLiteStatement, (TitleEntity) o);
                break;
        }
    }

    /**
     * Null strings are bound as SQL NULL, so every placeholder is filled whatever the entity
     * holds.
     */
    public final void bindEntity(CompiledStatement supportSQLiteStatement, TitleEntity titleEntity) {
        switch (queryKind) {
            default:
                supportSQLiteStatement.bindLong(1, titleEntity.id);
                String mainTitle = titleEntity.mainTitle;
                if (mainTitle == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, mainTitle);
                }
                String subTitle = titleEntity.subTitle;
                if (subTitle == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, subTitle);
                }
                String areSubjectRead = titleEntity.areSubjectRead;
                if (areSubjectRead == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, areSubjectRead);
                }
                // The id is bound twice, at 1 as the new value and at 5 in WHERE, so the row keeps
                // its id: an entity with id 12 rewrites the row whose id is 12.
                supportSQLiteStatement.bindLong(5, titleEntity.id);
                break;
            case 0:
                // The DELETE has a single placeholder, the id.
                supportSQLiteStatement.bindLong(1, titleEntity.id);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (queryKind) {
            default:
                // OR ABORT makes a constraint violation undo this statement and raise an error.
                return "UPDATE OR ABORT `Titles` SET `id` = ?,`Main_title` = ?,`Sub_title` = ?,`AreSubjectRead` = ? WHERE `id` = ?";
            case 0:
                return "DELETE FROM `Titles` WHERE `id` = ?";
        }
    }
}
