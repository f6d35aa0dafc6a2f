/*
 * Holds eleven fixed option values (six ints, four booleans and one BannerExtras) and writes them
 * into a Parcel as one tagged object. Each value follows a field header that carries its field id.
 * ParcelCreator type 0 reads the values back by matching the same ids. The constructor,
 * writeToParcel and that reader branch must keep the id-to-value mapping identical, or values land
 * in the wrong fields.
 */
package ads.nativeformat;

import android.os.Parcel;
import android.os.Parcelable;

import client.BannerExtras;
import parcel.ParcelableBase;
import ads.nativeformat.ParcelWriter;

public final class AdOptionsParcel extends ParcelableBase {
    /**
     * Type 0 is the ParcelCreator branch that builds this class and arrays of it.
     */
    public static final Parcelable.Creator<AdOptionsParcel> CREATOR = new ParcelCreator(0);
    public final int count;
    public final boolean enabledFlag;
    public final boolean fifthEnabledFlag;
    public final int fourthValue;
    public final int index;
    public final BannerExtras options;
    public final boolean secondEnabledFlag;
    public final int sixthValue;
    public final int orientation;
    public final int seventhValue;
    public final boolean thirdEnabledFlag;

    public AdOptionsParcel(int orientation, boolean enabledFlag, int count, boolean secondEnabledFlag, int index, BannerExtras options, boolean thirdEnabledFlag, int fourthValue, int sixthValue, boolean fifthEnabledFlag, int seventhValue) {
        this.orientation = orientation;
        this.enabledFlag = enabledFlag;
        this.count = count;
        this.secondEnabledFlag = secondEnabledFlag;
        this.index = index;
        this.options = options;
        this.thirdEnabledFlag = thirdEnabledFlag;
        this.fourthValue = fourthValue;
        this.fifthEnabledFlag = fifthEnabledFlag;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
    }

    /**
     * Writes the fields in id order 1 to 11 between beginObject and endObject. Booleans go out as
     * ints 1 or 0 so that each one fits the 4-byte size its header declares.
     */
    @Override // parcel.ParcelableBase
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is required by endObject at the end, so every field write
        // must happen between these two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.orientation);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabledFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.secondEnabledFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.index);
        // Field 6 is written through writeParcelable, which handles this field's own header
        // instead of a separate writeHeader call.
        ParcelWriter.writeParcelable(parcel, 6, this.options, flags);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.thirdEnabledFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.fourthValue);
        // Ids 9 and 10 carry sixthValue and fifthEnabledFlag, so the field ids do not follow the
        // order the names suggest; ParcelCreator uses the same mapping.
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.sixthValue);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.fifthEnabledFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(this.seventhValue);
        // Closes the object opened at start, so a reader can find where this object's fields end.
        ParcelWriter.endObject(parcel, start);
    }
}
