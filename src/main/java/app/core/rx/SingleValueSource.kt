package app.core.rx

import app.net.Observable
import app.net.Observer

internal abstract class SingleValueSource<T : Any> : Observable<T>() {

    protected abstract fun prepareSubscription(observer: Observer<in T>)

    protected abstract fun currentValue(): T

    /**
     * Setup runs before the value is read, and each subscriber then receives exactly one onNext.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        prepareSubscription(observer)
        observer.onNext(currentValue())
    }
}
