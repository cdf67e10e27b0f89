/*
 * Marks a Source that only produces V, so it is covariant in V.
 */
package app.flow

interface ValueSource<out V> : Source<V>
