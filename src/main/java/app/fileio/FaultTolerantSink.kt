/*
 * Okio ForwardingSink that catches the first IOException from write, flush or close, reports it to
 * onException and turns every later call into a no-op.
 */
package app.fileio

import java.io.IOException
import okio.Buffer as e_2
import okio.Sink as f0_2
import okio.ForwardingSink as n_2

class FaultTolerantSink(
    delegate: f0_2,
    val onException: (IOException) -> Unit,
) : n_2(delegate) {

    /**
     * Set once and never cleared, so onException runs at most once per sink.
     */
    var failed = false

    override fun close() {
        if (failed) return

        try {
            super.close()
        } catch (ex: IOException) {
            failed = true
            onException(ex)
        }
    }

    override fun flush() {
        if (failed) return

        try {
            super.flush()
        } catch (ex: IOException) {
            failed = true
            onException(ex)
        }
    }

    override fun write(source: e_2, byteCount: Long) {
        if (failed) {
            // skip the bytes if there was an error.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (ex: IOException) {
            failed = true
            onException(ex)
        }
    }
}
