package e8;

/**
 * Stand-in for part of the Firebase encoders API under the one-letter names that g8 uses (the
 * real firebase-encoders 17.0.0, in the build, names them otherwise).
 * A data encoder: g8.d_2 writes a whole object to a Writer. No caller uses it through this type.
 */
public interface a_2 {
}
