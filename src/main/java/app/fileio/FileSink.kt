package app.fileio

/**
 * The owner of a file sink that records, through FailureFlagHandler, that a write to it failed.
 */
class FileSink {
    var hasWriteErrors = false
}
