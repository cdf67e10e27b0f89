package e8;

import java.io.IOException;

/**
 * Stand-in for part of the Firebase encoders API under the one-letter names that g8 uses (the
 * real firebase-encoders 17.0.0, in the build, names them otherwise).
 * An object encoding context: adds one named field of each kind to the object being written.
 */
public interface e_2 {
    e_2 a(c_2 field, Object obj) throws IOException;

    e_2 b(c_2 field, int value) throws IOException;

    e_2 c(c_2 field, long value) throws IOException;

    e_2 d(c_2 field, boolean value) throws IOException;
}
