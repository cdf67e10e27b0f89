/*
 * Exposes a mutable state's current value without setValue, reading through to the source on every
 * access.
 */
package state

class ReadOnlyStateWrapper<T>(source: MutableStateImpl<T>): ReadableState<T> {
    val source: ReadableState<T> = source

    override val value: T
        get() = source.value
}
