package h6;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import v5.b_2;

/**
 * Stand-in (no Play services here) for the maps SDK's camera update factory under the one-letter
 * name that MapsFragment calls: an update moves the camera to a point, or to the centre of bounds.
 */
public final class a_2 {
    public b_2 W(LatLng target) throws RemoteException {
        return new b_2(target);
    }

    public b_2 v0(LatLngBounds bounds) throws RemoteException {
        return new b_2(bounds.getCenter());
    }
}
