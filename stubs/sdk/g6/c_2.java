package g6;

/** Stand-in (no Play services here) for the maps SDK's map-ready callback under the name MapsFragment implements. */
public interface c_2 {
    void a(a_2 map);
}
