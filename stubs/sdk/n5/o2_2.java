package n5;

import v5.b_2;

/** Stand-in (no Play services here) for the maps SDK's bitmap descriptor under the name MapsFragment calls. */
public final class o2_2 {
    public final b_2 p;

    public o2_2(b_2 p) {
        this.p = p;
    }
}
