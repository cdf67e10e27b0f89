/*
 * Walks an array from front to back and signals the end with NoSuchElementException.
 */
package app.lang

internal class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    var index = 0
    override fun hasNext() = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps index at the array size after a failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
