/*
 * A query function that takes a `SQLiteConnection` and runs one of four statements keyed by `id`,
 * with the statement picked by `kind` at construction. Kind 0 deletes the chat rows of a
 * conversation and kind 1 deletes the conversation row. Kind 2 returns that conversation's chats
 * as a list of `ChatEntity`. Any other kind returns the matching `ConversationEntity`, or null.
 * Each prepared statement is closed in a `finally` block, and every error is rethrown unchanged so
 * checked exceptions can pass through `invoke`.
 */
package app.chat.store;

import app.data.ChatEntity;
import app.data.ConversationEntity;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ConversationQuery implements Function1 {
    public final int kind;
    /**
     * The single value bound to the `?` placeholder in every statement. It is a conversation id in
     * each case.
     */
    public final long id;

    public ConversationQuery(long id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM tbl_chat where conversationId=?");
                    try {
                        // Parameter indexes start at 1.
                        statement.bindLong(1, this.id);
                        // Stepping once runs the `DELETE`. No rows come back, so the result of
                        // `step` is not needed.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 1: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM tbl_conversation where id=?");
                    try {
                        statement.bindLong(1, this.id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 2: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM tbl_chat WHERE conversationId = ?");
                    try {
                        statement.bindLong(1, this.id);
                        // Column positions are looked up by name once, before reading rows, so the
                        // column order of `SELECT *` does not matter. A missing column throws
                        // instead of giving a bad index.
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
                        ArrayList arrayList = new ArrayList();
                        // Each true return from `step` is one row. A conversation with no chats
                        // yields an empty list, not null.
                        while (statement.step()) {
                            long chatId = statement.getLong(idIndex);
                            // Nullable text columns are checked with `isNull` first, so SQL NULL
                            // becomes a Java null rather than being read as text.
                            String message = statement.isNull(messageIndex) ? null : statement.getText(messageIndex);
                            long date = statement.getLong(dateIndex);
                            // `isSender` is stored as an integer, and any nonzero value counts as
                            // true. For example, 1 gives true and 0 gives false.
                            boolean isSender = (int) statement.getLong(isSenderIndex) != 0;
                            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                            long conversationId = statement.getLong(conversationIdIndex);
                            String messageType = statement.isNull(messageTypeIndex) ? null : statement.getText(messageTypeIndex);
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                            String threadMessageId = statement.isNull(threadMessageIdIndex) ? null : statement.getText(threadMessageIdIndex);
                            // `attachmentId` is boxed as `Long` so a missing attachment stays null
                            // instead of reading as 0.
                            Long attachmentId = statement.isNull(attachmentIdIndex) ? null : Long.valueOf(statement.getLong(attachmentIdIndex));
                            arrayList.add(new ChatEntity(chatId, message, date, isSender, category, conversationId, messageType, fileName, fileSize, threadMessageId, attachmentId));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM tbl_conversation where id=?");
                    try {
                        statement.bindLong(1, this.id);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int startDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startDate");
                        int endDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
                        int conversationTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "conversationType");
                        int threadIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "threadId");
                        int assistantIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "assistantId");
                        int metadataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
                        // No matching row gives null. Otherwise only the first row is read, and
                        // any later rows are ignored.
                        if (!statement.step()) {
                            return null;
                        }
                        long conversationId = statement.getLong(idIndex);
                        String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                        long startDate = statement.getLong(startDateIndex);
                        // `endDate` is read as text, while `startDate` is read as a long.
                        String endDate = statement.isNull(endDateIndex) ? null : statement.getText(endDateIndex);
                        String conversationType = statement.isNull(conversationTypeIndex) ? null : statement.getText(conversationTypeIndex);
                        String threadId = statement.isNull(threadIdIndex) ? null : statement.getText(threadIdIndex);
                        String assistantId = statement.isNull(assistantIdIndex) ? null : statement.getText(assistantIdIndex);
                        String metadata = statement.isNull(metadataIndex) ? null : statement.getText(metadataIndex);
                        return new ConversationEntity(conversationId, title, startDate, endDate, conversationType, threadId, assistantId, metadata);
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable error) {
            // The catch covers the whole switch, including `prepare` and the column lookups. The
            // error is thrown as-is, never wrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // `T` is inferred as an unchecked type at the call site, so no `throws` clause is needed.
        // The method never returns normally, and its return type lets callers write `throw
        // sneakyThrow(...)`.
        throw (T) thrown;
    }
}
