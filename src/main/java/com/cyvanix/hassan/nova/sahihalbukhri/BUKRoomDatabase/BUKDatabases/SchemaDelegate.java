/*
 * Creates, drops, opens and checks the schema of one of four Room databases, with the table list
 * picked by kind in tables(). Room's open helper calls createAllTables for a new file,
 * dropAllTables on a destructive migration, onValidateSchema to compare an existing file with
 * tables(), and onCreate and onOpen at those moments. Each of the three lifecycle hooks runs its
 * own SQL or the open marker first and only then walks the registered callbacks in list order.
 * clearAllTables is a separate static helper that deletes every row of the named tables inside one
 * transaction.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

/**
 * The open-helper delegate of the four databases: kind 1 MainTitle_base, 2 SubTitle_base, 3
 * bukary_database, 4 superBUK_database. Each column is written once, as its CREATE TABLE states
 * it, and the schema check reads the same text, so a copied asset must have exactly these tables.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Selects the table list: 1, 2 and 3 pick their own, and any other value falls through to the
     * superBUK tables.
     */
    public final int kind;
    /**
     * Taken from the configuration once, at construction; the drop, create and open hooks all walk
     * this same list.
     */
    public final List<RoomDatabase.Callback> callbacks;
    // Set by the database itself: marks it open and starts its invalidation tracker.
    public final Consumer<SupportSQLiteDatabase> opened;

    /**
     * version goes to Room's Delegate as the schema version this delegate describes.
     */
    public SchemaDelegate(DatabaseConfiguration config, int version, int kind, Consumer<SupportSQLiteDatabase> opened) {
        super(version);
        this.kind = kind;
        this.callbacks = config.callbacks;
        this.opened = opened;
    }

    /**
     * The tables of this database, each one its name followed by its columns.
     */
    public final String[][] tables() {
        // The default branch serves kind 4 and also every kind outside 1 to 3, so such a kind gets
        // the superBUK schema.
        switch (kind) {
            case 1:
                return new String[][]{{"Main_Titles", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "M_Titles TEXT", "howMatchIsRead TEXT", "AllRead TEXT", "subCount TEXT", "ReadAudio TEXT"}};
            case 2:
                return new String[][]{{"Titles", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "Main_title TEXT", "Sub_title TEXT", "AreSubjectRead TEXT"}};
            case 3:
                return new String[][]{
                        {"FavoriteTable", "ItemId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "Pageid TEXT", "Favorite_Titles TEXT", "Favorite_Sub TEXT", "isReadedFavorite INTEGER NOT NULL"},
                        {"ReaderProfile", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "UserName TEXT NOT NULL", "UserEmail TEXT", "userPassword TEXT", "ImagePath TEXT", "LastRead TEXT", "LastReadCount TEXT"}};
            default:
                return new String[][]{
                        {"SuperReader", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "UserName TEXT NOT NULL", "UserEmail TEXT", "userPassword TEXT", "ImagePath TEXT", "LastRead TEXT", "LastReadCount TEXT", "lastReadStoryId TEXT", "lastReadPrayerId TEXT", "lastReadBukId TEXT"},
                        {"Insights", "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"}};
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String[] table : tables()) {
            // copyOfRange skips index 0, the table name, and joins the rest with commas; for
            // Insights this gives CREATE TABLE IF NOT EXISTS `Insights` (id INTEGER PRIMARY KEY
            // AUTOINCREMENT NOT NULL).
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + table[0] + "` (" + String.join(", ", Arrays.copyOfRange(table, 1, table.length)) + ")");
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String[] table : tables()) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
        // Callbacks run only after every table of this kind is dropped, so they see the schema
        // already emptied.
        for (RoomDatabase.Callback callback : callbacks) {
            callback.onDestructiveMigration(db);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        for (RoomDatabase.Callback callback : callbacks) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // opened runs before the callbacks, so the database is already marked open when any
        // callback receives it.
        opened.accept(db);
        for (RoomDatabase.Callback callback : callbacks) {
            callback.onOpen(db);
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : tables()) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            for (int i = 1; i < table.length; i++) {
                // Splitting on single spaces makes word 0 the column name and word 1 its type, so
                // every column text must start with exactly "name TYPE".
                String[] words = table[i].split(" ");
                // Not-null comes from the text's ending and the key position from its content: "id
                // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" gives not null and position 1,
                // "UserName TEXT NOT NULL" not null and 0, "UserEmail TEXT" nullable and 0.
                columns.put(words[0], new TableInfo.Column(words[0], words[1], table[i].endsWith("NOT NULL"), table[i].contains("PRIMARY KEY") ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
            }
            // No foreign keys and no indices are expected, hence the two empty sets; a file with
            // an extra index on these tables fails the check.
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<>(), new HashSet<>());
            TableInfo found = TableInfo.read(db, table[0]);
            // The check stops at the first table that differs, so later tables are not read and
            // only that table appears in the message.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + "\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Room's clearAllTables: empties the tables in one transaction, off the main thread.
     */
    public static void clearAllTables(RoomDatabase database, String... tables) {
        // Room's assertion fails on the main thread unless the database allows main-thread
        // queries.
        database.assertNotMainThread();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        database.beginTransaction();
        try {
            for (String table : tables) {
                // Each name goes between backticks exactly as given, so it must be an existing
                // table of this database or the DELETE throws.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Reached only if every DELETE succeeded; with no names passed, the transaction
            // commits having done nothing.
            database.setTransactionSuccessful();
        } finally {
            // In finally, so a throwing DELETE leaves the transaction unmarked and endTransaction
            // rolls back every delete made before it.
            database.endTransaction();
        }
    }
}
