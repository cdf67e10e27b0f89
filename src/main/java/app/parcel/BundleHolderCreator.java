/*
 * Rebuilds a BundleHolder from a SafeParcel-format Parcel. It reads the object header to find
 * where the object's data ends, then walks the field headers until that end. It takes the Bundle
 * from field 2 and skips every other field, then checks that the read position finished exactly at
 * the end.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays null when field 2 is absent, so the holder is built with a null bundle.
        Bundle bundle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // field id 2 carries the bundle, everything else is skipped
            if (((char) readInt) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // If field 2 appears more than once, the last one read wins.
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            }
        }
        // Throws if the fields did not end exactly at the end position found from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleHolder(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BundleHolder[i];
    }
}
