package app.fileio

import java.io.IOException

/**
 * Handler that sets the failure flag on a FileSink.
 */
class FailureFlagHandler(val sink: FileSink) : (IOException) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") e: IOException) {
        // The exception details are ignored; only the sink's flag records that a failure happened.
        sink.hasWriteErrors = true
    }
}
