/*
 * One-method interface; b accepts an h_2 of T or any supertype.
 */
package de;

public interface g_2<T> {
	void b(h_2<? super T> observer);
}
