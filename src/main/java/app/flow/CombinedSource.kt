/*
 * Declares a type that is both a Flow from T to V and a ValueSource of V.
 */
package app.flow

interface CombinedSource<T, V> : Flow<T, V>, ValueSource<V>
