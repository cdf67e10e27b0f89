/*
 * RxJava Function that redeclares apply without checked exceptions, so callers can invoke it
 * directly.
 */
package app.functional;

public interface Transformer<T, R> extends io.reactivex.functions.Function<T, R> {

    R apply(T t);

}
