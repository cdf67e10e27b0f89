package i6;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import v5.b_2;

/**
 * Stand-in (no Play services here) for the maps SDK's marker under the one-letter name that
 * MapsFragment calls: a position and an icon (a drawable resource id), read and set through its delegate.
 */
public final class a_2 {
    public final Delegate a;

    public a_2(i6.b_2 options) {
        a = new Delegate(options.p);
    }

    public static final class Delegate {
        private LatLng position;
        private Object icon;

        Delegate(LatLng position) {
            this.position = position;
        }

        public void u(b_2 icon) throws RemoteException {
            this.icon = icon.value;
        }

        public LatLng g() throws RemoteException {
            return position;
        }
    }
}
