/*
 * One Parcelable.Creator shared by five parcel classes, chosen by the type passed to the
 * constructor: 0 is AdOptionsParcel, 1 AdInfoParcel, 2 AdSizeParcel, 3 AdIdParcel, and any other
 * value AdRequestParcel. Each branch of createFromParcel reads a header giving the object's end,
 * then loops over tagged fields until that position. It fills locals by field id, skips unknown
 * ids, checks the end, and only then calls the constructor. Fields missing from the parcel keep
 * their defaults of 0, false or null. If an id repeats, the later value overwrites the earlier
 * one.
 */
package ads.nativeformat;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import client.BannerExtras;
import parcelreader.ResourceCloser;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once at construction; AdOptionsParcel.CREATOR passes 0.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new AdOptionsParcel[size];
            case 1:
                return new AdInfoParcel[size];
            case 2:
                return new AdSizeParcel[size];
            case 3:
                return new AdIdParcel[size];
            default:
                return new AdRequestParcel[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // validateHeader returns the end position of this object, which bounds the field
                // loop below.
                int end = ResourceCloser.validateHeader(parcel);
                BannerExtras bannerExtras = null;
                int orientation = 0;
                boolean enabledFlag = false;
                int count = 0;
                boolean secondEnabledFlag = false;
                int index = 0;
                boolean thirdEnabledFlag = false;
                int fourthValue = 0;
                int sixthValue = 0;
                boolean fifthEnabledFlag = false;
                int seventhValue = 0;
                while (parcel.dataPosition() < end) {
                    // The char cast keeps the low 16 bits of the header as the field id. An int
                    // whose low 16 bits equal 5 selects index, whatever its high bits hold. The
                    // full header is still passed to each reader.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            orientation = ResourceCloser.readInt(parcel, header);
                            break;
                        case 2:
                            enabledFlag = ResourceCloser.readBoolean(parcel, header);
                            break;
                        case 3:
                            count = ResourceCloser.readInt(parcel, header);
                            break;
                        case 4:
                            secondEnabledFlag = ResourceCloser.readBoolean(parcel, header);
                            break;
                        case 5:
                            index = ResourceCloser.readInt(parcel, header);
                            break;
                        case 6:
                            bannerExtras = (BannerExtras) ResourceCloser.createParcelable(parcel, header, BannerExtras.CREATOR);
                            break;
                        case 7:
                            thirdEnabledFlag = ResourceCloser.readBoolean(parcel, header);
                            break;
                        // The chars '\b', '\t' and '\n' are ids 8, 9 and 10. Id 9 fills sixthValue
                        // and id 10 fills fifthEnabledFlag, matching
                        // AdOptionsParcel.writeToParcel.
                        case '\b':
                            fourthValue = ResourceCloser.readInt(parcel, header);
                            break;
                        case '\t':
                            sixthValue = ResourceCloser.readInt(parcel, header);
                            break;
                        case '\n':
                            fifthEnabledFlag = ResourceCloser.readBoolean(parcel, header);
                            break;
                        case 11:
                            seventhValue = ResourceCloser.readInt(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped by their header, so a parcel with extra
                            // field ids still decodes.
                            ResourceCloser.skipField(parcel, header);
                            break;
                    }
                }
                // The end check runs before any object is built, using the end position taken from
                // the header.
                ResourceCloser.checkEnd(parcel, end);
                // The argument order must match the AdOptionsParcel constructor; the two ints and
                // the boolean from ids 8 to 10 are passed as fourthValue, sixthValue and
                // fifthEnabledFlag.
                return new AdOptionsParcel(orientation, enabledFlag, count, secondEnabledFlag, index, bannerExtras, thirdEnabledFlag, fourthValue, sixthValue, fifthEnabledFlag, seventhValue);
            case 1:
                int end2 = ResourceCloser.validateHeader(parcel);
                // AdInfoParcel uses id 1 for a string and id 2 for a Bundle; any other id is
                // skipped.
                String stringField1 = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end2) {
                    int header2 = parcel.readInt();
                    char field = (char) header2;
                    if (field == 1) {
                        stringField1 = ResourceCloser.createString(parcel, header2);
                    } else if (field != 2) {
                        ResourceCloser.skipField(parcel, header2);
                    } else {
                        bundle = ResourceCloser.createBundle(parcel, header2);
                    }
                }
                ResourceCloser.checkEnd(parcel, end2);
                return new AdInfoParcel(stringField1, bundle);
            case 2:
                int end3 = ResourceCloser.validateHeader(parcel);
                // AdSizeParcel reads ids 1, 2, 3 and 1000; id 1000 still fits in the 16-bit char.
                int intField3 = 0;
                int intField1 = 0;
                int intField1000 = 0;
                String stringField2 = null;
                while (parcel.dataPosition() < end3) {
                    int header3 = parcel.readInt();
                    char field2 = (char) header3;
                    if (field2 == 2) {
                        stringField2 = ResourceCloser.createString(parcel, header3);
                    } else if (field2 == 3) {
                        intField3 = ResourceCloser.readInt(parcel, header3);
                    } else if (field2 == 1000) {
                        intField1000 = ResourceCloser.readInt(parcel, header3);
                    } else if (field2 != 1) {
                        ResourceCloser.skipField(parcel, header3);
                    } else {
                        intField1 = ResourceCloser.readInt(parcel, header3);
                    }
                }
                ResourceCloser.checkEnd(parcel, end3);
                // The constructor takes the id 1000 value first, then ids 1, 3 and 2.
                return new AdSizeParcel(intField1000, intField1, intField3, stringField2);
            case 3:
                // AdIdParcel reads a string at id 2 and an int at id 3; any other id, including 1,
                // is skipped.
                int end4 = ResourceCloser.validateHeader(parcel);
                int idField3 = 0;
                String idField2 = null;
                while (parcel.dataPosition() < end4) {
                    int header4 = parcel.readInt();
                    char field3 = (char) header4;
                    if (field3 == 2) {
                        idField2 = ResourceCloser.createString(parcel, header4);
                    } else if (field3 != 3) {
                        ResourceCloser.skipField(parcel, header4);
                    } else {
                        idField3 = ResourceCloser.readInt(parcel, header4);
                    }
                }
                ResourceCloser.checkEnd(parcel, end4);
                return new AdIdParcel(idField2, idField3);
            default:
                // AdRequestParcel reads ids 2 to 6 (a string, two ints, two booleans), and any
                // other id is skipped.
                int end5 = ResourceCloser.validateHeader(parcel);
                int requestField3 = 0;
                boolean requestField6 = false;
                boolean requestField5 = false;
                int requestField4 = 0;
                String requestField2 = null;
                while (parcel.dataPosition() < end5) {
                    int header5 = parcel.readInt();
                    char field4 = (char) header5;
                    if (field4 != 2) {
                        if (field4 != 3) {
                            if (field4 != 4) {
                                if (field4 != 5) {
                                    if (field4 != 6) {
                                        ResourceCloser.skipField(parcel, header5);
                                    } else {
                                        requestField6 = ResourceCloser.readBoolean(parcel, header5);
                                    }
                                } else {
                                    requestField5 = ResourceCloser.readBoolean(parcel, header5);
                                }
                            } else {
                                requestField4 = ResourceCloser.readInt(parcel, header5);
                            }
                        } else {
                            requestField3 = ResourceCloser.readInt(parcel, header5);
                        }
                    } else {
                        requestField2 = ResourceCloser.createString(parcel, header5);
                    }
                }
                ResourceCloser.checkEnd(parcel, end5);
                return new AdRequestParcel(requestField2, requestField3, requestField4, requestField5, requestField6);
        }
    }
}
