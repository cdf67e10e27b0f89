package i6;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in (no Play services here) for the maps SDK's marker options under the name MapsFragment calls. */
public final class b_2 {
    public LatLng p;
}
