package e8;

/**
 * Stand-in for part of the Firebase encoders API under the one-letter names that g8 uses (the
 * real firebase-encoders 17.0.0, in the build, names them otherwise).
 * A field descriptor; a is the field's name in the written JSON.
 */
public final class c_2 {
    public final String a;

    public c_2(String name) {
        this.a = name;
    }
}
