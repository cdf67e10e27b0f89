package v5;

/**
 * Stand-in (no Play services here) for the maps SDK's object wrapper under the one-letter name that
 * MapsFragment calls: carries a camera target or an icon between the factories and the map.
 */
public final class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }
}
