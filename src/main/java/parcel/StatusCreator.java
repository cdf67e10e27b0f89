/*
 * Rebuilds a Status from a parcel. It reads header ints up to the end position returned by
 * SafeParcelReader.p, and each recognised field id fills one constructor argument. Ids 1 and 1000
 * are read as ints, id 2 as a string, and ids 3 and 4 as nested parcelables through their own
 * CREATORs.
 */
package parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import connection.ConnectionResult;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.p(parcel);
        // Fields that are absent stay null or 0 when Status is constructed.
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        String statusMessage = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header select the field. Any id other than 1, 2, 3, 4 and
            // 1000 is handed to o together with the header.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                statusCode = SafeParcelReader.l(parcel, readInt);
            } else if (fieldId == 2) {
                statusMessage = SafeParcelReader.c(parcel, readInt);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.b(parcel, readInt, PendingIntent.CREATOR);
            } else if (fieldId == 4) {
                connectionResult = SafeParcelReader.b(parcel, readInt, ConnectionResult.CREATOR);
            } else if (fieldId != 1000) {
                SafeParcelReader.o(parcel, readInt);
            } else {
                versionCode = SafeParcelReader.l(parcel, readInt);
            }
        }
        SafeParcelReader.f(parcel, end);
        // The value from field 1000 becomes the first constructor argument, ahead of the status
        // code from field 1.
        return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
