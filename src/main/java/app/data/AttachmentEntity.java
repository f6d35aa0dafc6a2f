/*
 * Immutable value record for a file attached to a conversation, holding its ids, file details,
 * local path and optional metadata. The only constructor fixes id at 0, openAiFileId at an empty
 * string and metadata at null, so callers supply just the conversation, name, size, type and path.
 * equals, hashCode and toString walk the same eight fields in declaration order, so two instances
 * are equal only when every field matches.
 */
package app.data;

import hashing.HashCombiner;

import helpers.HashHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentEntity {
    public final long id;

    // Conversation ID
    public final long conversationId;

    // File Name
    public final String fileName;

    // File Size
    public final String fileSize;

    // File Type
    public final String type;

    // OpenAI File ID
    public final String openAiFileId;

    // Local File Path
    public final String localPath;

    // Metadata
    public final String metadata;

    /**
     * Only type is null-checked; fileName, fileSize and localPath may be null, and both equals and
     * hashCode accept a null in them.
     */
    public AttachmentEntity(long conversationId, String fileName, String fileSize, String type, String localPath) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Every instance built here starts with id 0 and an empty openAiFileId, and both fields
        // count in equality, so two attachments with otherwise matching fields compare equal.
        this.id = 0L;
        this.conversationId = conversationId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.type = type;
        this.openAiFileId = "";
        this.localPath = localPath;
        this.metadata = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AttachmentEntity)) {
            return false;
        }
        AttachmentEntity other = (AttachmentEntity) o;
        if (id != other.id) {
            return false;
        }
        if (conversationId != other.conversationId) {
            return false;
        }
        if (!Intrinsics.areEqual(fileName, other.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileSize, other.fileSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(openAiFileId, other.openAiFileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(localPath, other.localPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(metadata, other.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the non-null-checked leading fields in order (id, conversationId, fileName,
        // fileSize, type), each step using multiplier 31, so the hash covers the same fields
        // equals compares.
        int hash = HashHelper.combine(HashHelper.combine(HashHelper.combine(
                HashCombiner.combineLong(Long.hashCode(id) * 31, 31, conversationId), 31, fileName), 31, fileSize),
                31, type);
        // A null field adds 0 before the next multiply by 31, so null and an empty string hash
        // alike at this step, though equals still tells them apart.
        int hash1 = (hash + (openAiFileId == null ? 0 : openAiFileId.hashCode())) * 31;
        int hash2 = (hash1 + (localPath == null ? 0 : localPath.hashCode())) * 31;
        return hash2 + (metadata != null ? metadata.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AttachmentEntity(id=" + id + ", conversationId=" + conversationId + ", fileName=" + fileName
                + ", fileSize=" + fileSize + ", type=" + type + ", openAiFileId=" + openAiFileId + ", localPath="
                + localPath + ", metadata=" + metadata + ")";
    }
}
