/*
 * Supplies extension functions that turn lists into arrays, lists, sets and strings, plus element
 * access, concatenation, reversal, sorting and taking a prefix. Results are built in new arrays,
 * ArrayLists or LinkedHashSets, so receivers are not modified. Conversions treat zero and one
 * element separately before copying larger inputs, and toList, toMutableList and toCollection1
 * call one another.
 */
package app.collections

import java.util.LinkedHashSet
import java.util.NoSuchElementException
import app.settings.CollectionsUtil
import app.support.CodeWordDecoder
import app.text.appendElement

public fun ArrayList<Int>.toIntArray(): IntArray {
    val result = IntArray(size)
    var index = 0
    for (element in this) result[index++] = element
    return result
}

public fun <T> List<T>.first(): T {
    if (isEmpty())
        throw NoSuchElementException("List is empty.")
    return get(0)
}

public fun <T> List<T>.firstOrNull(): T? {
    return if (isEmpty()) null else get(0)
}

/**
 * Appends prefix, joined elements and postfix, and a negative limit means no limit. The separator
 * is written before the limit check, so [a, b, c] with limit 2 writes "a, b, " and then the
 * truncated marker, giving "a, b, ...".
 */
public fun <T> Iterable<T>.joinTo1(buffer: StringBuilder, separator: CharSequence, prefix: CharSequence, postfix: CharSequence, limit: Int, truncated: CharSequence, transform: ((T) -> CharSequence)?) {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            buffer.appendElement(element, transform)
        } else break
    }
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
}

public fun <T> Iterable<T>.joinToString(separator: String = ", ", prefix: String = "", postfix: String = "", transform: ((T) -> CharSequence)? = null): String {
    val builder = StringBuilder()
    joinTo1(builder, separator, prefix, postfix, -1, "...", transform)
    return builder.toString()
}

public fun <T> List<T>.last(): T {
    if (isEmpty())
        throw NoSuchElementException("List is empty.")
    return get(CollectionsUtil.lastIndex(this))
}

public fun <T> List<T>.lastOrNull(): T? {
    return if (isEmpty()) null else get(size - 1)
}

/**
 * Returns null when the list is empty. Only a strictly greater element replaces max, so the first
 * of several equal maxima is returned.
 */
public fun <T : Comparable<T>> ArrayList<T>.max(): T? {
    val iterator = this.iterator()
    if (!iterator.hasNext()) return null
    var max = iterator.next()
    while (iterator.hasNext()) {
        val e = iterator.next()
        if (max < e) max = e
    }
    return max
}

public operator fun <T> List<T>.plus(elements: Iterable<T>): ArrayList<T> {
    // The cast throws ClassCastException if elements is not a Collection.
    val collection = elements as Collection<T>
    val result = ArrayList<T>(collection.size + size)
    result.addAll(this)
    result.addAll(collection)
    return result
}

public operator fun <T> Collection<T>.plus(element: T): ArrayList<T> {
    val result = ArrayList<T>(size + 1)
    result.addAll(this)
    result.add(element)
    return result
}

public fun <T> List<T>.reversed(): List<T> {
    // A list of zero or one element is only copied through toList. Larger lists are copied before
    // reversing, so the receiver keeps its order.
    if (size <= 1) return this.toList()
    val list = this.toMutableList<T>()
    java.util.Collections.reverse(list)
    return list
}

public fun <T> List<T>.sortedWith(comparator: Comparator<in T>): List<T> {
    if (size <= 1) return this.toList()
    @Suppress("UNCHECKED_CAST")
    val array = this.toTypedArray<Any?>() as Array<T>
    // Arrays.sort on an object array is stable, so elements the comparator ranks equal keep their
    // original order.
    if (array.size > 1) java.util.Arrays.sort(array, comparator)
    return ArrayUtil.asList(array)
}

public fun <T> List<T>.take(n: Int): List<T> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    // take(2) on [a, b, c] adds a, then b, stops when count reaches 2 and returns [a, b]. An n of
    // size or more copies the whole list.
    return when {
        n == 0 -> CacheState.p
        n >= size -> toList()
        n == 1 -> CollectionsUtil.singletonList(first())
        else -> {
            var count = 0
            val list = ArrayList<T>(n)
            for (item in this) {
                list.add(item)
                if (++count == n)
                    break
            }
            CollectionsUtil.toReadOnly(list)
        }
    }
}

public fun List<Number>.toByteArray(): ByteArray {
    val result = ByteArray(size)
    var index = 0
    // toByte keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
    for (element in this) result[index++] = element.toByte()
    return result
}

public fun <T> Iterable<T>.toCollection1(destination: java.util.AbstractCollection<in T>) {
    for (item in this)
        destination.add(item)
}

public fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection) {
        return when (size) {
            0 -> CacheState.p
            1 -> CollectionsUtil.singletonList(if (this is List) get(0) else iterator().next())
            else -> this.toArrayList()
        }
    }
    return CollectionsUtil.toReadOnly(this.toMutableList())
}

public fun <T> Collection<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}

public fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    if (this is Collection<T>) return this.toArrayList()
    val list = ArrayList<T>()
    toCollection1(list)
    return list
}

public fun <T> ArrayList<T>.toSet(): Set<T> {
    return when (size) {
        0 -> TvInfo.p
        1 -> java.util.Collections.singleton(this[0])
        else -> {
            // LinkedHashSet keeps list order and drops later duplicates. Its initial capacity
            // comes from CodeWordDecoder.capacityFor(size).
            val set = LinkedHashSet<T>(CodeWordDecoder.capacityFor(size))
            toCollection1(set)
            set
        }
    }
}
