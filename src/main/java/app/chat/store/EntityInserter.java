package app.chat.store;

import app.data.AttachmentEntity;
import entity.CategoryEntity;
import app.data.ChatEntity;
import app.data.ConversationEntity;

import persistence.InsertAdapter;

import sqlite.SqlStatement;

/**
 * Binds and builds the insert for one of four entity tables selected by kind: 0 attachments, 1
 * category, 2 chat, default conversation.
 */
public final class EntityInserter extends InsertAdapter {
    public final int kind;

    public EntityInserter(final int i) {
        this.kind = i;
        // kind is assigned before the super call, which relies on flexible constructor bodies; it
        // must be set before anything reads it.
        super();
    }

    @Override // InsertAdapter
    public final void bind(SqlStatement statement, Object obj) {
        switch (kind) {
            case 0:
                AttachmentEntity attachment = (AttachmentEntity) obj;
                // The id is bound as is; the query's nullif turns 0 into NULL so the database
                // assigns a new id.
                statement.bindLong(attachment.id, 1);
                statement.bindLong(attachment.conversationId, 2);
                String fileName = attachment.fileName;
                if (fileName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(fileName, 3);
                }
                String fileSize = attachment.fileSize;
                if (fileSize == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(fileSize, 4);
                }
                String type = attachment.type;
                if (type == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(type, 5);
                }
                String openAiFileId = attachment.openAiFileId;
                if (openAiFileId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(openAiFileId, 6);
                }
                String localPath = attachment.localPath;
                if (localPath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(localPath, 7);
                }
                String metadata = attachment.metadata;
                if (metadata == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindText(metadata, 8);
                    return;
                }
            case 1:
                CategoryEntity categoryRow = (CategoryEntity) obj;
                statement.bindLong(categoryRow.id, 1);
                String name = categoryRow.name;
                if (name == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindText(name, 2);
                    return;
                }
            case 2:
                ChatEntity chat = (ChatEntity) obj;
                statement.bindLong(chat.id, 1);
                String message = chat.message;
                if (message == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(message, 2);
                }
                statement.bindLong(chat.date, 3);
                // The boolean is stored as 1 or 0 in an integer column.
                statement.bindLong(chat.isSender ? 1L : 0L, 4);
                String category = chat.category;
                if (category == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(category, 5);
                }
                statement.bindLong(chat.conversationId, 6);
                String messageType = chat.messageType;
                if (messageType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(messageType, 7);
                }
                String chatFileName = chat.fileName;
                if (chatFileName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(chatFileName, 8);
                }
                String chatFileSize = chat.fileSize;
                if (chatFileSize == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(chatFileSize, 9);
                }
                String threadMessageId = chat.threadMessageId;
                if (threadMessageId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(threadMessageId, 10);
                }
                // A null attachment id is stored as SQL NULL, not 0, so a chat without an
                // attachment stays distinct from one referencing id 0.
                Long attachmentId = chat.attachmentId;
                if (attachmentId == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindLong(attachmentId, 11);
                    return;
                }
            default:
                ConversationEntity conversation = (ConversationEntity) obj;
                statement.bindLong(conversation.id, 1);
                String title = conversation.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(title, 2);
                }
                statement.bindLong(conversation.startDate, 3);
                String endDate = conversation.endDate;
                if (endDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(endDate, 4);
                }
                String conversationType = conversation.conversationType;
                if (conversationType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(conversationType, 5);
                }
                String threadId = conversation.threadId;
                if (threadId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(threadId, 6);
                }
                String assistantId = conversation.assistantId;
                if (assistantId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(assistantId, 7);
                }
                String conversationMetadata = conversation.metadata;
                if (conversationMetadata == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindText(conversationMetadata, 8);
                    return;
                }
        }
    }

    @Override // InsertAdapter
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `tbl_attachments` (`id`,`conversationId`,`fileName`,`fileSize`,`type`,`openAiFileId`,`localPath`,`metadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `category` (`id`,`name`) VALUES (nullif(?, 0),?)";
            case 2:
                return "INSERT OR REPLACE INTO `tbl_chat` (`id`,`message`,`date`,`isSender`,`category`,`conversationId`,`messageType`,`fileName`,`fileSize`,`threadMessageId`,`attachmentId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tbl_conversation` (`id`,`title`,`startDate`,`endDate`,`conversationType`,`threadId`,`assistantId`,`metadata`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }
}
