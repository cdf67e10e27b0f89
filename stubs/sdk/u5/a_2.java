package u5;

/**
 * Stand-in (no Play services here) for the maps SDK's initializer state under the name that
 * MapsFragment reads: the camera update and bitmap descriptor factories, ready from the start.
 */
public final class a_2 {
    public static h6.a_2 s = new h6.a_2();
    public static c6.f r = new c6.f();
}
