package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

/** Stand-in (no Play services here) for the maps SDK's icon factory: the default marker's icon or a drawable resource, which nothing draws. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(ObjectWrapper.wrap("default marker"));
    }

    /** An icon made from a drawable resource. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
    }
}
