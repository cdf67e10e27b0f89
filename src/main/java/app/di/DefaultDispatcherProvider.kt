package app.di

/**
 * Both values are obtained once, when this provider is constructed, and kept for its lifetime.
 */
class DefaultDispatcherProvider : DispatcherProvider {
    override val mainDispatcher: de.i_2 = fe.a_2.a()
    override val ioDispatcher: de.i_2 = ue.a_2.b
}
