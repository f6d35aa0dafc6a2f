/*
 * Binds one Room entity's fields into a prepared insert statement and supplies that statement's
 * SQL, for four tables chosen by kind: 0 attachments, 1 category, 2 chat messages, and any other
 * value conversations. Room's EntityInsertAdapter prepares the statement from createQuery and
 * calls bind once per entity. The parameter positions in bind must therefore match the column
 * order in the query of the same kind, and adding or reordering a column means changing both.
 * Nullable strings and the nullable attachment id are stored as SQL NULL.
 */
package app.chat.store;

import app.data.AttachmentEntity;
import app.data.Category;
import app.data.ChatEntity;
import app.data.ConversationEntity;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

public final class EntityInserter extends EntityInsertAdapter {
    /**
     * Set once at construction; bind and createQuery both switch on it, so an instance always
     * handles a single entity type.
     */
    public final int kind;

    public EntityInserter(final int i) {
        super();
        this.kind = i;
    }

    /**
     * Parameters are 1-based, and parameter 1 always receives the id, which the query passes
     * through nullif.
     */
    @Override // InsertAdapter
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                AttachmentEntity attachment = (AttachmentEntity) obj;
                // Bound as-is; the query turns a value of 0 into NULL.
                statement.bindLong(1, attachment.id);
                statement.bindLong(2, attachment.conversationId);
                String fileName = attachment.fileName;
                if (fileName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, fileName);
                }
                String fileSize = attachment.fileSize;
                if (fileSize == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, fileSize);
                }
                String type = attachment.type;
                if (type == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, type);
                }
                String openAiFileId = attachment.openAiFileId;
                if (openAiFileId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, openAiFileId);
                }
                String localPath = attachment.localPath;
                if (localPath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, localPath);
                }
                String metadata = attachment.metadata;
                if (metadata == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindText(8, metadata);
                    return;
                }
            case 1:
                Category categoryRow = (Category) obj;
                statement.bindLong(1, categoryRow.id);
                String name = categoryRow.name;
                if (name == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindText(2, name);
                    return;
                }
            case 2:
                ChatEntity chat = (ChatEntity) obj;
                statement.bindLong(1, chat.id);
                String message = chat.message;
                if (message == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, message);
                }
                statement.bindLong(3, chat.date);
                // isSender is stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(4, chat.isSender ? 1L : 0L);
                String category = chat.category;
                if (category == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, category);
                }
                statement.bindLong(6, chat.conversationId);
                String messageType = chat.messageType;
                if (messageType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, messageType);
                }
                String chatFileName = chat.fileName;
                if (chatFileName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, chatFileName);
                }
                String chatFileSize = chat.fileSize;
                if (chatFileSize == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, chatFileSize);
                }
                String threadMessageId = chat.threadMessageId;
                if (threadMessageId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, threadMessageId);
                }
                // attachmentId is a boxed Long, so a chat row without an attachment stores NULL,
                // and a non-null value is unboxed for bindLong.
                Long attachmentId = chat.attachmentId;
                if (attachmentId == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindLong(11, attachmentId);
                    return;
                }
            default:
                // Kind 3 and any unlisted value land here, so an unknown kind binds as a
                // conversation.
                ConversationEntity conversation = (ConversationEntity) obj;
                statement.bindLong(1, conversation.id);
                String title = conversation.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, title);
                }
                // startDate is a primitive long and is always bound, while endDate is a nullable
                // string.
                statement.bindLong(3, conversation.startDate);
                String endDate = conversation.endDate;
                if (endDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, endDate);
                }
                String conversationType = conversation.conversationType;
                if (conversationType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, conversationType);
                }
                String threadId = conversation.threadId;
                if (threadId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, threadId);
                }
                String assistantId = conversation.assistantId;
                if (assistantId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, assistantId);
                }
                String conversationMetadata = conversation.metadata;
                if (conversationMetadata == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindText(8, conversationMetadata);
                    return;
                }
        }
    }

    @Override // InsertAdapter
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) stores an id of 0 as NULL, and for an integer primary key SQLite
                // then assigns a new id. A non-zero id that already exists makes OR REPLACE delete
                // the old row and insert this one.
                return "INSERT OR REPLACE INTO `tbl_attachments` (`id`,`conversationId`,`fileName`,`fileSize`,`type`,`openAiFileId`,`localPath`,`metadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                // Unlike the other kinds, a category whose key already exists is skipped and the
                // stored row is kept.
                return "INSERT OR IGNORE INTO `category` (`id`,`name`) VALUES (nullif(?, 0),?)";
            case 2:
                // The eleven columns here match kind 2's eleven bind positions, in order.
                return "INSERT OR REPLACE INTO `tbl_chat` (`id`,`message`,`date`,`isSender`,`category`,`conversationId`,`messageType`,`fileName`,`fileSize`,`threadMessageId`,`attachmentId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tbl_conversation` (`id`,`title`,`startDate`,`endDate`,`conversationType`,`threadId`,`assistantId`,`metadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }
}
