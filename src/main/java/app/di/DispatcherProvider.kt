package app.di

/**
 * Callers take dispatchers through this interface, so any implementation can be supplied where it
 * is injected.
 */
interface DispatcherProvider {
    val mainDispatcher: de.i_2
    val ioDispatcher: de.i_2
}
