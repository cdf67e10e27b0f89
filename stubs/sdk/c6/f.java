package c6;

import android.os.RemoteException;

import v5.b_2;

/**
 * Stand-in (no Play services here) for the maps SDK's bitmap descriptor factory under the name that
 * MapsFragment calls: an icon is the drawable resource it is made from.
 */
public final class f {
    public b_2 R(int resourceId) throws RemoteException {
        return new b_2(resourceId);
    }
}
