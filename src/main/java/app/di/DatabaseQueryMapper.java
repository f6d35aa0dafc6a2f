package app.di;

import checks.NullChecks;

import com.talsania.chatgpt.MyApp;

import config.RemoteConfig;

import app.data.Category;
import app.data.ChatEntity;

import files.FilePathUtils;

import java.util.ArrayList;

import lang.UnitValue;

import sql.SqlConnection;
import sql.SqlStatement;

/**
 * One function class for many database and config steps; id picks which one invoke runs.
 */
public final class DatabaseQueryMapper implements functions.SingleArgFunction {
    public final int id;

    public DatabaseQueryMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any error, checked ones included, is rethrown unchanged through sneakyThrow.
        try {
            switch (id) {
                case 0: {
                    boolean booleanValue = (Boolean) obj;
                    int status = MyApp.status;
                    if (booleanValue) {
                        String value = RemoteConfig.getInstance().getValue();
                        // An empty remote value or "row" leaves the current config value in place.
                        if (value.length() > 0 && !value.equals("row")) {
                            runtime.RuntimeConfig.configValue = value;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                // Reports whether the argument is null.
                case 1:
                    return obj == null;
                case 2: {
                    // Each category row becomes a Category; a NULL name stays null.
                    SqlStatement statement = ((SqlConnection) obj).prepare("SELECT * FROM category");
                    ArrayList arrayList;
                    try {
                        int idIndex = FilePathUtils.columnIndex(statement, "id");
                        int nameIndex = FilePathUtils.columnIndex(statement, "name");
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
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
                    SqlStatement statement = ((SqlConnection) obj).prepare("DELETE FROM tbl_chat");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 4: {
                    // Groups by conversationId so it yields one row per conversation that has one.
                    SqlStatement statement = ((SqlConnection) obj)
                            .prepare(" \n        SELECT tbl_chat.* FROM tbl_chat\n        inner join tbl_conversation c on c.id =  tbl_chat.conversationId\n        group by conversationId\n    ");
                    ArrayList arrayList2;
                    try {
                        int idIndex = FilePathUtils.columnIndex(statement, "id");
                        int messageIndex = FilePathUtils.columnIndex(statement, "message");
                        int dateIndex = FilePathUtils.columnIndex(statement, "date");
                        int isSenderIndex = FilePathUtils.columnIndex(statement, "isSender");
                        int categoryIndex = FilePathUtils.columnIndex(statement, "category");
                        int conversationIdIndex = FilePathUtils.columnIndex(statement, "conversationId");
                        int messageTypeIndex = FilePathUtils.columnIndex(statement, "messageType");
                        int fileNameIndex = FilePathUtils.columnIndex(statement, "fileName");
                        int fileSizeIndex = FilePathUtils.columnIndex(statement, "fileSize");
                        int threadMessageIdIndex = FilePathUtils.columnIndex(statement, "threadMessageId");
                        int attachmentIdIndex = FilePathUtils.columnIndex(statement, "attachmentId");
                        arrayList2 = new ArrayList<>();
                        while (statement.step()) {
                            long chatId = statement.getLong(idIndex);
                            String message = statement.isNull(messageIndex) ? null : statement.getText(messageIndex);
                            long date = statement.getLong(dateIndex);
                            // The integer column is read as a boolean: any value other than 0 is
                            // true.
                            boolean isSender = (int) statement.getLong(isSenderIndex) != 0;
                            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                            long conversationId = statement.getLong(conversationIdIndex);
                            String messageType = statement.isNull(messageTypeIndex) ? null : statement.getText(messageTypeIndex);
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                            String threadMessageId = statement.isNull(threadMessageIdIndex) ? null : statement.getText(threadMessageIdIndex);
                            // A NULL attachmentId maps to null, not 0.
                            Long attachmentId = statement.isNull(attachmentIdIndex) ? null : Long.valueOf(statement.getLong(attachmentIdIndex));
                            arrayList2.add(new ChatEntity(chatId, message, date, isSender, category, conversationId, messageType, fileName, fileSize, threadMessageId, attachmentId));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList2;
                }
                case 5: {
                    SqlStatement statement = ((SqlConnection) obj).prepare("DELETE FROM tbl_conversation");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 6: {
                    // Steps a statement once and returns whether a row came back.
                    SqlStatement statement = (SqlStatement) obj;
                    NullChecks.checkParameter("it", statement);
                    return statement.step();
                }
                default: {
                    SqlStatement statement = (SqlStatement) obj;
                    NullChecks.checkParameter("statement", statement);
                    // Collects the first column of every row as an int; duplicates are held only
                    // once, since a set is used.
                    builders.SetBuilder set = new builders.SetBuilder();
                    while (statement.step()) {
                        set.add((int) statement.getLong(0));
                    }
                    return com.bumptech.glide.c_2.k(set);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from close()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
