/*
 * Wraps an Okio source and checks that exactly expectedLength bytes pass through it. Each read
 * adds the delegate's count to bytesRead. With enforceLimit, reads are capped at the remaining
 * count. A stream that ends short, or one that runs past the length, raises an IOException.
 */
package app.io

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

class FixedLengthSource(
    delegate: Source,
    private val expectedLength: Long,
    private val enforceLimit: Boolean
) : ForwardingSource(delegate) {

    /**
     * Counts bytes returned by the delegate, including any surplus later cut from the sink.
     */
    private var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        var maxBytes = byteCount
        when {
            // Once past the length, later reads ask for zero bytes and throw below.
            bytesRead > expectedLength -> maxBytes = 0
            enforceLimit -> {
                val remaining = expectedLength - bytesRead
                if (remaining == 0L) {
                    return -1L
                }
                // With expectedLength 100 and bytesRead 90, a request for 8192 is capped to 10.
                maxBytes = minOf(maxBytes, remaining)
            }
        }

        val bytes = super.read(sink, maxBytes)
        if (bytes != -1L) {
            bytesRead += bytes
        }

        // Throws when the source is exhausted early or has overrun the length.
        if (bytesRead < expectedLength && bytes == -1L || bytesRead > expectedLength) {
            if (bytes > 0 && bytesRead > expectedLength) {
                // Drop the bytes read past the expected length from the sink.
                val surplusBytes = bytesRead - expectedLength
                // If the sink held 50 bytes, a read of 30 moves bytesRead from 90 to 120. With a
                // length of 100 that is 20 surplus, so 60 bytes are kept.
                val totalByteCount = sink.size - surplusBytes
                val temp = Buffer()
                // Moves everything to temp, writes back only the kept prefix, and drops the rest.
                temp.writeAll(sink)
                sink.write(temp, totalByteCount)
                temp.clear()
            }
            throw IOException("expected $expectedLength bytes but got $bytesRead")
        }
        return bytes
    }
}
