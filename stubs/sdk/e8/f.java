package e8;

/**
 * Stand-in for part of the Firebase encoders API under the one-letter names that g8 uses (the
 * real firebase-encoders 17.0.0, in the build, names them otherwise).
 * A value encoder: writes a T as one bare value into a value context (g_2).
 */
public interface f<T> extends b_2 {
}
