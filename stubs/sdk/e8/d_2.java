package e8;

/**
 * Stand-in for part of the Firebase encoders API under the one-letter names that g8 uses (the
 * real firebase-encoders 17.0.0, in the build, names them otherwise).
 * An object encoder: writes the named fields of a T into an object context (e_2).
 */
public interface d_2<T> extends b_2 {
}
