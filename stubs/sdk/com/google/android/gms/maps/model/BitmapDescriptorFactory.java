package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

/** Stand-in (no Play services here) for the maps SDK's icon factory: the default marker's icon, which nothing draws. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(ObjectWrapper.wrap("default marker"));
    }
}
