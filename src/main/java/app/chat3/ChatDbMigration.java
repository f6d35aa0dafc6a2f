/*
 * A Room migration whose SQL is chosen by an int given at construction, so one class carries
 * several unrelated schema steps. Value 0 rebuilds tbl_chat, groups its messages into
 * conversations and adds new app tables, and value 1 adds a category column. Values 2 to 7 and any
 * other value change the workspec family of tables. The start and end versions go to the Migration
 * base class, and migrate runs the chosen statements in sequence on the given database.
 */
package app.chat3;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;
import kotlin.jvm.internal.Intrinsics;

/** Schema migrations, selected by {@link #version}. */
public final class ChatDbMigration extends Migration {
    /**
     * Fixed at construction; picks which SQL block migrate runs.
     */
    public final int version;

    /**
     * Room matches startVersion and endVersion against the stored schema version; version is
     * independent of both.
     */
    public ChatDbMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (version) {
            case 0:
                // Only cases 0 and 1 check for a null database, throwing before any SQL runs.
                Intrinsics.checkNotNullParameter(database, "database");
                // SQLite's ALTER TABLE cannot change an existing column's type or constraints, so
                // the table is rebuilt as a copy that has the new columns.
                database.execSQL("\n    CREATE TABLE IF NOT EXISTS tbl_chat_new (\n        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n        message TEXT NOT NULL,\n        date INTEGER NOT NULL,\n        isSender INTEGER NOT NULL,\n        category TEXT NOT NULL,\n        conversationId INTEGER NOT NULL DEFAULT 0,\n        messageType TEXT NOT NULL DEFAULT 'text',\n        fileName TEXT,\n        fileSize TEXT,\n        threadMessageId TEXT,\n        attachmentId INTEGER\n    )\n    ");
                // Normalises date: NULL becomes 0, an integer is kept, and text goes through
                // strftime('%s'), which gives seconds since the epoch or NULL, and NULL maps to 0.
                // So unparseable text such as 'n/a' stores 0. The new columns get constants equal
                // to their defaults.
                database.execSQL("\n    INSERT INTO tbl_chat_new (\n        id, \n        message, \n        date, \n        isSender, \n        category, \n        conversationId, \n        messageType, \n        fileName, \n        fileSize, \n        threadMessageId, \n        attachmentId\n    )\n    SELECT \n        id,\n        message,\n        CASE \n            WHEN date IS NULL THEN 0\n            WHEN typeof(date) = 'text' THEN \n                CASE \n                    WHEN strftime('%s', date) IS NULL THEN 0\n                    ELSE strftime('%s', date)\n                END\n            ELSE date\n        END AS date,\n        isSender,\n        category,\n        0 AS conversationId,          -- Default 0\n        'text' AS messageType,         -- Default 'text'\n        NULL AS fileName,              -- Default NULL\n        NULL AS fileSize,              -- Default NULL\n        NULL AS threadMessageId,       -- Default NULL\n        NULL AS attachmentId           -- Default NULL\n    FROM tbl_chat\n    ");
                // The old table is dropped before the rename because the name tbl_chat must be
                // free for it.
                database.execSQL("DROP TABLE tbl_chat");
                database.execSQL("ALTER TABLE tbl_chat_new RENAME TO tbl_chat");
                database.execSQL("CREATE TABLE IF NOT EXISTS tbl_conversation (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    title TEXT NOT NULL,\n    startDate INTEGER NOT NULL,\n    endDate TEXT NOT NULL,\n    conversationType TEXT NOT NULL DEFAULT 'normal',\n    threadId TEXT,\n    assistantId TEXT,\n    metadata TEXT\n)");
                // Each distinct (date, category) pair becomes one conversation. For example, three
                // messages dated 500 in 'Work' plus one dated 900 in 'Work' give two rows, both
                // titled 'Work Chat', starting at 500 and at 900.
                database.execSQL("\n            CREATE TEMP TABLE temp_conversation_ids AS \n            SELECT DISTINCT date AS startDate, category FROM tbl_chat\n            ");
                // startDate also fills endDate, so each new conversation starts and ends at the
                // same value.
                database.execSQL("\n            INSERT INTO tbl_conversation (title, startDate, endDate)\n            SELECT category || ' Chat', startDate, startDate FROM temp_conversation_ids\n            ");
                // Links each message back by matching its date to startDate and its category plus
                // ' Chat' to title, the same key used to build the conversation rows above.
                database.execSQL("\n            UPDATE tbl_chat\n            SET conversationId = (\n                SELECT id FROM tbl_conversation\n                WHERE tbl_conversation.startDate = tbl_chat.date\n                AND tbl_conversation.title = tbl_chat.category || ' Chat'\n            )\n            ");
                // The temp table is needed only until the update above has run.
                database.execSQL("DROP TABLE temp_conversation_ids");
                database.execSQL("CREATE TABLE IF NOT EXISTS tbl_attachments (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    conversationId INTEGER NOT NULL,\n    fileName TEXT NOT NULL,\n    fileSize TEXT NOT NULL,\n    type TEXT NOT NULL,\n    openAiFileId TEXT,\n    localPath TEXT,\n    metadata TEXT\n)");
                database.execSQL("CREATE TABLE IF NOT EXISTS tbl_file_embeddings (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    fileName TEXT NOT NULL,\n    filePath TEXT NOT NULL,\n    text TEXT NOT NULL,\n    embedding TEXT NOT NULL\n)");
                database.execSQL("CREATE TABLE IF NOT EXISTS category (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    name TEXT NOT NULL\n)");
                // With foreign-key enforcement on, deleting a category row also deletes its items.
                database.execSQL("CREATE TABLE IF NOT EXISTS item (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    title TEXT NOT NULL,\n    description TEXT NOT NULL,\n    image TEXT NOT NULL, -- Assuming ItemImage is a String or converted value\n    categoryId INTEGER NOT NULL,\n    FOREIGN KEY(categoryId) REFERENCES category(id) ON DELETE CASCADE\n)");
                // Indexes the foreign-key column used for lookups by category and by the cascade.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_item_categoryId ON item (categoryId)");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(database, "database");
                // The '' default lets existing rows satisfy NOT NULL. Case 0 reads category from
                // tbl_chat, so it depends on this column.
                database.execSQL("ALTER TABLE tbl_chat ADD COLUMN category TEXT NOT NULL DEFAULT ''");
                return;
            case 2:
                // Moves each alarm id from alarmInfo into SystemIdInfo as system_id before
                // alarmInfo is dropped.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                database.execSQL("DROP TABLE IF EXISTS alarmInfo");
                // Gives each workspec row a tag equal to its worker class name. OR IGNORE skips
                // rows that would break a constraint instead of failing the migration.
                database.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                return;
            case 3:
                // Only rows matching the filter go from -1 to 0; all other rows are left
                // unchanged.
                database.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
                return;
            case 4:
                // Existing rows get -1 in both new columns.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                return;
            case 5:
                // One progress row per work_spec_id. The cascades delete it or update its key
                // along with its WorkSpec row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                return;
            case 6:
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                return;
            case 7:
                database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                // Runs for every version other than 0 to 7, including negative values.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
        }
    }
}
