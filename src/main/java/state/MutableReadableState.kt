/*
 * Readable state that also accepts new values through setValue.
 */
package state

interface MutableReadableState<T>: ReadableState<T> {
    fun setValue(value: T)
}
