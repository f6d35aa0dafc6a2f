/*
 * Builds and checks the Room schema at version 3. createAllTables issues the six CREATE TABLE
 * statements and one index. onOpen runs on each connection and switches on foreign keys before
 * starting the invalidation tracker. dropAllTables walks the shared TABLES list. onValidateSchema
 * walks the same list, comparing the stored tables against a reference copy built by
 * createAllTables. Because of this, a new table must be added both to createAllTables and to
 * TABLES to be dropped and checked.
 */
package database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.driver.AndroidSQLiteDriver;

import com.talsania.chatgpt.data.local.db.AppDatabase_Impl;

/**
 * Open delegate of AppDatabase version 3: creates the six tables as ChatDbMigration's 2->3 step
 * does, and checks that a database's tables match them.
 */
public final class OpenHelper extends RoomOpenDelegate {
    /**
     * The order here sets both the drop order and the order in which validation reports the first
     * mismatching table.
     */
    static final String[] TABLES = {"tbl_chat", "tbl_conversation", "tbl_attachments", "tbl_file_embeddings", "category", "item"};

    private final AppDatabase_Impl db;

    public OpenHelper(AppDatabase_Impl db) {
        // Passes the schema version and the identity hashes that Room keeps in the database and
        // compares on open, to detect a schema that differs from this one.
        super(3, "6f46539714c8c873af02694fb9489214", "6f46539714c8c873af02694fb9489214");
        this.db = db;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Rows inserted without conversationId or messageType get 0 and 'text'; the last four
        // columns may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS tbl_chat (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    message TEXT NOT NULL,\n    date INTEGER NOT NULL,\n    isSender INTEGER NOT NULL,\n    category TEXT NOT NULL,\n    conversationId INTEGER NOT NULL DEFAULT 0,\n    messageType TEXT NOT NULL DEFAULT 'text',\n    fileName TEXT,\n    fileSize TEXT,\n    threadMessageId TEXT,\n    attachmentId INTEGER\n)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS tbl_conversation (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    title TEXT NOT NULL,\n    startDate INTEGER NOT NULL,\n    endDate TEXT NOT NULL,\n    conversationType TEXT NOT NULL DEFAULT 'normal',\n    threadId TEXT,\n    assistantId TEXT,\n    metadata TEXT\n)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS tbl_attachments (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    conversationId INTEGER NOT NULL,\n    fileName TEXT NOT NULL,\n    fileSize TEXT NOT NULL,\n    type TEXT NOT NULL,\n    openAiFileId TEXT,\n    localPath TEXT,\n    metadata TEXT\n)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS tbl_file_embeddings (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    fileName TEXT NOT NULL,\n    filePath TEXT NOT NULL,\n    text TEXT NOT NULL,\n    embedding TEXT NOT NULL\n)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS category (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    name TEXT NOT NULL\n)");
        // ON DELETE CASCADE removes a category's items when the category row is deleted, but only
        // on connections where onOpen has turned foreign keys on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS item (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    title TEXT NOT NULL,\n    description TEXT NOT NULL,\n    image TEXT NOT NULL,\n    categoryId INTEGER NOT NULL,\n    FOREIGN KEY(categoryId) REFERENCES category(id) ON DELETE CASCADE\n)");
        // TableInfo reads indices as well as columns and foreign keys, so a database missing this
        // index can fail validation.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS index_item_categoryId ON item (categoryId)");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        for (String table : TABLES) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS " + table);
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // SQLite keeps foreign keys off by default and the setting is per connection, so it is
        // issued on every open.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Starts the tracking that lets observed queries refresh after writes to these tables.
        db.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Removes Room's FTS sync triggers before migrations run; none of the six tables here is
        // an FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    /** Compares each table with the same table made by createAllTables in an empty database. */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // A fresh in-memory database serves as the reference, so the expected TableInfo comes from
        // the same DDL and not from hand-written descriptions.
        SQLiteConnection expected = new AndroidSQLiteDriver().open(":memory:");
        try {
            createAllTables(expected);
            for (String table : TABLES) {
                TableInfo want = TableInfo.Companion.read(expected, table);
                TableInfo found = TableInfo.Companion.read(connection, table);
                // Stops at the first difference. For example, a stored tbl_chat without
                // attachmentId fails with "tbl_chat", then the expected and found descriptions,
                // and the later tables go unchecked.
                if (!want.equals(found)) {
                    return new RoomOpenDelegate.ValidationResult(false, table + "\n Expected: " + want + "\n Found: " + found);
                }
            }
            return new RoomOpenDelegate.ValidationResult(true, null);
        } finally {
            // Closes the reference connection on the success return, the mismatch return, or an
            // exception.
            expected.close();
        }
    }
}
