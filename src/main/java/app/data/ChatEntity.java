/*
 * Immutable record of one chat message: its text, timestamp, sender flag, category and type, plus
 * optional file, thread and attachment references, tied to a conversation by conversationId. The
 * full constructor takes all eleven fields; the second always sets id to 0 and uses a bit mask to
 * swap trailing arguments for defaults before delegating to the first. equals and hashCode cover
 * all eleven fields in the same order, so equal messages always hash equal.
 */
package app.data;

import hashing.HashCombiner;

import helpers.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ChatEntity {

    // Message ID
    public final long id;

    // Message content
    public final String message;

    // Date
    public final long date;

    /**
     * Plain boolean flag compared directly in equals and folded into the hash, so two otherwise
     * identical messages with different values here are distinct.
     */
    public final boolean isSender;

    // Message Category
    public final String category;

    // Conversation ID
    public final long conversationId;

    // Message Type
    public final String messageType;

    // File Name
    public final String fileName;

    // File Size
    public final String fileSize;

    // Thread Message ID
    public final String threadMessageId;

    // Attachment ID
    public final Long attachmentId;

    /**
     * message, category and messageType must be non-null; fileName, fileSize, threadMessageId and
     * attachmentId may be null.
     */
    public ChatEntity(long id, String message, long date, boolean isSender, String category, long conversationId,
            String messageType, String fileName, String fileSize, String threadMessageId, Long attachmentId) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        this.id = id;
        this.message = message;
        this.date = date;
        this.isSender = isSender;
        this.category = category;
        this.conversationId = conversationId;
        this.messageType = messageType;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.threadMessageId = threadMessageId;
        this.attachmentId = attachmentId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatEntity)) {
            return false;
        }
        ChatEntity other = (ChatEntity) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (date != other.date) {
            return false;
        }
        if (isSender != other.isSender) {
            return false;
        }
        if (!Intrinsics.areEqual(category, other.category)) {
            return false;
        }
        if (conversationId != other.conversationId) {
            return false;
        }
        if (!Intrinsics.areEqual(messageType, other.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileName, other.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileSize, other.fileSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(threadMessageId, other.threadMessageId)) {
            return false;
        }
        // attachmentId is a boxed Long, so it goes through areEqual rather than ==; two separate
        // Long objects holding the same value therefore match, and two nulls match too.
        if (!Intrinsics.areEqual(attachmentId, other.attachmentId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the seven non-nullable fields in declaration order (id, message, date, isSender,
        // category, conversationId, messageType), each combine step using multiplier 31.
        int hash = HashHelper.combine(HashCombiner.combineLong(HashHelper.combine(HashCombiner.combineBoolean(
                HashCombiner.combineLong(HashHelper.combine(Long.hashCode(id) * 31, 31, message), 31, date), 31,
                isSender), 31, category), 31, conversationId), 31, messageType);
        // Each nullable trailing field adds its hash, or 0 when null, and the running value is
        // multiplied by 31 before the next field; the last one is added without a multiply.
        int hash1 = (hash + (fileName == null ? 0 : fileName.hashCode())) * 31;
        int hash2 = (hash1 + (fileSize == null ? 0 : fileSize.hashCode())) * 31;
        int hash3 = (hash2 + (threadMessageId == null ? 0 : threadMessageId.hashCode())) * 31;
        return hash3 + (attachmentId != null ? attachmentId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChatEntity(id=" + id + ", message=" + message + ", date=" + date + ", isSender=" + isSender
                + ", category=" + category + ", conversationId=" + conversationId + ", messageType=" + messageType
                + ", fileName=" + fileName + ", fileSize=" + fileSize + ", threadMessageId=" + threadMessageId
                + ", attachmentId=" + attachmentId + ")";
    }

    // Bits set in defaults replace the matching trailing arguments with their default values
    public ChatEntity(String message, long date, boolean isSender, String category, long conversationId,
            String messageType, String fileName, String fileSize, String threadMessageId, Long attachmentId,
            int defaults) {
        // Mask bits: 0x40 makes messageType "text", while 0x80, 0x100, 0x200 and 0x400 null out
        // fileName, fileSize, threadMessageId and attachmentId. For example, defaults = 0x780
        // keeps the given messageType but clears all four optional references. Bits below 0x40 are
        // ignored, so the message, date, sender, category and conversation always come from the
        // arguments. Without bit 0x40, a null messageType reaches the null check in the full
        // constructor and fails there.
        this(0L, message, date, isSender, category, conversationId, (defaults & 0x40) != 0 ? "text" : messageType,
                (defaults & 0x80) != 0 ? null : fileName, (defaults & 0x100) != 0 ? null : fileSize,
                (defaults & 0x200) != 0 ? null : threadMessageId, (defaults & 0x400) != 0 ? null : attachmentId);
    }
}
