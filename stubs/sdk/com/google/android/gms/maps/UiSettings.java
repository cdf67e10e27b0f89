package com.google.android.gms.maps;

/** Stand-in (no Play services here) for the maps SDK's map controls: the my-location button's switch. */
public final class UiSettings {
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
