/*
 * A Flow is a callable from T to V that is also a value source and can give a Collector, itself
 * callable.
 */
package app.flow

interface Flow<in T, V> : ValueSource<V>, (T) -> V {

    interface Collector<in T, V> : SingleValueSource<V>, (T) -> V
    fun toCollector(): Collector<T, V>
}
