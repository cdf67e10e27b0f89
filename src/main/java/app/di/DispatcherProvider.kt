/*
 * Abstracts the main and io RxJava schedulers so implementations can supply different ones.
 */
package app.di

interface DispatcherProvider {
    val mainDispatcher: io.reactivex.Scheduler
    val ioDispatcher: io.reactivex.Scheduler
}
