/*
 * Rebuilds a ConversationEntity from a Parcel and makes typed arrays for it. kind is stored but
 * read by neither method.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.ConversationEntity;

/** Creator of ConversationEntity (kind 8): reads the fields in writeToParcel order. */
public final class ParcelCreator implements Parcelable.Creator<ConversationEntity> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ConversationEntity createFromParcel(Parcel in) {
        // The read sequence is a long, a string, a long, then five strings. Any change to the
        // entity's write order shifts every later field.
        return new ConversationEntity(in.readLong(), in.readString(), in.readLong(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public ConversationEntity[] newArray(int size) {
        return new ConversationEntity[size];
    }
}
