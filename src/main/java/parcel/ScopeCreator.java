/*
 * Rebuilds a Scope from a parcel. It reads header ints up to the end position returned by
 * SafeParcelReader.p, then passes the collected version and string to the Scope constructor.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.p(parcel);
        int version = 0;
        // Fields that are absent keep their defaults: version 0 and a null string.
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Id 1 fills
            // version, id 2 fills the string, and any other id is passed to o together with the
            // header.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                version = SafeParcelReader.l(parcel, readInt);
            } else if (fieldId != 2) {
                SafeParcelReader.o(parcel, readInt);
            } else {
                scopeUri = SafeParcelReader.c(parcel, readInt);
            }
        }
        SafeParcelReader.f(parcel, end);
        return new Scope(version, scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
