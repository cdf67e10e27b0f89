package g6;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import v5.b_2;
import v5.e_2;

/**
 * Stand-in (no Play services here) for the maps SDK's map under the one-letter name that MapsFragment
 * calls: a camera target and the markers added to it, with no drawing. The real SupportMapFragment
 * stays the map's view, but without Play services its own getMapAsync never answers, so
 * {@link #getMapAsync} hands out this map instead.
 */
public final class a_2 {
    public final Delegate a = new Delegate();
    private final List<i6.a_2> markers = new ArrayList<>();

    /** Like the SDK's getMapAsync: the callback gets the map on the main thread, after the caller returns. */
    public static void getMapAsync(c_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new a_2()));
    }

    /** Adds a marker. */
    public i6.a_2 a(i6.b_2 options) {
        i6.a_2 marker = new i6.a_2(options);
        markers.add(marker);
        return marker;
    }

    /** Moves the camera (the real map animates it). */
    public void b(e_2 update) {
        a.target = (LatLng) update.q.value;
    }

    public static final class Delegate {
        private LatLng target;

        /** Moves the camera. */
        public void X(b_2 update) throws RemoteException {
            target = (LatLng) update.value;
        }
    }
}
