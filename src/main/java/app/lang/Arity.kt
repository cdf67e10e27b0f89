package app.lang

/** Represents an object which supports the concept of arity, or number of arguments */
public interface Arity<R> {
    /**
     * Arity of the object.
     */
    public val arity: Int
}
