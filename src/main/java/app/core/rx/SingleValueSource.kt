/*
 * An Observable that, for each subscriber, runs the subclass's prepareSubscription first and then
 * emits currentValue() to it once.
 */
package app.core.rx

import io.reactivex.Observable
import io.reactivex.Observer

abstract class SingleValueSource<T> : Observable<T>() {

    protected abstract fun prepareSubscription(observer: Observer<in T>)

    protected abstract fun currentValue(): T

    override fun subscribeActual(observer: Observer<in T>) {
        prepareSubscription(observer)
        observer.onNext(currentValue())
    }
}
