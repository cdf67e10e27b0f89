/*
 * Builds Map results from pair lists and from other maps, with separate paths for zero, one and
 * more entries.
 */
package app.collections

import java.util.LinkedHashMap
import app.support.CodeWordDecoder

public fun <K, V> ArrayList<Pair<K, V>>.toMap(): Map<K, V> {
    return when (size) {
        0 -> AdditionalReceiver.p
        1 -> java.util.Collections.singletonMap(this[0].first, this[0].second)
        else -> {
            val map = LinkedHashMap<K, V>(CodeWordDecoder.capacityFor(size))
            // put overwrites on a duplicate key, so the last pair for that key wins while the key
            // keeps its first insertion position.
            putAllPairs(map)
            map
        }
    }
}

public fun <K, V> Map<K, V>.toMutableMap(): Map<K, V> {
    return when (size) {
        0 -> AdditionalReceiver.p
        1 -> CodeWordDecoder.toSingletonMap(this)
        else -> LinkedHashMap(this)
    }
}

public fun <K, V> ArrayList<Pair<K, V>>.putAllPairs(destination: LinkedHashMap<K, V>) {
    for (pair in this)
        destination.put(pair.first, pair.second)
}
