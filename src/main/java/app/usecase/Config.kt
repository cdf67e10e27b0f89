package app.usecase

/**
 * Timing of the home data requests.
 */
object Config {
    /** How long FetchLoggedInUserInfo waits before it emits the summary, in milliseconds. */
    const val PASS_STATUS_POLL_DELAY = 1000L
}
