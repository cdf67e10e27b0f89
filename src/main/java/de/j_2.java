/*
 * Empty abstract generic base class with type parameter T and no members.
 */
package de;

public abstract class j_2<T> {
}
