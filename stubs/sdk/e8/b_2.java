package e8;

import java.io.IOException;

/**
 * Stand-in for part of the Firebase encoders API under the one-letter names that g8 uses (the
 * real firebase-encoders 17.0.0, in the build, names them otherwise).
 * An encoder: writes obj into the given encoding context.
 */
public interface b_2 {
    void encode(Object obj, Object context) throws IOException;
}
