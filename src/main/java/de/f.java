/*
 * One-method interface; b receives an ne.d_2.a_2, and T appears nowhere.
 */
package de;

public interface f<T> {
	void b(ne.d_2.a_2 emitter);
}
