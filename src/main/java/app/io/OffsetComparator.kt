/*
 * Orders items by their Entry key through CodeWordDecoder.compareValues. A non-Entry item makes
 * the cast throw.
 */
package app.io

import util.CodeWordDecoder

class OffsetComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        CodeWordDecoder.compareValues((o1 as Entry).key, (o2 as Entry).key)
}
