/*
 * Runs one fixed database action, chosen by id, when invoked as a Kotlin one-argument function.
 * Ids 2 to 5 take an open SQLiteConnection and prepare a statement. They then either map every
 * result row into Category or ChatEntity objects or execute a delete. Id 6 and the default take a
 * statement that is already prepared, and id 1 only tests its argument for null. Each statement
 * this class prepares is closed in a finally block, and any exception leaves through the single
 * catch and is rethrown unchanged.
 */
package app.di;

import app.data.Category;
import app.data.ChatEntity;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DatabaseQueryMapper implements kotlin.jvm.functions.Function1 {
    public final int id;

    public DatabaseQueryMapper(int id) {
        this.id = id;
    }

    /**
     * The argument's type is set by id: a SQLiteConnection for 2 to 5, a SQLiteStatement for 6 and
     * for any id not listed, and anything for 1. A mismatch throws ClassCastException, which the
     * catch rethrows.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (id) {
                case 1:
                    // Returns a boxed Boolean that is true only when the argument is null.
                    return obj == null;
                case 2: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM category");
                    ArrayList arrayList;
                    try {
                        // Column indices are resolved once, before the loop; a missing column
                        // throws instead of reading from the wrong position.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            // The long id is narrowed to int, so ids beyond the int range wrap;
                            // for example, 4294967297 becomes 1.
                            int categoryId = (int) statement.getLong(idIndex);
                            String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                            arrayList.add(new Category(name, categoryId));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                case 3: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM tbl_chat");
                    try {
                        // step() executes the delete; since it returns no rows, its result is
                        // ignored and the function yields null.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 4: {
                    // Groups chat rows by conversationId after the inner join. Only conversations
                    // that have a tbl_conversation row appear, with one chat row each, and SQLite
                    // does not fix which row of the group that is.
                    SQLiteStatement statement = ((SQLiteConnection) obj)
                            .prepare(" \n        SELECT tbl_chat.* FROM tbl_chat\n        inner join tbl_conversation c on c.id =  tbl_chat.conversationId\n        group by conversationId\n    ");
                    ArrayList arrayList2;
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int messageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message");
                        int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
                        int isSenderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSender");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int conversationIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "conversationId");
                        int messageTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "messageType");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileName");
                        int fileSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileSize");
                        int threadMessageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "threadMessageId");
                        int attachmentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachmentId");
                        arrayList2 = new ArrayList<>();
                        while (statement.step()) {
                            long chatId = statement.getLong(idIndex);
                            String message = statement.isNull(messageIndex) ? null : statement.getText(messageIndex);
                            long date = statement.getLong(dateIndex);
                            // isSender is stored as an integer, and any non-zero value maps to
                            // true; for example, 2 gives true and 0 gives false.
                            boolean isSender = (int) statement.getLong(isSenderIndex) != 0;
                            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                            long conversationId = statement.getLong(conversationIdIndex);
                            String messageType = statement.isNull(messageTypeIndex) ? null : statement.getText(messageTypeIndex);
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                            String threadMessageId = statement.isNull(threadMessageIdIndex) ? null : statement.getText(threadMessageIdIndex);
                            // attachmentId is boxed so that a SQL NULL stays null rather than
                            // becoming 0.
                            Long attachmentId = statement.isNull(attachmentIdIndex) ? null : Long.valueOf(statement.getLong(attachmentIdIndex));
                            arrayList2.add(new ChatEntity(chatId, message, date, isSender, category, conversationId, messageType, fileName, fileSize, threadMessageId, attachmentId));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList2;
                }
                case 5: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM tbl_conversation");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 6: {
                    SQLiteStatement statement = (SQLiteStatement) obj;
                    Intrinsics.checkNotNullParameter(statement, "it");
                    // Advances the given statement once and returns whether it produced a row; the
                    // caller keeps ownership and must close it.
                    return statement.step();
                }
                default: {
                    SQLiteStatement statement = (SQLiteStatement) obj;
                    Intrinsics.checkNotNullParameter(statement, "statement");
                    // Collects the first column of every row, as an int, into a read-only set, so
                    // repeated values appear once; rows 3, 3 and 5 give {3, 5}.
                    kotlin.collections.builders.SetBuilder set = new kotlin.collections.builders.SetBuilder();
                    while (statement.step()) {
                        set.add((int) statement.getLong(0));
                    }
                    return set.build();
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from close()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged
        // rather than wrapped.
        throw (T) thrown;
    }
}
