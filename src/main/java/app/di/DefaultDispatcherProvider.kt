/*
 * Supplies the Android main-thread scheduler for UI work and the RxJava io scheduler for
 * background work.
 */
package app.di

class DefaultDispatcherProvider : DispatcherProvider {
    override val mainDispatcher: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    override val ioDispatcher: io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io()
}
