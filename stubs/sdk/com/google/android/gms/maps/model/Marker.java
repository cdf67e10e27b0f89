package com.google.android.gms.maps.model;

/** Stand-in (no Play services here) for the maps SDK's marker: its position and title from the options, a tag and an icon. */
public final class Marker {
    private final LatLng position;
    private final String title;
    private Object tag;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
