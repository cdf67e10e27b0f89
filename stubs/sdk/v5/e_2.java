package v5;

/** Stand-in (no Play services here) for the maps SDK's camera update under the name MapsFragment calls. */
public final class e_2 {
    public final b_2 q;

    public e_2(b_2 q) {
        this.q = q;
    }
}
