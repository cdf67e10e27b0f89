package o5;

/** Stand-in (no Play services here) for the SDK's precondition check under the name MapsFragment calls. */
public final class m_2 {
    public static void k(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
    }

    public static void j(Object reference) {
        if (reference == null) throw new NullPointerException();
    }
}
