/*
 * Parcelable carrying two ints and a version string, whose CREATOR comes from ParcelCreator with
 * argument 2. It is written as one header-delimited block of numbered fields.
 */
package ads.banner;

import helper.ParcelHelper;
import parcelable.SafeParcelBase;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionParcel extends SafeParcelBase {
    public static final Parcelable.Creator<VersionParcel> CREATOR = new ParcelCreator(2);
    public final int versionMajor;
    public final int versionMinor;
    public final String versionName;

    public VersionParcel(int i, int i2, String str) {
        this.versionMajor = i;
        this.versionMinor = i2;
        this.versionName = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The two ints are written as fields 1 and 2, each preceded by its own header, and
        // writeString writes field 3. endHeader then closes the block opened by beginHeader.
        int iBeginHeader = ParcelHelper.beginHeader(parcel, 20293);
        ParcelHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionMajor);
        ParcelHelper.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.versionMinor);
        ParcelHelper.writeString(parcel, 3, this.versionName);
        ParcelHelper.endHeader(parcel, iBeginHeader);
    }
}
