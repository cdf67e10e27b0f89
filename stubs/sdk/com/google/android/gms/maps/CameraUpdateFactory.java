package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in (no Play services here) for the maps SDK's camera update factory, with the updates the app makes. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
