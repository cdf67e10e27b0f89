package app.di

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Use case whose [Single] is subscribed on the io scheduler and observed on the main scheduler.
 */
abstract class SingleUseCase<T, Params> (val schedulers: DispatcherProvider) {
    val disposables = CompositeDisposable()


    /**
     * Clear this use case.
     */
    fun clear() {
        // Unlike dispose(), clear() leaves the use case usable for later execute calls.
        disposables.clear()
    }

    /**
     * Dispose this use case and prevent it from being reused any more.
     */
    fun dispose() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    abstract fun createSingle(params: Params): Single<T>

    /**
     * The observer is added after subscribing, so clear() and dispose() cancel requests still in
     * flight. After dispose(), add() disposes each new observer at once.
     */
    fun execute(params: Params, observer: AppErrorObserver<T>) {
        createSingle(params)
            .subscribeOn(schedulers.ioDispatcher)
            .observeOn(schedulers.mainDispatcher)
            .subscribe(observer)


        disposables.add(observer)
    }
}
