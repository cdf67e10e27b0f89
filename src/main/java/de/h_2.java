/*
 * Four callbacks: a, c with a T, e with ge.b_2, onError.
 */
package de;

public interface h_2<T> {
	void a();

	void c(T value);

	void e(ge.b_2 disposable);

	void onError(Throwable error);
}
