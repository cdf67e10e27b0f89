package f8;

/**
 * Stand-in for the Firebase encoder configuration under the one-letter name that g8 uses.
 * An encoder configuration: registers the object encoder of a type.
 */
public interface b_2 {
    b_2 a(Class type, e8.d_2 encoder);
}
