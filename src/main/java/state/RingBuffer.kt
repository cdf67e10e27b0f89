/*
 * Buffer state that tracks head and tail positions and a nullable backing array. resizeBuffer
 * allocates a new array and installs it as buffer. It then copies count entries from the old
 * array, starting at the smaller of head and tail.
 */
package state

import core.StateBase
import policy.OverflowPolicy

class RingBuffer<T>(val capacity: Int, replayCount: Int, bufferOverflow: OverflowPolicy): StateBase() {
    var buffer: Array<out Any?>? = null
    var head: Long = 0
    var tail: Long = 0
    var size: Int = 0
    fun replayCountMin(): Long {
        return minOf(tail, head)
    }

    fun resizeBuffer(count: Int, newSize: Int, oldBuffer: Array<out Any?>?): Array<out Any?> {
        // Zero or negative sizes are rejected before any allocation.
        if (newSize <= 0) {
            throw IllegalStateException("Buffer size overflow".toString())
        }
        val newBuffer = arrayOfNulls<Any>(newSize)
        buffer = newBuffer
        if (oldBuffer == null) {
            return newBuffer
        }
        val l = replayCountMin()
        // Slot indices wrap around by masking with the buffer size minus one
        for (i2 in 0 until count) {
            val i3 = (i2 + l).toInt()
            // For example, position 5 reads slot 1 of an old size-4 array and lands in slot 5 of a
            // new size-8 array.
            newBuffer[i3 and (newSize - 1)] = oldBuffer[(oldBuffer.size - 1) and i3]
        }
        return newBuffer
    }
}
