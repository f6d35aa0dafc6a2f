/*
 * Immutable, Parcelable record of a conversation: an id, title, start time, end-date string, type,
 * and optional thread, assistant and metadata strings. writeToParcel writes all eight fields in
 * declaration order, and reading back through CREATOR must consume them in that same order. The
 * two-argument constructor starts a new conversation with id 0, empty title and end date, and no
 * thread, assistant or metadata. equals, hashCode and toString cover the same eight fields.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

import helpers.HashHelper;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import text.TextHelper;

public final class ConversationEntity implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ConversationEntity> CREATOR = new ParcelCreator(8);

    // Conversation ID
    public final long id;

    // Conversation Title
    public final String title;

    // Start Date
    public final long startDate;

    // End Date
    public final String endDate;

    // Conversation Type
    public final String conversationType;

    // Thread ID
    public final String threadId;

    // Assistant ID
    public final String assistantId;

    /**
     * Unlike title, endDate and conversationType, this is never null-checked, and it may be null.
     */
    public final String metadata;

    /**
     * title, endDate and conversationType must be non-null; threadId, assistantId and metadata may
     * be null.
     */
    public ConversationEntity(long id, String title, long startDate, String endDate, String conversationType,
            String threadId, String assistantId, String metadata) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(conversationType, "conversationType");
        this.id = id;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.conversationType = conversationType;
        this.threadId = threadId;
        this.assistantId = assistantId;
        this.metadata = metadata;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds only longs and strings, with no file descriptors or
        // other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationEntity)) {
            return false;
        }
        ConversationEntity other = (ConversationEntity) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (startDate != other.startDate) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, other.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(conversationType, other.conversationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(threadId, other.threadId)) {
            return false;
        }
        if (!Intrinsics.areEqual(assistantId, other.assistantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(metadata, other.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, title, startDate, endDate and conversationType in that order with multiplier
        // 31; the three nullable strings follow, each adding 0 when null.
        int hash = HashHelper.combine(HashHelper.combine(HashCombiner.combineLong(
                HashHelper.combine(Long.hashCode(id) * 31, 31, title), 31, startDate), 31, endDate), 31,
                conversationType);
        int hash1 = (hash + (threadId == null ? 0 : threadId.hashCode())) * 31;
        int hash2 = (hash1 + (assistantId == null ? 0 : assistantId.hashCode())) * 31;
        return hash2 + (metadata != null ? metadata.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The metadata value and the closing parenthesis go to the helper, which appends them and
        // returns the finished string.
        return TextHelper.appendAndBuild(new StringBuilder("ConversationEntity(id=").append(id).append(", title=")
                .append(title).append(", startDate=").append(startDate).append(", endDate=").append(endDate)
                .append(", conversationType=").append(conversationType).append(", threadId=").append(threadId)
                .append(", assistantId=").append(assistantId).append(", metadata="), metadata, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Write order is the wire format: id, title, startDate, endDate, conversationType,
        // threadId, assistantId, metadata. Reordering these calls without changing the reader
        // would mix up the fields.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeLong(startDate);
        dest.writeString(endDate);
        dest.writeString(conversationType);
        dest.writeString(threadId);
        dest.writeString(assistantId);
        // writeString is used for the nullable fields too, so a null threadId, assistantId or
        // metadata is written as a null string rather than rejected.
        dest.writeString(metadata);
    }

    public ConversationEntity(String conversationType, long startDate) {
        // End date is an empty string, not null, so the endDate null check in the full constructor
        // passes.
        this(0L, "", startDate, "", conversationType, null, null, null);
    }
}
