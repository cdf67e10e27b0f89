/*
 * Implements size and index removal for a list whose concrete object must be a RingDeque, working
 * directly on its count, head and elements. removeAt hands the two ends to removeFirst and
 * removeLast. Otherwise it shifts whichever side of the removed slot holds fewer elements, clears
 * the freed slot and lowers count.
 */
package app.collections

import java.util.AbstractList

/**
 * Base list of [RingDeque]: size and removal by index work directly on the deque's ring buffer.
 */
abstract class DequeList<E> : AbstractList<E>() {

    final override val size: Int
        get() = (this as RingDeque<*>).count

    final override fun removeAt(index: Int): E = (this@DequeList as RingDeque<E>).let {
        val length = it.count
        // Checked before any shifting, so on an empty deque every index is rejected.
        if (index !in 0 until length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        when (index) {
            lastIndex -> {
                return@let it.removeLast()
            }

            0 -> {
                return@let it.removeFirst()
            }
        }

        val slot = it.wrap(it.head + index)

        @Suppress("UNCHECKED_CAST") val item = it.elements.let { buf -> buf[slot] } as E

        // Chooses the cheaper side to shift. With count 5, count shr 1 is 2, so index 1 shifts the
        // head side and indices 2 and 3 shift the tail side.
        if (index < (it.count shr 1)) {
            // Nearer the head: move the elements before the slot one step towards the tail
            when {
                slot >= it.head -> ArraysUtil.arrayCopy(
                    it.elements, it.elements, it.head + 1, it.head, slot
                )
                else -> {
                    // The slot lies before head in the buffer, so the run wraps: shift the part at
                    // the array start, carry the last array element into index 0, then shift the
                    // part from head to the array end.
                    ArraysUtil.arrayCopy(
                        it.elements, it.elements, 1, 0, slot
                    )
                    with((it.elements)) {
                        set(
                            0, this[size - 1]
                        )
                    }
                    ArraysUtil.arrayCopy(
                        it.elements, it.elements, it.head + 1, it.head, it.elements.size - 1
                    )
                }
            }

            with((it.elements)) {
                set(
                    it.head, null
                )
            }

            it.head = it.nextIndex(it.head)
        } else {
            // Nearer the tail: move the elements after the slot one step towards the head
            val tail = it.wrap(it.head + lastIndex)

            when {
                slot <= tail -> ArraysUtil.arrayCopy(
                    it.elements, it.elements, slot, slot + 1, tail + 1
                )
                else -> {
                    // The wrapped case mirrors the head side: shift up to the array end, carry
                    // index 0 into the last slot, then shift the start up to tail.
                    ArraysUtil.arrayCopy(
                        it.elements, it.elements, slot, slot + 1, it.elements.size
                    )
                    with((it.elements)) {
                        set(
                            size - 1, this[0]
                        )
                    }
                    ArraysUtil.arrayCopy(
                        it.elements, it.elements, 0, 1, tail + 1
                    )
                }
            }
            with((it.elements)) {
                set(tail, null)
            }
        }
        // Lowered only after shifting, since tail above was computed from the old count through
        // lastIndex.
        it.count--
        return@let item
    }
}
